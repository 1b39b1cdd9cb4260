/*
 * Fills the shared web page with a fixed title and an address read from SplashPrefs.
 */
package com.garrilix.common.destroy

import com.garrilix.common.webview.WebFragment
import unnamed.SplashPrefs

/** The account deregistration page: the site's page whose address the Mine page stored under "注销". */
class ZXFragment : WebFragment() {
    override fun pageTitle() = "注销账号"

    override fun pageUrl(): String? = SplashPrefs.getString("注销")
}
