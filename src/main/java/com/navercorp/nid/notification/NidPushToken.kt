/*
 * Supplies the push token from an implementation given through inject. Any failure, including a
 * call before inject, is logged through NidNelo and returns null.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

@Keep
object NidPushToken : NidPushTokenActions {

    const val TAG = "NidPushToken"

    private lateinit var actions: NidPushTokenActions

    fun inject(actions: NidPushTokenActions) {
        this.actions = actions
    }

    override fun getPushToken(): String? {
        return runCatching {
            actions.getPushToken()
        }.onFailure {
            NidNelo.error("$TAG::getPushToken()", it)
        }.getOrNull()
    }
}
