/*
 * Lets a WebView reach the SDK from JavaScript: registerWebView attaches one shared
 * GfpJavascriptInterface under the name namAppSDKBridge, and isRegisteredWebView asks the page
 * whether window.namAppSDKBridge exists. Both throw IllegalArgumentException for any View that is
 * not a WebView. Bridge events come back to this object, which only logs them.
 */
package com.naver.gfpsdk.internal

import android.view.View
import android.webkit.WebView
import androidx.annotation.UiThread
import com.naver.ads.NasLogger
import kotlin.jvm.JvmStatic

object GfpWebViewManager : GfpJavascriptInterface.BridgeListener {

    private val logTag = GfpWebViewManager::class.java.simpleName
    private val bridge = GfpJavascriptInterface(this)

    private fun addBridge(view: View) {
        if (view !is WebView) {
            throw IllegalArgumentException("${view::class.simpleName} is not a supported WebView.")
        }
        view.addJavascriptInterface(bridge, "namAppSDKBridge")
    }

    private fun evaluateScript(view: View, script: String, resultCallback: (String) -> Unit) {
        if (view !is WebView) {
            throw IllegalArgumentException("${view::class.simpleName} is not a supported WebView.")
        }
        view.evaluateJavascript(script) { resultCallback(it) }
    }

    @UiThread
    @JvmStatic
    fun isRegisteredWebView(webView: View, resultCallback: (Boolean) -> Unit) {
        // The result arrives as a string, and toBoolean yields true only for "true", ignoring
        // case.
        evaluateScript(webView, "javascript:Boolean(window.namAppSDKBridge)") { result ->
            resultCallback(result.toBoolean())
        }
    }

    @UiThread
    @JvmStatic
    fun registerWebView(webView: View) {
        addBridge(webView)
    }

    override fun onNacUpdated(nac: String?) {
        NasLogger.i(logTag, "onUpdateNac($nac)")
    }

    override fun onAppEnvReady(appEnvParam: GfpJavascriptInterface.AppEnvParam) {
        NasLogger.i(logTag, "onPostAppEnvironment($appEnvParam)")
    }
}
