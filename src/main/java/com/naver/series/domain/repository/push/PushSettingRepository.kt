package com.naver.series.domain.repository.push

import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import kotlinx.coroutines.flow.Flow

interface PushSettingRepository {
    /**
     * A synchronous read; use observePushSettings to follow later changes.
     */
    val pushSettings: PushSettings

    fun observePushSettings(): Flow<PushSettings>
    fun handlePushInfo(pushInfo: PushInfo)
    /**
     * On success, the Result holds the returned PushSettings.
     */
    suspend fun updatePushSettings(newSettings: PushSettings): Result<PushSettings>
    suspend fun registerPushToken(
        token: String
    ): Result<Unit>

    suspend fun fetchPushSettings(): Result<PushSettings>
}
