/*
 * Keeps push notification settings in step between the server and SeriesPreference. fetch loads
 * the server's settings and copies them into preferences. updatePushSettings fills any unset
 * fields of a partial settings object from the stored preferences, posts the full set and stores
 * what the server returns. getPushSettingsPreference reads the stored preferences only and makes
 * no network call. Both server paths need a stored push token and return null without one.
 */
package com.naver.series.my.setting.alarm

import android.annotation.SuppressLint
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.mapper.alarm.PushInfoMapper
import com.naver.series.data.repository.alarm.PushSettingRepository
import com.naver.series.domain.model.alarm.PushInfo
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import timber.log.Timber

class PushSettingRepositoryImpl @Inject constructor(
        private val apiService: LegacySeriesApiService,
        private val appPreferences: SeriesPreference,
        private val pushInfoMapper: PushInfoMapper,
        private val deviceIDProvider: DeviceIDProvider
) : PushSettingRepository {
    @SuppressLint("BinaryOperationInTimber")
    private suspend fun postPushInfo(pushToken: String, pushSettings: PushSettings): PushInfo {
        val body = SettingAlarmViewModel.createBody(appPreferences.deviceId, pushToken, pushSettings, deviceIDProvider.brazeDeviceID)
        Timber.tag("PUSH_SETTINGS").d("Post PushInfo : $pushSettings")
        // There is no try here, so an exception from the call or the mapper reaches the caller of
        // updatePushSettings, and savePushPreferences is then skipped.
        return apiService.updatePushInfo(body).getApiResultOrThrow().let {
            pushInfoMapper.map(it)
        }
    }

    private fun savePushPreferences(pushInfo: PushInfo) {
        // Fields are written one by one. An exception partway leaves the earlier fields already
        // written and is only logged.
        try {
            Timber.tag("PUSH_SETTINGS").d("updatePushSharedPreferences : $pushInfo")
            appPreferences.isConcernPush = pushInfo.isConcernPush
            appPreferences.isConcernEventPush = pushInfo.isConcernEventPush
            appPreferences.isEventPush = pushInfo.isEventPush
            appPreferences.isEventPushAtNight = pushInfo.isEventPushAtNight
            appPreferences.eventPushAgreeDate = pushInfo.pushAgreeDate
            appPreferences.eventPushExtinctionFreeCookies = pushInfo.isEventFreePassExtinction
            appPreferences.dailyFreePushConfig = pushInfo.isDailyFreePush
            appPreferences.autoPassPushConfig = pushInfo.isAutoPassPush
            // The hourly flag is nullable. Null keeps the value already stored instead of
            // overwriting it.
            pushInfo.isHourlyFreePush?.let {
                appPreferences.hourlyFreePushConfig = it
            }
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    override suspend fun fetch(): PushInfo? {
        // Without a token, null is returned and no request is made.
        val pushToken = appPreferences.pushToken ?: run {
            Timber.tag("PUSH_SETTINGS").w("[fetch] push token is null.")
            return null
        }
        Timber.tag("PUSH_SETTINGS").d("pushInfo fetching.")
        // Preferences are overwritten only when the server gives a result. A null result leaves
        // them unchanged.
        return getPushInfo(pushToken)?.also {
            savePushPreferences(it)
        }
    }

    override suspend fun getPushInfo(token: String): PushInfo? {
        // Any exception becomes null, the same result as an unsuccessful response, so callers
        // cannot tell a failure from having no data.
        return try {
            deviceIDProvider.deviceID.let {
                apiService.getPushInfo(it, pushToken = token).getApiResultIfSucceed()?.let {
                    Timber.tag("PUSH_SETTINGS").d("getPushInfo Result : $it")
                    pushInfoMapper.map(it)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun getPushSettingsPreference(): PushSettings {
        return PushSettings(
                concernPush = appPreferences.isConcernPush,
                concernEventPush = appPreferences.isConcernEventPush,
                eventPush = appPreferences.isEventPush,
                nightEventPush = appPreferences.isEventPushAtNight,
                extinctionFreeCookiePush = appPreferences.eventPushExtinctionFreeCookies,
                dailyFreePush = appPreferences.dailyFreePushConfig,
                autoPassPush = appPreferences.autoPassPushConfig,
                hourlyFreePush = appPreferences.hourlyFreePushConfig
        )
    }

    override suspend fun updatePushSettings(newSettings: PushSettings): PushInfo? {
        // If the token is null, the merge, post and save are all skipped and the elvis branch
        // below runs.
        return appPreferences.pushToken?.let { pushToken ->
            with(newSettings) {
                // Fields are merged one at a time. For example, newSettings with only eventPush =
                // false and every other field null posts the stored value for each other field,
                // with eventPush set to false.
                PushSettings(
                        concernPush ?: appPreferences.isConcernPush,
                        concernEventPush ?: appPreferences.isConcernEventPush,
                        eventPush ?: appPreferences.isEventPush,
                        nightEventPush ?: appPreferences.isEventPushAtNight,
                        extinctionFreeCookiePush ?: appPreferences.eventPushExtinctionFreeCookies,
                        dailyFreePush ?: appPreferences.dailyFreePushConfig,
                        autoPassPush ?: appPreferences.autoPassPushConfig,
                        hourlyFreePush ?: appPreferences.hourlyFreePushConfig
                )
            }.let {
                postPushInfo(pushToken, it)
            }.also {
                // The server's response is saved, not the request, so preferences end up holding
                // what the server accepted.
                savePushPreferences(it)
            }
        } ?: null.also {
            Timber.tag("PUSH_SETTINGS").w("push token is null.")
        }
    }
}
