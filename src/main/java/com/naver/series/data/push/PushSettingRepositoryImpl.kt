/*
 * Reads and writes push notification settings against the legacy server and mirrors them into
 * shared preferences. fetch and updatePushSettings both need a stored push token and return null
 * without one. fetch goes through getPushInfo, while updatePushSettings fills unset fields from
 * preferences and posts them through postApi and buildRequestBody. Both then write the server's
 * answer back with updatePushSharedPreferences. The preferences are the shared state: pushSettings
 * reads them synchronously, and observePushSettings re-reads them whenever any watched preference
 * stream emits.
 */
package com.naver.series.data.push

import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.push.PushInfoMapper
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushSettingRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import timber.log.Timber

/**
 * Legacy implementation of [PushSettingRepository]
 *
 * Host: Legacy API Server
 *
 * Handles push notification settings.
 * Adds the device ID and app store type to the request sent to the server.
 */
@Singleton
class PushSettingRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val appPreferences: DefaultSharedPreference,
    private val pushInfoMapper: PushInfoMapper,
    private val deviceIDProvider: DeviceIdProvider,
    private val seriesBuildConfig: SeriesBuildConfig,
) : PushSettingRepository {

    /**
     * Returns null both when no token is stored and when getPushInfo yields null, so callers
     * cannot tell the two apart. Preferences are overwritten only when the server returned a
     * mapped body.
     */
    override suspend fun fetch(): PushInfo? {
        val token = appPreferences.pushToken
        if (token == null) {
            Timber.tag("PUSH_SETTINGS").w("[fetch] push token is null.")
            return null
        }

        Timber.tag("PUSH_SETTINGS").d("pushInfo fetching.")
        val pushInfo = getPushInfo(token)
        return if (pushInfo != null) {
            updatePushSharedPreferences(pushInfo)
            pushInfo
        } else {
            null
        }
    }

    /**
     * A missing token stops the call before any network request. Unlike fetch, nothing here
     * catches exceptions from postApi, so they reach the caller and the preference write after it
     * is skipped.
     */
    override suspend fun updatePushSettings(newSettings: PushSettings): PushInfo? {
        val token = appPreferences.pushToken
        if (token == null) {
            Timber.tag("PUSH_SETTINGS").w("push token is null.")
            return null
        }

        // Settings left unset fall back to the stored preferences.
        val updated = PushSettings(
            concernPush = newSettings.concernPush ?: appPreferences.concernPushEnabled,
            concernEventPush = newSettings.concernEventPush ?: appPreferences.concernEventPush,
            eventPush = newSettings.eventPush ?: appPreferences.eventPushEnabled,
            nightEventPush = newSettings.nightEventPush ?: appPreferences.eventPushAtNightEnabled,
            extinctionFreeCookiePush = newSettings.extinctionFreeCookiePush ?: appPreferences.eventPushExtinctionFreeCookies,
            dailyFreePush = newSettings.dailyFreePush ?: appPreferences.dailyFreePushConfig,
            autoPassPush = newSettings.autoPassPush ?: appPreferences.autoPassPushConfig,
            hourlyFreePush = newSettings.hourlyFreePush ?: appPreferences.hourlyFreePushConfig,
            rewardCookiePieceBalancePush = newSettings.rewardCookiePieceBalancePush ?: appPreferences.rewardCookiePieceBalancePushConfig,
            rewardCookiePieceMissionPush = newSettings.rewardCookiePieceMissionPush ?: appPreferences.rewardCookiePieceMissionPushConfig,
            rewardCookiePieceStreakPush = newSettings.rewardCookiePieceStreakPush ?: appPreferences.rewardCookiePieceStreakPushConfig
        )

        // The merged settings go to the server, not newSettings. For example, a call that sets
        // only eventPush = false sends that value along with the other ten as currently stored.
        val pushInfo = postApi(token, updated)
        // Storing the server's reply rather than the request keeps the preferences in line with
        // what the server returned.
        updatePushSharedPreferences(pushInfo)
        return pushInfo
    }

    /**
     * All assignments share one try block. An exception part-way leaves the earlier fields written
     * and the later ones untouched, and it is only logged, not rethrown.
     */
    override fun updatePushSharedPreferences(pushInfo: PushInfo) {
        try {
            Timber.tag("PUSH_SETTINGS").d("updatePushSharedPreferences : $pushInfo")
            with(appPreferences) {
                concernPushEnabled = pushInfo.isConcernPush
                concernEventPush = pushInfo.isConcernEventPush
                eventPushEnabled = pushInfo.isEventPush
                eventPushAtNightEnabled = pushInfo.isEventPushAtNight
                setEventPushAgreeDate(pushInfo.pushAgreeDate)
                setEventPushAtNightAgreeDate(pushInfo.eventPushAtNightAgreeDate)
                eventPushExtinctionFreeCookies = pushInfo.isEventFreePassExtinction
                dailyFreePushConfig = pushInfo.isDailyFreePush
                autoPassPushConfig = pushInfo.isAutoPassPush
                // These four values are nullable in PushInfo. A null leaves the stored preference
                // as it was instead of overwriting it.
                pushInfo.isHourlyFreePush?.let { hourlyFreePushConfig = it }
                pushInfo.isRewardCookiePieceBalancePush?.let { rewardCookiePieceBalancePushConfig = it }
                pushInfo.isRewardCookiePieceMissionPush?.let { rewardCookiePieceMissionPushConfig = it }
                pushInfo.isRewardCookiePieceStreakPush?.let { rewardCookiePieceStreakPushConfig = it }
            }
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Any exception from the request or the mapper becomes null, the same result as an empty body.
     * fetch therefore treats a failed call and absent data alike.
     */
    override suspend fun getPushInfo(token: String): PushInfo? = try {
        // The device ID, the fixed platform type and the token are sent together to identify the
        // registration being looked up.
        apiService.getPushInfo(deviceIDProvider.deviceId, PUSH_PLATFORM_TYPE, token)
            .bodyOrNull()
            ?.let {
                Timber.tag("PUSH_SETTINGS").d("getPushInfo Result : $it")
                pushInfoMapper.map(it)
            }
    } catch (ex: Exception) {
        null
    }

    /**
     * The settings are built fresh from preferences on every read, and nothing is cached in this
     * class.
     */
    override val pushSettings: PushSettings
        get() = with(appPreferences) {
            PushSettings(
                concernPush = concernPushEnabled,
                concernEventPush = concernEventPush,
                eventPush = eventPushEnabled,
                nightEventPush = eventPushAtNightEnabled,
                extinctionFreeCookiePush = eventPushExtinctionFreeCookies,
                dailyFreePush = dailyFreePushConfig,
                autoPassPush = autoPassPushConfig,
                hourlyFreePush = hourlyFreePushConfig,
                rewardCookiePieceBalancePush = rewardCookiePieceBalancePushConfig,
                rewardCookiePieceMissionPush = rewardCookiePieceMissionPushConfig,
                rewardCookiePieceStreakPush = rewardCookiePieceStreakPushConfig
            )
        }

    /**
     * combine emits once each of the eleven sources has produced at least one value, and again on
     * every later emission. The lambda ignores the emitted values and re-reads pushSettings, so
     * each emission reflects the preferences at that moment.
     */
    override fun observePushSettings(): Flow<PushSettings> = with(appPreferences) {
        combine(
            listenConcernPush(),
            listenConcernEventPush(),
            listenEventPush(),
            listenEventPushAtNight(),
            listenExtinctionFreeCookiesPush(),
            listenDailyFreePush(false),
            listenAutoPassPush(),
            listenHourlyFreePush(),
            listenRewardCookiePieceBalancePush(),
            listenRewardCookiePieceMissionPush(),
            listenRewardCookiePieceStreakPush(),
        ) { pushSettings }
    }

    /**
     * The optional brazeDeviceId is added only when it is non-null. The store type comes from the
     * build config, and the platform type is the same constant that getPushInfo sends.
     */
    private fun buildRequestBody(
        deviceId: String,
        pushToken: String,
        settings: PushSettings,
        brazeDeviceId: String?
    ): RequestBody = JSONObject().apply {
        put(KEY_DEVICE_ID, deviceId)
        brazeDeviceId?.let { put(KEY_BRAZE_DEVICE_ID, it) }
        put(KEY_CONCERN_EVENT_PUSH, settings.concernEventPush)
        put(KEY_CONCERN_PUSH, settings.concernPush)
        put(KEY_EVENT_PUSH, settings.eventPush)
        put(KEY_EVENT_PUSH_AT_NIGHT, settings.nightEventPush)
        put(KEY_EVENT_FREE_PASS_EXTINCTION, settings.extinctionFreeCookiePush)
        put(KEY_DAILY_FREE_PUSH, settings.dailyFreePush)
        put(KEY_AUTO_PASS_PUSH, settings.autoPassPush)
        put(KEY_HOURLY_FREE_PUSH, settings.hourlyFreePush)
        put(KEY_REWARD_COOKIE_PIECE_BALANCE_PUSH, settings.rewardCookiePieceBalancePush)
        put(KEY_REWARD_COOKIE_PIECE_MISSION_PUSH, settings.rewardCookiePieceMissionPush)
        put(KEY_REWARD_COOKIE_PIECE_STREAK_PUSH, settings.rewardCookiePieceStreakPush)
        put(KEY_PLATFORM_TYPE, PUSH_PLATFORM_TYPE)
        put(KEY_PUSH_TOKEN, pushToken)
        put(KEY_STORE_TYPE, seriesBuildConfig.getStoreType())
    }.toString().toRequestBody(contentType = "application/json; charset=utf-8".toMediaType())

    /**
     * The return type is non-null, so a failure can only surface as an exception, from the request
     * or from bodyOrThrow.
     */
    private suspend fun postApi(token: String, pushSettings: PushSettings): PushInfo {
        val deviceId = deviceIDProvider.deviceId
        // first() suspends until the provider's flow emits, then takes only that first value.
        val deviceIds = deviceIDProvider.deviceIds.first()
        val brazeDeviceId = deviceIds
        val body = buildRequestBody(deviceId, token, pushSettings, brazeDeviceId)
        val result = apiService.updatePushInfo(body).bodyOrThrow()
        return pushInfoMapper.map(result)
    }

    companion object {
        /**
         * This constant is used both as a query argument in getPushInfo and as the
         * pushPlatformType field in the update body.
         */
        private const val PUSH_PLATFORM_TYPE = "FCMV1"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_BRAZE_DEVICE_ID = "brazeDeviceId"
        private const val KEY_CONCERN_EVENT_PUSH = "isConcernEventPush"
        private const val KEY_CONCERN_PUSH = "isConcernPush"
        private const val KEY_EVENT_PUSH = "isEventPush"
        private const val KEY_EVENT_PUSH_AT_NIGHT = "isEventPushAtNight"
        private const val KEY_EVENT_FREE_PASS_EXTINCTION = "isEventFreePassExtinction"
        private const val KEY_DAILY_FREE_PUSH = "isDailyFreePush"
        private const val KEY_AUTO_PASS_PUSH = "isAutoPassPush"
        private const val KEY_HOURLY_FREE_PUSH = "isHourlyFreePush"
        private const val KEY_REWARD_COOKIE_PIECE_BALANCE_PUSH = "isRewardCookiePieceBalancePush"
        private const val KEY_REWARD_COOKIE_PIECE_MISSION_PUSH = "isRewardCookiePieceMissionPush"
        private const val KEY_REWARD_COOKIE_PIECE_STREAK_PUSH = "isRewardCookiePieceStreakPush"
        private const val KEY_PLATFORM_TYPE = "pushPlatformType"
        private const val KEY_PUSH_TOKEN = "pushToken"
        private const val KEY_STORE_TYPE = "storeType"
    }
}
