/*
 * Runs a script in a WebView on the main thread, posting to the view's queue when it is called
 * from another thread.
 */
package co.vellezo.offerwall.utils

import android.os.Looper
import android.webkit.WebView

fun WebView.sendJavascript(script: String) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        post { sendJavascriptOnMainThread(script) }
    } else {
        evaluateJavascript(script, null)
    }
}

private fun WebView.sendJavascriptOnMainThread(script: String) {
    sendJavascript(script)
}
