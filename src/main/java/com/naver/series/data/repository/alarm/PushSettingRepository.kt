/*
 * Declares the contract for reading and changing push settings; every suspend call returns push
 * info or null.
 */
package com.naver.series.data.repository.alarm

import com.naver.series.domain.model.alarm.PushInfo
import com.naver.series.domain.model.notification.PushSettings

interface PushSettingRepository {
    /**
     * A plain property, not a suspend call, so reading it does not suspend.
     */
    val pushSettingsPreference: PushSettings

    suspend fun getPushInfo(token: String): PushInfo?

    suspend fun updatePushSettings(newSettings: PushSettings): PushInfo?

    suspend fun fetch(): PushInfo?
}
