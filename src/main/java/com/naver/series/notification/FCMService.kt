/*
 * Handles FCM token refreshes and incoming push messages. A new token is stored, passed to
 * AppsFlyer and, for a logged-in user, registered with the server. A message that neither Braze
 * nor AppsFlyer uninstall tracking claims is parsed from its "content" JSON, shown only to the
 * matching user, saved to the database when flagged for history, and reported to analytics. The
 * service-owned coroutine scope runs only the database saves and is cancelled in onDestroy.
 */
package com.naver.series.notification

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.naver.series.auth.SLoginManager
import com.naver.series.common.analytics.firebase.FirebaseAction
import com.naver.series.common.analytics.firebase.FirebaseCategory
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.analytics.firebase.FirebaseAnalyticsExtension
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.data.model.network.push.PushPayloadResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.push.RegisterPushTokenUseCase
import com.navercorp.nid.login.NidLoginManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {
    @Inject
    lateinit var registerPushTokenUseCase: RegisterPushTokenUseCase

    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var deviceIdProvider: DeviceIdProvider

    /**
     * Saves run off the main thread, and cancelling this scope in onDestroy drops any insert still
     * pending.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + Job())

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // This happens before the empty check, so an empty token is still stored and sent to
        // AppsFlyer.
        SeriesPreference.setRegisteredPushToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        Timber.tag("NOTI").run {
            if (token.isNotEmpty()) {
                d("new FCM token : $token")

                if (SLoginManager.isLoggedIn()) {
                    // The process-wide lifecycle scope is used, so cancelling this service's own
                    // scope in onDestroy does not stop the registration.
                    ProcessLifecycleOwner.get().lifecycleScope.launch {
                        val deviceId = DeviceIdGenerator.generateDeviceId(
                            baseContext,
                            "com.nhn.android.nbooks"
                        )
                        val params = RegisterPushTokenUseCase.Parameters(
                            deviceId = deviceId,
                            token = token
                        )
                        registerPushTokenUseCase.executeSafely(params)
                    }
                }
            } else
                w("Invalid FCM token : $token")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Braze returns true when the message is its own push, which it then handles, so
        // processing stops here.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage))
            return

        // A message carrying this key is dropped before any parsing.
        if (remoteMessage.data.containsKey("af-uinstall-tracking"))
            return

        // A message with an empty data map is ignored entirely.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // A missing "content" entry is parsed as an empty string. Any exception from here
                // on is caught and logged below.
                val payload = remoteMessage.data["content"] ?: ""
                val data = Gson().fromJson(payload, PushPayloadResponse::class.java)
                Timber.tag("NOTI").d(data.toString())

                if (data.targetType == TargetType.CONTENTS) {
                    // For content targets, the key must parse to a non-zero Int. For example,
                    // "abc" or "0" only logs a warning and processing continues.
                    val targetIdInt = data.targetKey?.toIntOrNull()
                    if (targetIdInt == null || targetIdInt == 0) {
                        Timber.tag("NOTI")
                            .w("TargetKey is null or empty or 0: ${data.targetKey}, ${data}")
                    }
                }

                // 현재 접속한 사용자와 푸시 발송을 요청한 사용자의 ID 값이 다르면 알림을 표시하지 않는다.
                val currentUserId = NidLoginManager.getEffectiveId()
                // The notification is suppressed only when userId is set and differs from both
                // IDs. With userId "a", a current ID "b" and a last login ID "a", it is still
                // shown.
                if (!data.userId.isNullOrEmpty() && data.userId != currentUserId &&
                    data.userId != SeriesPreference.lastLoginId
                ) {
                    Timber.w("message to other user. to:${data.userId}, currentUserId:$currentUserId(${SeriesPreference.lastLoginId})")
                } else {
                    NotificationManagerHelperImpl.showPushNotification(this, data)
                }

                // Saving and tracking happen even when the notification was suppressed for another
                // user.
                saveNotification(data)

                FirebaseAnalyticsExtension.trackPush(
                    context = baseContext,
                    action = FirebaseAction.NOTI,
                    title = data.title,
                    message = data.message,
                    messageSequence = data.trackingSequence
                )
            } catch (e: Exception) {
                // Logs the payload with the exception, or "empty message" when there is no
                // "content" entry.
                val payload = remoteMessage.data["content"]
                if (payload != null) {
                    Timber.tag("NOTI").w(e, "payload : $payload")
                } else {
                    Timber.tag("NOTI").d("empty message")
                }
            }
        }
    }

    private fun saveNotification(data: PushPayloadResponse) {
        // Only payloads flagged with history are stored.
        if (!data.history) return

        coroutineScope.launch {
            with(SeriesDatabase.getInstance().getSavedNotificationDataDao()) {
                // receivedTime comes from the service clock at save time, not from the payload. A
                // null serviceType is stored as ALL, and isNew starts true.
                this.insert(
                    SavedNotificationDataEntity(
                        title = data.title,
                        message = data.message,
                        iconUrl = data.iconUrl,
                        serviceType = data.serviceType ?: ServiceType.ALL,
                        targetKey = data.targetKey,
                        targetType = data.targetType,
                        userId = data.userId,
                        receivedTime = serviceClock.getCurrentTimeMillis(),
                        isNew = true,
                    ),
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any database insert that has not yet completed.
        coroutineScope.cancel()
    }
}
