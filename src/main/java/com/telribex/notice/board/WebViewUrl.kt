/*
 * Builds the three board URLs from the configured link host plus "/v1", re-reading the config on
 * every access.
 */
package com.telribex.notice.board

import com.telribex.notice.main.NoticeConfigHolder

object WebViewUrl {

    private val baseUrl: String
        get() = NoticeConfigHolder.requireConfig().networkConfig.linkHost + "/v1"

    val noticeUrl: String
        get() = baseUrl + "/notice"

    val helpUrl: String
        get() = baseUrl + "/help/sp"

    val termsUrl: String
        get() = baseUrl + "/term/sp"
}
