/*
 * Declares suspending register and unregister calls for a push token, plus a synchronous token
 * read that may return null.
 */
package com.naver.series.domain.repository.push

import com.naver.series.domain.model.push.PushInfo
import org.json.JSONException

interface PushTokenRepository {
    suspend fun unregisterPushToken(
        userId: String,
        deviceId: String,
        token: String,
        platformType: String
    )

    /**
     * Unlike fetches elsewhere, registering returns a non-null PushInfo.
     */
    suspend fun registerPushToken(deviceId: String, token: String, platformType: String): PushInfo

    fun getPushToken(): String?
}
