package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class  ScalePageTransformer2(val context : Context)  : ViewPager2.PageTransformer {
    private val maxScale = 1f
    private val minScale = 0.8f


    override fun transformPage(page: View, position: Float) {
        val tag = "TAG++" + page.hashCode()
        Log.d(tag, "transformPage() , position = $position")



        // Pages within one page of the centre on either side scale between minScale and maxScale.
        if (abs(position) <= 1) {
            // Shrink the page the further it is from the center
            val scaleFactor = minScale + (1 - abs(position)) * (maxScale - minScale)

            // Position 0 gives 1.0, and ±0.5 gives 0.9.
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor

        } else {
            // This page is way off-screen to the left or right.
            page.scaleX = minScale
            page.scaleY = minScale
        }

    }
}
