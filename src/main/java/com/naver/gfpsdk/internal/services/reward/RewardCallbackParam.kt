/*
 * Holds the ids for one reward callback plus a timestamp fixed at construction, from which
 * sdkToken derives a hash token.
 */
package com.naver.gfpsdk.internal.services.reward

import java.security.MessageDigest

data class RewardCallbackParam(
    val requestUrl: String,
    val requestId: String,
    val adProviderName: String?,
    val adProviderPlaceId: String?,
    val campaignId: String?,
    val creativeId: String?,
    val adUnitId: String?,
    val callTimeoutMillis: Long?,
) {

    val timestamp: Long = System.currentTimeMillis()
    private val digest: MessageDigest = MessageDigest.getInstance("SHA-256")

    // SHA-256 of requestId + timestamp, as lowercase hex
    val sdkToken: String
        get() {
            val text = requestId + timestamp
            val bytes = digest.digest(text.toByteArray())
            // Each of the 32 digest bytes becomes two hex digits, so the token is 64 characters,
            // and it is the same on every read of one instance.
            return bytes.joinToString("") {
                String.format("%02x", it)
            }
        }

    /**
     * copy() re-runs the body initializers, so the duplicate gets a new timestamp and therefore a
     * different sdkToken.
     */
    fun duplicate(): RewardCallbackParam {
        return copy()
    }
}
