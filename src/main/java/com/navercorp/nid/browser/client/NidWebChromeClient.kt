package com.navercorp.nid.browser.client

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.navercorp.nid.browser.NidWebBrowserActivity

/**
 * Loading progress of the SDK's browser goes to its progress bar; a page's file chooser opens
 * the system picker, whose result NidWebBrowserActivity passes back (request code 1101).
 */
internal class NidWebChromeClient(
    private val activity: NidWebBrowserActivity,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.setLoadingProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // A chooser still open from an earlier request is answered with null first.
        activity.fileChooserCallback?.onReceiveValue(null)
        activity.fileChooserCallback = filePathCallback
        return try {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(fileChooserParams.createIntent(), PICK_FILE_REQUEST)
            true
        } catch (e: ActivityNotFoundException) {
            activity.fileChooserCallback = null
            false
        }
    }

    companion object {
        private const val PICK_FILE_REQUEST = 1101
    }
}
