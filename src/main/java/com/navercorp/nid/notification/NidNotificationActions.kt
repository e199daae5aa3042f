/*
 * Declares the contract that NidNotification implements and also expects from the object handed to
 * its inject. It covers two notification channel ids, checks on push intents, bundles and push
 * value maps, and building an Intent from push values. It also covers rewriting a push bundle,
 * removing notifications and updating the push token.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import java.util.HashMap
import kotlin.ReplaceWith

@Keep
interface NidNotificationActions {
    val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
    val NAVERAPP_CHANNEL_ID_TWO_STEP: String
    fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent?
    fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean
    fun ifNidPushAndShouldNotify(intent: Intent): Boolean
    fun isDidCardResetPush(intent: Intent): Boolean
    fun isEnableNotificationChannel(channelId: String): Boolean
    fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean
    fun isNidBundle(pushPayload: Bundle): Boolean
    fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean

    @Deprecated(
        message = "Use ifNidPushAndShouldNotify(intent: Intent) instead",
        replaceWith = ReplaceWith(
            expression = "ifNidPushAndShouldNotify(intent = intent)",
            imports = ["com.navercorp.nid.notification.NidNotificationActions.ifNidPushAndShouldNotify"]
        )
    )
    /**
     * The IDE replacement rewrites calls to ifNidPushAndShouldNotify with the same intent
     * argument.
     */
    fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean

    fun removeNotification()
    /**
     * Declared non-null, so implementations must always return a bundle, at least the one passed
     * in.
     */
    fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle

    fun updatePushToken(context: Context, pushToken: String?)
}
