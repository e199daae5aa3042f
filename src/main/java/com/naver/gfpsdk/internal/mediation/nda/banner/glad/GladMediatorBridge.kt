package com.naver.gfpsdk.internal.mediation.nda.banner.glad

import android.graphics.Rect
import android.os.Build
import android.webkit.ValueCallback
import com.naver.ads.util.StringUtils.toTrueOrFalseBoolean
import com.naver.ads.webview.JavascriptBridge
import com.naver.gfpsdk.GfpSdk
import java.util.Locale

/**
 * Bridge between the GFP Android SDK and the GLAD mediator running in the [NdaAdWebView].
 *
 * ## Communication
 * The flow of communication between the GFP Android SDK and the [NdaAdWebView] is built as follows.
 * 1. **From SDK to Web**:
 *     Runs a function defined in the `window` object.
 * 2. **From Web to SDK**:
 *     Uses `window.location` to send a message (`window.location = "${SCHEME}://${COMMAND}?..."`).
 */
internal class GladMediatorBridge : JavascriptBridge() {

    override val prefix: String = "gladmediator"

    /**
     * visibleRect is not forwarded. Only the percentage reaches the creative.
     */
    override fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?) {
        notifyExposureChanged(exposedPercentage)
    }

    /**
     * Notifies exposure changes to observers.
     *
     * @param exposedPercentage Degree of ad exposure
     */
    private fun notifyExposureChanged(exposedPercentage: Double) {
        // Locale.US keeps '.' as the decimal separator so the object literal stays valid
        // JavaScript. For example, 45.67 becomes "45.7" rather than "45,7".
        val percentage = String.format(Locale.US, "%.1f", exposedPercentage)
        injectJavascriptIfAttached("notifyExposureChanged({'exposedPercentage':$percentage})")
    }

    /**
     * Passes the host meta parameter to the [NdaAdWebView].
     *
     * @param hostMeta The host meta parameter string.
     */
    internal fun notifyHostMetaChanged(hostMeta: String) {
        // hostMeta is inserted verbatim as the argument, so it must already be a JavaScript
        // expression such as an object literal.
        injectJavascriptIfAttached("notifyHostMetaChanged($hostMeta)")
    }

    /**
     * Asks the legacy GLAD creative whether it is fluid width.
     *
     * @param callback The method that is called when the return value from Javascript is received.
     */
    internal fun notifyIsFluidWidthForLegacy(callback: ValueCallback<String?>) {
        // The script carries its own javascript: scheme and calls window.sdkInterface directly.
        // The callback receives the returned string.
        injectJavascriptIfAttachedWithoutPrefix(
            "javascript:window.sdkInterface.isFluidWidth()",
            callback
        )
    }

    /**
     * Notifies the GLAD mediator of a rendered impression.
     * If the result is not true, it calls `renderedCallback()` of the sdk interface directly.
     */
    internal fun notifyRenderedImpression() {
        // Any result other than true makes the SDK call the creative's renderedCallback itself.
        injectJavascriptIfAttached("notifyRenderedImpression()") { value ->
            if (!value.toTrueOrFalseBoolean()) {
                injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.renderedCallback()")
            }
        }
    }

    /**
     * Notifies the GLAD mediator of a viewable impression.
     * If the result is not true, it calls `viewableCallback()` of the sdk interface directly.
     */
    internal fun notifyViewableImpression() {
        // Any result other than true makes the SDK call the creative's viewableCallback itself.
        injectJavascriptIfAttached("notifyViewableImpression()") { value ->
            if (!value.toTrueOrFalseBoolean()) {
                injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.viewableCallback()")
            }
        }
    }

    /**
     * Generates a JavaScript snippet that notifies the GLAD mediator that the SDK is ready to receive messages,
     * along with utility information such as version, OS, and OS version etc.
     */
    internal fun notifySdkReady() {
        // Values are concatenated into single-quoted strings inside the object literal passed to
        // notifyReadyEvent.
        injectJavascriptIfAttached(
            "notifyReadyEvent({'version':'1.0','sdkVersion':'" + GfpSdk.getSdkProperties()
                .sdkVersion + "','os':'Android','osVersion':'" + Build.VERSION.RELEASE + "'})"
        )
    }
}
