// The Kuaishou SDK stand-in's pages: plain fragments listing its dramas and their episodes, calling the listeners as a user moves through them.
package com.kwad.sdk.api

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeData
import com.kwad.sdk.api.tube.KSTubeParam

internal class TubePage(val param: KSTubeParam) : KsTubePage {
    var interactListener: KsTubePage.InteractListener? = null
    var pageCallback: KsContentPage.PageListener? = null
    var videoCallback: KsContentPage.VideoListener? = null
    private val home = TubeHomeFragment().also { it.page = this }

    override fun getFragment(): Fragment = home

    override fun loadTubeContentPage(channelData: KSTubeChannelData?): KsContentPage? = channelData?.let { ContentPage(this, it) }

    override fun setPageInteractListener(listener: KsTubePage.InteractListener?) {
        interactListener = listener
    }

    override fun setPageListener(listener: KsContentPage.PageListener?) {
        pageCallback = listener
    }

    override fun setVideoListener(listener: KsContentPage.VideoListener?) {
        videoCallback = listener
    }

    override fun destroy() {
        interactListener = null
        pageCallback = null
        videoCallback = null
    }

    companion object {
        /** Episodes unlocked by a reward, per drama; the content service remembers them while the app runs. */
        val unlocked = HashMap<Long, MutableSet<Int>>()
    }
}

internal class ContentPage(val tubePage: TubePage, val channel: KSTubeChannelData) : KsContentPage {
    private val episodes = TubeEpisodesFragment().also { it.page = this }

    override fun getFragment(): Fragment = episodes

    override fun onBackPressed() = false

    fun item(index: Int): KsContentPage.ContentItem {
        val open = index < tubePage.param.freeEpisodeCount || TubePage.unlocked[channel.tubeId]?.contains(index) == true
        return KsContentPage.ContentItem(index, KSTubeData(channel.tubeId, !open))
    }

    fun unlockFrom(index: Int) {
        val set = TubePage.unlocked.getOrPut(channel.tubeId) { HashSet() }
        for (i in index until minOf(index + tubePage.param.unlockEpisodeCount, channel.totalEpisodeCount)) set.add(i)
    }
}

private fun Fragment.pageColumn(): Pair<ScrollView, LinearLayout> {
    val dark = KsAdSDK.themeMode != 0
    val column = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    val scroll = ScrollView(requireContext()).apply {
        setBackgroundColor(if (dark) Color.parseColor("#181818") else Color.WHITE)
        addView(column)
    }
    return scroll to column
}

private fun LinearLayout.line(text: String, size: Float = 16f, onClick: (() -> Unit)? = null) = TextView(context).also {
    it.text = text
    it.textSize = size
    it.setTextColor(if (KsAdSDK.themeMode != 0) Color.WHITE else Color.parseColor("#222222"))
    val pad = (10 * resources.displayMetrics.density).toInt()
    it.setPadding(0, pad, 0, pad)
    if (onClick != null) it.setOnClickListener { onClick() }
    addView(it)
}

internal class TubeHomeFragment : Fragment() {
    var page: TubePage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext()).apply { id = View.generateViewId() }
        val (scroll, column) = pageColumn()
        root.addView(scroll)
        val page = page ?: return root
        if (page.param.showTitleBar) column.line("短剧", 20f)
        // The list always shows the fixed channels held in KsAdSDK, whereas the Kuaishou SDK loads
        // its dramas from the content service.
        for (channel in KsAdSDK.channels) {
            column.line("${channel.tubeName}（共${channel.totalEpisodeCount}集）") {
                page.interactListener?.onTubeChannelClick(channel)
                if (!page.param.isDisableAutoOpenPlayPage()) {
                    childFragmentManager.beginTransaction().add(root.id, page.loadTubeContentPage(channel)!!.fragment).addToBackStack(null).commit()
                }
            }
        }
        return root
    }
}

internal class TubeEpisodesFragment : Fragment() {
    var page: ContentPage? = null
    private var current = -1
    private var status: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val (scroll, column) = pageColumn()
        val page = page ?: return scroll
        if (!page.tubePage.param.hideDetailTitleBar) column.line(page.channel.tubeName, 20f)
        status = column.line("", 18f)
        column.addView(Button(requireContext()).apply {
            text = "下一集"
            setOnClickListener {
                if (current >= 0) page.tubePage.videoCallback?.onVideoPlayCompleted(page.item(current))
                if (current + 1 < page.channel.totalEpisodeCount) select(current + 1)
            }
        })
        for (i in 0 until page.channel.totalEpisodeCount) column.line("第${i + 1}集") { select(i) }
        return scroll
    }

    override fun onResume() {
        super.onResume()
        val page = page ?: return
        if (current < 0) {
            if (page.channel.totalEpisodeCount > 0) select(0)
        } else {
            page.item(current).let {
                page.tubePage.pageCallback?.onPageResume(it)
                page.tubePage.videoCallback?.onVideoPlayResume(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val page = page ?: return
        if (current >= 0) page.item(current).let {
            page.tubePage.videoCallback?.onVideoPlayPaused(it)
            page.tubePage.pageCallback?.onPagePause(it)
        }
    }

    /** Moves to an episode; a blocked one waits for the reward callback before it plays. */
    private fun select(index: Int) {
        val page = page ?: return
        val item = page.item(index)
        val listener = page.tubePage.interactListener
        if (listener?.isNeedBlock(item) == true) {
            status?.text = "第${index + 1}集 未解锁"
            listener.showAdIfNeeded(requireActivity(), item, object : KsTubePage.RewardCallback {
                override fun onRewardArrived() {
                    page.unlockFrom(index)
                    if (isAdded) play(index)
                }

                override fun onRewardFail(code: Int) {
                    status?.text = "第${index + 1}集 未解锁"
                }
            })
            return
        }
        play(index)
    }

    /**
     * No video plays here: only the status line changes and enter and start are reported, where
     * the SDK's page plays the episode itself.
     */
    private fun play(index: Int) {
        val page = page ?: return
        if (current >= 0 && current != index) page.tubePage.pageCallback?.onPageLeave(page.item(current))
        current = index
        val item = page.item(index)
        status?.text = "正在播放 第${index + 1}集"
        page.tubePage.pageCallback?.onPageEnter(item)
        page.tubePage.videoCallback?.onVideoPlayStart(item)
    }
}
