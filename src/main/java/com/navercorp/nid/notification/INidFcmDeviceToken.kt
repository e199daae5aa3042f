package com.navercorp.nid.notification

import androidx.annotation.Keep

/** What the app supplies so the login SDK can read its FCM device token. */
@Keep
interface INidFcmDeviceToken {
    fun get(): String?
}
