/*
 * Fills the screen with a DramaDiscoverPagerFragment whose parameters come from params(), given
 * the start index read from the intent. Subclasses change behaviour by overriding params().
 */
package com.garrilix.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.player.core.fragment.DramaDiscoverPagerFragment
import unnamed.DramaDiscoverParams

/**
 * 竖滑分页播放：发现页的剧集一页一集，从第 index 页开始
 */
open class ViewPagerPlayerActivity : AppCompatActivity() {
    protected open fun params(index: Int) = DramaDiscoverParams(initialPosition = index)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = DramaDiscoverPagerFragment()
        // A missing index extra starts at page 0; the parameters are set before the fragment is
        // committed, so they are in place when it starts.
        fragment.setParams(params(intent.getIntExtra(KEY_INDEX, 0)))
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        const val KEY_INDEX = "index"

        /**
         * Always starts this class; a subclass needs its own start to launch itself.
         */
        @JvmStatic
        fun start(context: Context, index: Int) =
            context.startActivity(Intent(context, ViewPagerPlayerActivity::class.java).putExtra(KEY_INDEX, index))
    }
}
