/*
 * Remembers the video URL for each list position. On resumePreload it queues requests for the
 * start of the next two positions' videos in the scroll direction, skipping the URL onStartPlay
 * marked as playing. Requests run one at a time on a daemon thread, and fetched, shared by the
 * caller and that thread, records what is queued or done. getInstance keeps one shared instance
 * until release clears it.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 预取即将滑到的几集视频的开头，停在哪一页就从那一页往滑动方向预取；滑动中暂停
 */
class VideoPreloadManager private constructor() {
    private val urls = HashMap<Int, String>()
    private val fetched = Collections.synchronizedSet(HashSet<String>())
    private val executor = ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        Thread(it, "video-preload").apply { isDaemon = true }
    }
    @Volatile
    private var paused = false
    private var playingUrl: String? = null

    fun addPreloadTask(url: String?, position: Int) {
        if (!url.isNullOrEmpty()) urls[position] = url
    }

    fun onStartPlay(url: String?) {
        playingUrl = url
    }

    fun pausePreload(position: Int, isBackward: Boolean) {
        paused = true
    }

    fun resumePreload(position: Int, isBackward: Boolean) {
        paused = false
        for (i in 1..PRELOAD_COUNT) {
            // Backward from 5 checks 4 then 3; forward checks 6 then 7.
            val url = urls[if (isBackward) position - i else position + i] ?: continue
            // add fails for a URL already queued or fetched, so each is requested once.
            if (url == playingUrl || !fetched.add(url)) continue
            // A task that finds preloading paused, or whose request fails, forgets the URL so a
            // later resume queues it again.
            executor.execute { if (paused || !prefetch(url)) fetched.remove(url) }
        }
    }

    private fun prefetch(url: String): Boolean = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        // The inclusive range 0-524287 asks for the first 512 × 1024 bytes; the body is read fully
        // and dropped.
        connection.setRequestProperty("Range", "bytes=0-${PRELOAD_BYTES - 1}")
        connection.inputStream.use { it.readBytes() }
        connection.disconnect()
    }.isSuccess

    fun release() {
        urls.clear()
        fetched.clear()
        if (instance === this) instance = null
    }

    companion object {
        private const val PRELOAD_COUNT = 2
        private const val PRELOAD_BYTES = 512 * 1024
        private var instance: VideoPreloadManager? = null

        @JvmStatic
        fun getInstance(context: android.content.Context): VideoPreloadManager =
            instance ?: VideoPreloadManager().also { instance = it }
    }
}
