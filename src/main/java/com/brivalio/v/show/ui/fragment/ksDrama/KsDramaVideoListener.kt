/*
 * Video listener that keeps all of VideoListenerAdapter's behavior unchanged.
 */
package com.brivalio.v.show.ui.fragment.ksDrama

import unnamed.VideoListenerAdapter

class KsDramaVideoListener : VideoListenerAdapter() {
}
