package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDetailPagerFragment

/** 一部剧的播放器：一页一集，上下滑切集 */
class DramaPlayer(private val fragment: DramaDetailPagerFragment) {
    val currentDramaIndex: Int get() = fragment.curViewPagerPos

    /** autoNext 时平滑滑到该集（播完自动下一集） */
    fun playDrama(index: Int, autoNext: Boolean = false) = fragment.setCurrentDramaIndex(index, autoNext)

    fun pause() = fragment.pauseVideo()

    fun getFragment(): Fragment = fragment
}
