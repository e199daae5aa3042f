/*
 * Public entry point that delegates initialization, property access, property reset and WebView
 * registration to InternalGfpSdk. The WebView methods first call Validate.checkMainThread with
 * their own message, so they must be invoked on the UI thread before the internal call runs.
 */
package com.naver.gfpsdk

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.annotation.UiThread

import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.UserProperties

object GfpSdk {

    interface InitializationResult {
        fun isSucceeded(): Boolean

        fun getResultMessage(): String
    }

    fun interface InitializationCallback {

        fun onInitialized(initializationResult: InitializationResult)
    }

    @JvmStatic
    fun getSdkProperties(): SdkProperties = InternalGfpSdk.sdkProperties

    @JvmStatic
    fun getUserProperties(): UserProperties = InternalGfpSdk.userProperties

    /**
     * JvmOverloads also emits a Java overload without the callback, which then passes null.
     */
    @JvmOverloads
    @JvmStatic fun initialize(
        context: Context,
        callback: InitializationCallback? = null
    ): Unit = InternalGfpSdk.initialize(context, callback)

    @JvmStatic
    fun isInitialized(): Boolean = InternalGfpSdk.isInitialized

    @UiThread
    @JvmStatic
    fun isRegisteredWebView(webView: WebView, resultCallback: (Boolean) -> Unit) {
        Validate.checkMainThread("WebView checking must be run on UI Thread.")
        InternalGfpSdk.isRegisteredWebView(webView, resultCallback)
    }

    @UiThread
    @JvmStatic fun registerNaverWebView(webView: View) {
        Validate.checkMainThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.registerWebView(webView)
    }

    @UiThread
    @JvmStatic fun registerWebView(webView: WebView) {
        Validate.checkMainThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.registerWebView(webView)
    }

    @JvmStatic fun resetSdkProperties(): Unit = InternalGfpSdk.resetSdkProperties()

    @JvmStatic fun resetUserProperties(): Unit = InternalGfpSdk.resetUserProperties()
    /**
     * These setters assign the given objects directly to InternalGfpSdk's fields, which the
     * getters above read back.
     */
    @JvmStatic fun setSdkProperties(sdkProperties: SdkProperties) { InternalGfpSdk.sdkProperties = sdkProperties }
    @JvmStatic fun setUserProperties(userProperties: UserProperties) { InternalGfpSdk.userProperties = userProperties }
}
