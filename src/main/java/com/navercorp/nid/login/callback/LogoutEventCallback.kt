package com.navercorp.nid.login.callback

import androidx.annotation.Keep

/** Told when a logout starts and how it ended. */
@Keep
interface LogoutEventCallback {
    fun onLogoutStart()

    fun onLogoutResult(isSuccess: Boolean)
}
