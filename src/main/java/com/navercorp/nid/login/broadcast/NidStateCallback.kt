package com.navercorp.nid.login.broadcast

import androidx.annotation.Keep

/** Login state changes that NidBroadcastReceiver reports to the app. */
@Keep
interface NidStateCallback {
    fun onLoginStart(lastId: String?, lastCookie: String?)

    /** A login ended while another id (or none) was logged in before. */
    fun onLoginFinish(isChanged: Boolean, beforeId: String?, afterId: String?)

    /** A login ended while nobody was logged in before. */
    fun onLoginFinish(newId: String?)

    fun onLogoutStart(id: String?, cookie: String?)

    fun onLogoutFinish()
}
