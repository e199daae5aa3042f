package com.naver.series.domain.repository.push

import org.json.JSONException

interface PushTokenRepository {
    val pushToken: String

    /**
     * Upload requires a userId, but updatePushToken does not take one.
     */
    suspend fun uploadPushToken(
        userId: String,
        deviceId: String,
        token: String,
        platformType: String
    ): Result<Unit>

    /**
     * JSONException is declared as thrown, so it can escape instead of arriving inside the Result.
     */
    @Throws(JSONException::class)
    suspend fun updatePushToken(
        deviceId: String,
        token: String,
        platformType: String
    ): Result<Unit>
}
