package com.navercorp.nid.notification

import androidx.annotation.Keep

/** What the app supplies so the login SDK can read its push token. */
@Keep
interface NidPushTokenActions {
    fun getPushToken(): String?
}
