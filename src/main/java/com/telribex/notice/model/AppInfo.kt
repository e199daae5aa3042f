/*
 * Mutable holder for an app's version, version code and market links.
 */
package com.telribex.notice.model

data class AppInfo(
    var version: String? = null,
    var versionCode: String? = null,
    var marketAppLink: String? = null,
    var marketBrowserLink: String? = null
)
