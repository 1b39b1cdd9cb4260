/*
 * Lets a listener go to the content page while a subclass handles only the start, pause, resume or
 * completion it cares about.
 */
package unnamed

import com.kwad.sdk.api.KsContentPage

/** A Kuaishou video listener that ignores every step until a subclass overrides it. */
open class VideoListenerAdapter : KsContentPage.VideoListener {
    override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {}

    override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {}

    override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {}

    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {}
}
