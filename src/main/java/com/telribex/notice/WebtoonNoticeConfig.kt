package com.telribex.notice

import com.telribex.notice.api.WebtoonNoticeCurrentTimeProvider
import com.telribex.notice.model.HeaderAlignment

/**
 * What the app gives WebtoonNotice.init: its id and channel, the API and board hosts with the
 * request signing key, the language boards are shown in, how links leave the library, and the
 * board header layout.
 */
data class WebtoonNoticeConfig(
    val applicationId: String,
    val networkConfig: NetworkConfig,
    val channel: String,
    val language: String,
    val country: String,
    val onLaunchLink: (String) -> Unit = {},
    val headerAlignment: HeaderAlignment = HeaderAlignment.CENTER,
    val showBadge: Boolean = false,
) {
    /**
     * host serves the API, linkHost the board pages; key and secret sign each API request.
     */
    data class NetworkConfig(
        val host: String,
        val linkHost: String,
        val currentTimeProvider: WebtoonNoticeCurrentTimeProvider,
        val key: String,
        val secret: String,
    )

    fun getActivityClass(): Class<out NoticeBoardActivity> = NoticeBoardActivity::class.java

    fun noticeHeaderAlignment(): HeaderAlignment = headerAlignment

    fun termsHeaderAlignment(): HeaderAlignment = headerAlignment

    fun helpHeaderAlignment(): HeaderAlignment = headerAlignment

    /** Empty: the boards use their built-in titles. */
    fun noticeTitle(): String = ""

    fun termsTitle(): String = ""

    fun helpTitle(): String = ""

    fun useBackButton(): Boolean = false
}
