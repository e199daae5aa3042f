/*
 * Declares push-setting access: suspending fetch, update and token lookup calls that may return
 * null PushInfo, a synchronous preference write, a current-settings property and a Flow of
 * settings.
 */
package com.naver.series.domain.repository.push

import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import kotlinx.coroutines.flow.Flow

interface PushSettingRepository {
    suspend fun fetch(): PushInfo?

    suspend fun updatePushSettings(newSettings: PushSettings): PushInfo?

    fun updatePushSharedPreferences(pushInfo: PushInfo)

    suspend fun getPushInfo(token: String): PushInfo?

    val pushSettings: PushSettings

    fun observePushSettings(): Flow<PushSettings>
}
