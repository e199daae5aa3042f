package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.callback.LogoutEventCallback

/**
 * The older entry point of the login SDK, kept for callers written against it; each call is
 * answered by NidLoginManager.
 */
object NLoginManager {
    @JvmStatic
    fun isLoggedIn(): Boolean = NidLoginManager.isLoggedIn()

    @JvmStatic
    fun getEffectiveId(): String? = NidLoginManager.getEffectiveId()

    /** Logs out off the calling thread; with showDialog a simple-login account may be asked first. */
    @JvmStatic
    fun nonBlockingLogout(context: Context?, showDialog: Boolean, callback: LogoutEventCallback?) {
        NidLoginManager.nonBlockingLogout(context, showDialog, callback)
    }
}
