package unnamed

import com.kwad.sdk.api.KsContentPage

/** A Kuaishou content-page listener that ignores every step until a subclass overrides it. */
open class PageListenerAdapter : KsContentPage.PageListener {
    override fun onPageEnter(item: KsContentPage.ContentItem?) {}

    override fun onPageResume(item: KsContentPage.ContentItem?) {}

    override fun onPagePause(item: KsContentPage.ContentItem?) {}

    override fun onPageLeave(item: KsContentPage.ContentItem?) {}
}
