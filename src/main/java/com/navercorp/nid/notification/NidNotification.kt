/*
 * Forwards each notification call to an implementation supplied through inject, wrapping every
 * forwarded call so that a thrown Throwable is logged through NidNelo and turned into a fallback
 * result instead of reaching the caller. Boolean checks fall back to false and getIntent falls
 * back to null. replaceBundleWhenNidNotificationType falls back to the unchanged input bundle, and
 * the two Unit methods just drop the failure. The two channel id properties are fixed strings
 * answered here directly, so they never touch the injected implementation.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import java.util.HashMap

@Keep
object NidNotification : NidNotificationActions {

    /**
     * Used as the log prefix, giving messages such as "NidNotification::isNidBundle(pushPayload)".
     */
    const val TAG = "NidNotification"

    /**
     * Reading this before inject runs throws UninitializedPropertyAccessException inside
     * runCatching. An early call is therefore logged and gets the fallback result instead of
     * crashing.
     */
    private lateinit var actions: NidNotificationActions

    /**
     * A later call replaces the earlier implementation, and nothing synchronizes the swap with
     * calls already in progress.
     */
    fun inject(actions: NidNotificationActions) {
        this.actions = actions
    }

    /**
     * Constant value not taken from actions, so it is readable even before inject.
     */
    override val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
        get() = "b_naver_sign_notification"

    override val NAVERAPP_CHANNEL_ID_TWO_STEP: String
        get() = "b_login_2nd_auth_notification"

    override fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent? {
        // getOrNull makes the result null both when the implementation returns null and when it
        // throws, so callers cannot tell the two cases apart.
        return runCatching {
            actions.getIntent(context, pushValueMap)
        }.onFailure {
            NidNelo.error("$TAG::getIntent(context, pushValueMap)", it)
        }.getOrNull()
    }

    override fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean {
        return runCatching {
            actions.ifDidCardPushAndShouldNotify(intent)
        }.onFailure {
            NidNelo.error("$TAG::ifDidCardPushAndShouldNotify(intent)", it)
        }.getOrElse { false }
    }

    override fun ifNidPushAndShouldNotify(intent: Intent): Boolean {
        return runCatching {
            actions.ifNidPushAndShouldNotify(intent)
        }.onFailure {
            NidNelo.error("$TAG::ifNidPushAndShouldNotify(intent)", it)
        }.getOrElse { false }
    }

    override fun isDidCardResetPush(intent: Intent): Boolean {
        return runCatching {
            actions.isDidCardResetPush(intent)
        }.onFailure {
            NidNelo.error("$TAG::isDidCardResetPush(intent)", it)
        }.getOrElse { false }
    }

    override fun isEnableNotificationChannel(channelId: String): Boolean {
        return runCatching {
            actions.isEnableNotificationChannel(channelId)
        }.onFailure {
            NidNelo.error("$TAG::isEnableNotificationChannel(channelId)", it)
        }.getOrElse { false }
    }

    override fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean {
        return runCatching {
            actions.isNaverSignNotificationType(pushValueMap)
        }.onFailure {
            NidNelo.error("$TAG::isNaverSignNotificationType(pushValueMap)", it)
        }.getOrElse { false }
    }

    override fun isNidBundle(pushPayload: Bundle): Boolean {
        return runCatching {
            actions.isNidBundle(pushPayload)
        }.onFailure {
            NidNelo.error("$TAG::isNidBundle(pushPayload)", it)
        }.getOrElse { false }
    }

    override fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean {
        return runCatching {
            actions.isNidServiceId(serviceId, sessionKey)
        }.onFailure {
            NidNelo.error("$TAG::isNidServiceId(serviceId, sessionKey)", it)
        }.getOrElse { false }
    }

    /**
     * Still wrapped and forwarded, although the interface marks it deprecated in favour of
     * ifNidPushAndShouldNotify.
     */
    override fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean {
        return runCatching {
            actions.isNotifyNotificationTypeWhenLoggedOut(intent)
        }.onFailure {
            NidNelo.error("$TAG::isNotifyNotificationTypeWhenLoggedOut(intent)", it)
        }.getOrElse { false }
    }

    /**
     * Failures are only logged, so the caller gets no signal that nothing was removed.
     */
    override fun removeNotification() {
        runCatching {
            actions.removeNotification()
        }.onFailure {
            NidNelo.error("$TAG::removeNotification()", it)
        }
    }

    /**
     * getOrDefault returns the caller's own pushPayload on failure, so the result is always a
     * usable bundle, at worst unmodified.
     */
    override fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle {
        return runCatching {
            actions.replaceBundleWhenNidNotificationType(context, pushPayload)
        }.onFailure {
            NidNelo.error("$TAG::replaceBundleWhenNidNotificationType(context, pushPayload)", it)
        }.getOrDefault(pushPayload)
    }

    /**
     * A null pushToken is passed through unchanged; any failure is only logged.
     */
    override fun updatePushToken(context: Context, pushToken: String?) {
        runCatching {
            actions.updatePushToken(context, pushToken)
        }.onFailure {
            NidNelo.error("$TAG::updatePushToken(context, pushToken)", it)
        }
    }
}
