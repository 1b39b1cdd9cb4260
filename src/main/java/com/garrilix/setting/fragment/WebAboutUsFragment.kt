/*
 * Web page with a fixed title; when the arguments or the web_url key are missing, WebFragment gets
 * a null URL.
 */
package com.garrilix.setting.fragment

import com.garrilix.common.webview.WebFragment

/** The "about us" page, at the address passed as the web_url argument. */
class WebAboutUsFragment : WebFragment() {
    override fun pageTitle() = "关于我们"

    override fun pageUrl(): String? = arguments?.getString("web_url")
}
