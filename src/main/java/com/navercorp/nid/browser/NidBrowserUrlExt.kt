package com.navercorp.nid.browser

import android.net.Uri

/**
 * URL tests of the browser's filters for web engines other than the Android WebView, named for
 * what they look for in the URL.
 */
internal fun String.redirectedFromIntent(): Boolean = queryFlag("redirectedFromIntent")

internal fun String.redirectedFromBrowser(): Boolean = queryFlag("redirectedFromBrowser")

internal fun String.containsLogoutRequest(): Boolean = contains("/nidlogin.logout")

internal fun String.containsLogoutDeleteTokenRequest(): Boolean =
    containsLogoutRequest() && contains("deleteToken", ignoreCase = true)

internal fun String.containsPathOnJoinSite(): Boolean = contains("/user2/join", ignoreCase = true)

internal fun String.containsShowWithdrawalReqsPath(): Boolean = contains("showWithdrawalReqs", ignoreCase = true)

/** The security-verification result code CN0003 in the page address. */
internal fun String.checkCN0003(): Boolean = contains("CN0003")

internal fun String.isJoinOriginWithFinish(): Boolean =
    containsPathOnJoinSite() && contains("finish", ignoreCase = true)

internal fun String.containsPathSuccessfulAccountAuth(): Boolean =
    contains("successfulAccountAuth", ignoreCase = true)

private fun String.queryFlag(name: String): Boolean =
    runCatching { Uri.parse(this).getBooleanQueryParameter(name, false) }.getOrDefault(false)
