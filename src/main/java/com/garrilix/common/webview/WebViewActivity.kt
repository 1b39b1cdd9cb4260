package com.garrilix.common.webview

/** The plain web page started with Url and Title extras. */
typealias WebViewActivity = com.brivalio.v.show.web.NormalWebActivity
