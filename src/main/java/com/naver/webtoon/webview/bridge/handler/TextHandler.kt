/*
 * Handles text requests from the web bridge, choosing by the request's action between copying the
 * payload to the system clipboard and building a share chooser intent for it. handle wraps each
 * outcome in a success result. Any throwable from either path becomes a failure result with the
 * UNKNOWN description, and other actions yield an unsupported-action error. The share intent is
 * only returned inside the result, not started here.
 */
package com.naver.webtoon.webview.bridge.handler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.naver.webtoon.webview.bridge.ErrorDescription
import com.naver.webtoon.webview.bridge.JavascriptHandler
import com.naver.webtoon.webview.bridge.JavascriptResult
import com.naver.webtoon.webview.bridge.TextActions
import com.naver.webtoon.webview.bridge.data.Text

class TextHandler(
    private val context: Context
) : JavascriptHandler<Text> {

    /**
     * requireContext throws if the fragment is not attached, so build this handler only while it
     * is.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext())

    private fun copyText(text: Text): JavascriptResult.Copy {
        val clipboardData = ClipData.newPlainText(CLIPBOARD_LABEL, text.payload.data)
        // requireNotNull turns a missing clipboard service into an IllegalArgumentException, which
        // handle catches and reports as a Copy failure.
        requireNotNull(ContextCompat.getSystemService(context, ClipboardManager::class.java)) { "clipboardManager == null" }
            .setPrimaryClip(clipboardData)

        return JavascriptResult.Copy.Success(text.id, text.action, clipboardData)
    }

    private fun shareText(text: Text): JavascriptResult.Share {
        val shareIntent = ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setText(text.payload.data)
            .createChooserIntent()
        return JavascriptResult.Share.Success(text.id, text.action, shareIntent)
    }

    override suspend fun handle(json: Text): JavascriptResult {
        return try {
            when (TextActions.fromValue(json.action)) {
                TextActions.SHARE_TEXT -> shareText(json)
                TextActions.COPY_TEXT -> copyText(json)
                else -> JavascriptResult.UnsupportedActionError(json.id, json.action)
            }
        } catch (error: Throwable) {
            // The action is resolved again here so that the failure result type matches the action
            // that was attempted.
            when (TextActions.fromValue(json.action)) {
                TextActions.SHARE_TEXT -> JavascriptResult.Share.Failure(json.id, json.action, ErrorDescription("UNKNOWN"), error)
                TextActions.COPY_TEXT -> JavascriptResult.Copy.Failure(json.id, json.action, ErrorDescription("UNKNOWN"), error)
                else -> JavascriptResult.UnsupportedActionError(json.id, json.action)
            }
        }
    }

    companion object {
        private const val CLIPBOARD_LABEL = "WEBVIEW_CLIPBOARD_CONTENT"
    }
}
