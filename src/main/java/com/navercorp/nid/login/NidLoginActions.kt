package com.navercorp.nid.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback

/**
 * Login actions offered to the pages the SDK's browser shows: the privacy-authentication page and
 * the trusted-environment (URE) check, whose result goes back to the page's callback function.
 */
interface NidLoginActions {
    fun getPrivacyAuthPageIntent(context: Context): Intent

    fun openPrivacyPage(context: Context)

    /** json carries callbackFunc, sessionKey, svc and level. */
    fun isTrustedEnvironment(activity: FragmentActivity, json: String?, callback: TrustedEnvironmentCallback)

    fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback,
    )
}
