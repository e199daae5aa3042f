/*
 * Exposes methods that page JavaScript in a WebView can call to read a version string, show
 * alerts, close or navigate the hosting activity and set its title. JavaScript interface calls
 * arrive off the main thread, so methods that touch UI hop onto it through `runOnUiThread`. A
 * global config flag chooses between the platform AlertDialog and the custom VellezoDialog.
 * Results sent back asynchronously are delivered by evaluating script on the same WebView,
 * addressed to a handle object the page names.
 */
package co.vellezo.offerwall.ui.web

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import org.json.JSONObject

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.utils.sendJavascript

internal class SharedWebViewJsInterface(
    private val activity: Activity,
    private val webView: WebView,
    private val setTitle: (String) -> Unit,
) {

    @JavascriptInterface
    fun getSdkVersion(): String? {
        return runCatching { "4.8.0" }.getOrNull()
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        activity.runOnUiThread {
            if (VellezoInternal.config.useSystemDialog) {
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage(message)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인") { dialog, _ ->
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                showFallbackDialog(message, null)
            }
        }
    }

    @JavascriptInterface
    fun getSdkVersion(handleId: String) {
        val result = getSdkVersion()
        sendResult(handleId, result)
    }

    @JavascriptInterface
    fun showAlert(message: String, callback: String) {
        activity.runOnUiThread {
            // The page's callback script runs only when the button is clicked, before the dialog
            // closes.
            val listener = DialogInterface.OnClickListener { dialog, _ ->
                webView.sendJavascript(callback)
                dialog.dismiss()
            }

            if (VellezoInternal.config.useSystemDialog) {
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage(message)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인", listener)
                dialog.show()
            } else {
                showFallbackDialog(message, listener)
            }
        }
    }

    @JavascriptInterface
    fun close(): Boolean {
        // Reports failure as false instead of letting an exception cross the JavaScript bridge.
        return runCatching { activity.finish() }
            .isSuccess
    }

    @JavascriptInterface
    fun open(url: String): Boolean {
        // Parsed links go through VellezoUriParser, so in-app schemes are resolved before an
        // intent is started.
        return runCatching {
            val uri = Uri.parse(url)
            VellezoUriParser.process(activity, uri).let {
                VellezoUriParser.startIntent(activity, it)
            }
        }
        .isSuccess
    }

    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        return runCatching {
            val uri = Uri.parse(url)
            VellezoUriParser.buildExternalIntent(uri).let {
                VellezoUriParser.startIntent(activity, it)
            }
        }
        .isSuccess
    }

    @JavascriptInterface
    fun setTitle(title: String) {
        activity.runOnUiThread {
            setTitle.invoke(title)
        }
    }

    private fun sendCallback(handleId: String, isSuccess: Boolean, result: String) {
        // The result is spliced in as raw script, so it must already be a valid JavaScript
        // expression.
        webView.sendJavascript("$handleId.callback($isSuccess, $result)")
    }

    private fun sendResult(handleId: String, value: Any?) {
        // A null value is reported as failure, with an empty object as the payload.
        if (value == null) {
            sendCallback(handleId, false, "{}")
            return
        }

        runCatching {
            // `quote` escapes the text and wraps it in double quotes. For example, handle `h` with
            // value `abc` yields `h.callback(true, "abc")`.
            sendCallback(handleId, true, JSONObject.quote(value.toString()))
        }
        .exceptionOrNull()
        ?.let {
            sendCallback(handleId, false, "{}")
        }
    }

    private fun showFallbackDialog(message: String, listener: DialogInterface.OnClickListener?) {
        // Passing a null listener gives a button with no page callback.
        VellezoDialog.Builder(activity)
            .setMessage(message)
            .setSubmitButton("확인", listener)
            .create()
            .show()
    }

    companion object {
    }
}
