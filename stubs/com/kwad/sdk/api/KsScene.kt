// Stand-in for the Kuaishou SDK's KsScene: the placement (position id) a page is loaded for.
package com.kwad.sdk.api

class KsScene private constructor(val posId: Long) {
    class Builder(private val posId: Long) {
        fun build() = KsScene(posId)
    }
}
