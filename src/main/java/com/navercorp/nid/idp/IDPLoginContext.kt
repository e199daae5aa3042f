package com.navercorp.nid.idp

import android.content.Intent

/**
 * Holds the receivers of social login results for the screen that is showing: the IDPCallback of
 * the login screen and, where Google sign-in answers directly, a Google result handler.
 */
object IDPLoginContext {

    private var callback: IDPCallback? = null
    private var googleLoginCallback: ((Intent?) -> Unit)? = null

    @JvmStatic
    fun setInstance(callback: IDPCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun getInstance(): IDPCallback? = callback

    @JvmStatic
    fun setGoogleLoginCallback(callback: ((Intent?) -> Unit)?) {
        googleLoginCallback = callback
    }

    @JvmStatic
    fun getGoogleLoginCallback(): ((Intent?) -> Unit)? = googleLoginCallback
}
