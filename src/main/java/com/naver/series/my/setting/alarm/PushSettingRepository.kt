/*
 * Keeps the device's push notification settings in step between local preferences and the server.
 * updatePushSettings fills any option left null from the stored preferences. It then posts the
 * options through a blocking Retrofit call on the IO dispatcher and writes the server's returned
 * PushInfo back into preferences. fetch reads the current settings from the server and stores them
 * the same way. Both need a stored push token and return null without one. The call being posted
 * is kept so cancelCallApi can abort it, and postApi then reports an InterruptedException. A
 * companion helper builds the consent message text from a PushInfo.
 */
package com.naver.series.my.setting.alarm

import android.content.Context
import com.naver.series.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.extension.getApiResultOrThrow
import com.naver.series.notification.model.PushInfo
import com.naver.series.repository.remote.SeriesApiService
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import timber.log.Timber

class PushSettingRepository @Inject constructor(
    private val apiService: SeriesApiService,
    private val appPreferences: SeriesPreferences,
) {

    /**
     * Holds the call most recently started by postApi so that cancelCallApi can reach it while it
     * blocks.
     */
    private var pendingCall : Call<PushInfo>? = null

    suspend fun updatePushSettings(
        concernPush: Boolean? = null,
        concernEventPush: Boolean? = null,
        eventPush: Boolean? = null,
        nightEventPush: Boolean? = null,
        extinctionFreeCookiePush: Boolean? = null,
        dailyFreePush: Boolean? = null,
        autoPassPush: Boolean? = null,
    ) : PushInfo? {
        val pushToken : String? = appPreferences.pushToken
        // Without a token nothing is sent and preferences stay untouched.
        if (pushToken == null) {
            Timber.tag("PUSH_SETTINGS").w("push token is null.")
            return null
        }

        // A caller passes only what changes: updatePushSettings(eventPush = false) sends false for
        // event push and the stored values for every other option.
        val concernPush = concernPush ?: appPreferences.isConcernPush
        val concernEventPush = concernEventPush ?: appPreferences.isConcernEventPush
        val eventPush = eventPush ?: appPreferences.isEventPush
        val nightEventPush = nightEventPush ?: appPreferences.isEventPushAtNight
        val extinctionFreeCookiePush =
            extinctionFreeCookiePush ?: appPreferences.eventPushExtinctionFreeCookies
        val dailyFreePush =
            dailyFreePush ?: appPreferences.dailyFreePushConfig
        val autoPassPush =
            autoPassPush ?: appPreferences.autoPassPushConfig

        return postApi(
            pushToken,
            concernEventPush,
            concernPush,
            eventPush,
            nightEventPush,
            extinctionFreeCookiePush,
            dailyFreePush,
            autoPassPush,
        )?.also {
            // Preferences are written from the server's response, not from the requested values,
            // and only when a result came back.
            updatePushSharedPreferences(it)
        }
    }

    private suspend fun postApi(
        token :  String,
        concernEventPushConfig: Boolean?,
        concernPushConfig: Boolean,
        eventPushConfig: Boolean,
        nightEventPushConfig: Boolean,
        extinctionFreeCookiePushConfig: Boolean,
        dailyFreePushConfig: Boolean?,
        reqAutoPassPushConfig: Boolean
    ) : PushInfo? = withContext(Dispatchers.IO) {

        val body = SettingAlarmViewModel.createBody(
            appPreferences.deviceId,
            token,
            concernEventPushConfig,
            concernPushConfig,
            eventPushConfig,
            extinctionFreeCookiePushConfig,
            nightEventPushConfig,
            dailyFreePushConfig,
            reqAutoPassPushConfig
        )

        Timber.tag("PUSH_SETTINGS")
            .d(
                "Post PushInfo : concern=$concernPushConfig"
                        + ", concernEvent=$concernEventPushConfig"
                        + ", eventPushConfig=$eventPushConfig"
                        + ", nightEventPushConfig=$nightEventPushConfig"
                        + ", extinctionFreeCookiePushConfig=$extinctionFreeCookiePushConfig"
                        +", dailyFreePushConfig=$dailyFreePushConfig"
                        +", isAutoPassPush=$reqAutoPassPushConfig")

        val call = apiService.updatePushInfo(body)
        pendingCall = call

        try {
            // execute blocks the IO thread until the response arrives; any exception thrown here
            // or by getApiResultOrThrow goes to the catch below.
            return@withContext call.execute().let {
                getApiResultOrThrow<PushInfo>(it)
            }
        } catch (interruption : Throwable) {
            // A failure caused by cancelCallApi() is reported as an interruption
            if (call.isCanceled) throw InterruptedException()
            throw interruption
        }
    }

    /**
     * Cancelling makes the blocked execute in postApi fail, which it then rethrows as an
     * InterruptedException.
     */
    fun cancelCallApi() {
        pendingCall?.let { it.cancel() }
    }

    /**
     * Each setter runs in order, so if one throws, the fields written before it keep their new
     * values and the error is only logged.
     */
    private fun updatePushSharedPreferences(pushInfo : PushInfo) {
        try {
            Timber.tag("PUSH_SETTINGS").d("updatePushSharedPreferences : $pushInfo")
            appPreferences.run {
                isConcernPush = pushInfo.isConcernPush
                isConcernEventPush = pushInfo.isConcernEventPush
                pushInfo.isEventPush.let {
                    isEventPush = it
                }
                isEventPushAtNight = pushInfo.isEventPushAtNight
                eventPushAgreeDate = pushInfo.pushAgreeDate
                eventPushExtinctionFreeCookies = pushInfo.isEventFreePassExtinction
                dailyFreePushConfig = pushInfo.isDailyFreePush
                autoPassPushConfig = pushInfo.isAutoPassPush
            }
        } catch (e : java.lang.Exception) {
            Timber.w(e)
        }
    }

    /**
     * Any exception from the request is swallowed and returns null; the result is logged only when
     * it is non-null.
     */
    suspend fun getPushInfo(deviceId: String, pushToken: String) : PushInfo? {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getPushInfo(deviceId, pushToken=pushToken).execute().run {
                    getApiResultIfSucceed<PushInfo>(this)?.also {
                        Timber.tag("PUSH_SETTINGS").d("getPushInfo Result : $it")
                    }
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    companion object {
        fun getPushAgreeMessage(context: Context, pushInfo : PushInfo, issued: Boolean? = false, issuedCount: Int? = 0) : String {
            val dateFormat = context.getString(R.string.format_push_agree_date)
            // The stored agree date is only used while event push is on; otherwise the server time is shown
            val pushAgreeDate = if(pushInfo.pushAgreeDate != null) {
                // With a stored date but event push off, this yields null, so the server time is
                // shown instead.
                if(pushInfo.isEventPush) pushInfo.pushAgreeDate else null
            } else {
                pushInfo.pushAgreeDate
            } ?: ServerTimeManager.getInstance().getServerTime()
            // Dates are always formatted with the Korean locale, whatever the device locale.
            val strDate = SimpleDateFormat(dateFormat, Locale.KOREA).format(pushAgreeDate ?: 0L)
            // The promotion text is chosen only when event push is on and issued is exactly true,
            // so a null issued counts as false and a null issuedCount shows 0.
            return if (pushInfo.isEventPush && issued == true) {
                context.getString(R.string.popup_msg_push_promotion_allow, strDate, issuedCount ?: 0)
            } else if (pushInfo.isEventPush) {
                context.getString(R.string.push_popup_msg_allow, strDate)
            } else {
                context.getString(R.string.push_popup_msg_deny, strDate)
            }
        }
    }

    /**
     * Reads the current settings from the server and, on success, stores them locally just as
     * updatePushSettings does.
     */
    suspend fun fetch(deviceId: String) : PushInfo? {
        return withContext(Dispatchers.IO) {
            val pushToken = appPreferences.pushToken ?: run {
                Timber.tag("PUSH_SETTINGS").w("[fetch] push token is null.")
                return@withContext null
            }
            Timber.tag("PUSH_SETTINGS").d("pushInfo fetching.")
            getPushInfo(deviceId, pushToken)?.also {
                updatePushSharedPreferences(it)
            }
        }
    }

}
