/*
 * A sealed set of commands for an AIRS log repository: send a click, queue an impression, or flush
 * queued impressions. Every command carries the user ID.
 */
package com.naver.series.domain.logging.airs.model

sealed class ControlAirsLog {
    /**
     * Declared here so code can read the user ID without checking which command it holds.
     */
    abstract val userID: String

    data class SendClick(
        override val userID: String,
        val sessionID: String,
        val itemID: String,
        val itemKey: String,
        val timestamp: Long,
        val areaCode: String,
        val page: Int,
        val byPassData: String,
        val rank: String?,
    ) : ControlAirsLog()

    data class EnqueueImpression(
        override val userID: String,
        val sessionID: String,
        val itemID: String,
        val itemKey: String,
        val timestamp: Long,
        val areaCode: String,
        val page: Int,
        val byPassData: String?,
        val screenSessionId: String,
    ) : ControlAirsLog()

    /**
     * Carries only the user ID.
     */
    data class FlushImpression(override val userID: String) : ControlAirsLog()
}
