/*
 * Page listener that keeps all of PageListenerAdapter's behavior unchanged.
 */
package com.brivalio.v.show.ui.fragment.ksDrama

import unnamed.PageListenerAdapter

class KsDramaPageListener : PageListenerAdapter() {
}
