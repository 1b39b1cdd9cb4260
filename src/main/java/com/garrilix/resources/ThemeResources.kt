/*
 * Keeps one app-wide constant in a single object so that every caller shares one definition.
 */
package com.garrilix.resources

object ThemeResources {
    /** The quick-login service's business id for this app; the real one is issued by the service. */
    const val QUICK_LOGIN_BUSINESS_ID = "YOUR_YIDUN_BUSINESS_ID"
}
