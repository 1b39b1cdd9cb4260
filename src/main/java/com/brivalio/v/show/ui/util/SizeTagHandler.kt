/*
 * Styles text wrapped in custom HTML tags when used as the tag handler for Html.fromHtml. For any
 * tag whose lowercased name contains "size", it records the output length at the opening tag, then
 * at the closing tag applies bold and a fixed absolute size to the text in between.
 */
package com.brivalio.v.show.ui.util

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log

import com.binioter.guideview.DimenUtil

import org.xml.sax.XMLReader

import java.util.Locale

class SizeTagHandler(val context: Context) : Html.TagHandler {
    /**
     * Only one start offset is kept, so a closing tag spans from the most recently opened matching
     * tag.
     */
    private var startPosition = 0
    private var endPosition = 0
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag?.lowercase(Locale.getDefault())?.contains("size") == true) {
            if (opening) {
                startPosition = output?.length ?: 0
            } else {
                endPosition = output?.length ?: 0

                // The one-argument AbsoluteSizeSpan reads its value as pixels, so the 30 goes
                // through DimenUtil.dp2px first. When output is null, both offsets stay 0 and no
                // span is set.
                output?.setSpan(
                    AbsoluteSizeSpan(DimenUtil.dp2px(context, 30f)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                output?.setSpan(StyleSpan(android.graphics.Typeface.BOLD), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
            }
        }
        Log.d("TAG++++", "handleTag() called with:opening = $opening, tag = $tag, output = $output, xmlReader = $xmlReader")
    }
}
