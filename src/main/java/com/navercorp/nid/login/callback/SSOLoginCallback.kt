package com.navercorp.nid.login.callback

import androidx.annotation.Keep
import com.navercorp.nid.login.api.model.LoginResult

/** Told when an SSO login starts and how it ended; the result is null when none was tried. */
@Keep
interface SSOLoginCallback {
    fun onSSOLoginStarted()

    fun onSSOLoginFinished(success: Boolean, loginRes: LoginResult?)
}
