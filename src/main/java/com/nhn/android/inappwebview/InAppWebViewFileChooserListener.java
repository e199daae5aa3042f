/*
 * Gates a shared uploader behind a flag. When enabled, both chooser entry points pass straight to
 * the uploader. When disabled, the modern entry point reports the request unhandled, and the
 * legacy one answers its callback at once.
 */
package com.nhn.android.inappwebview;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.webkit.FileChooserParams;
import com.nhn.webkit.WebView;

public class InAppWebViewFileChooserListener implements InAppFileUploader.FileChooserListener {
    private InAppFileUploader fileUploader;
    private boolean enableFileChooser;

    public InAppWebViewFileChooserListener(InAppFileUploader fileUploader, boolean enableFileChooser) {
        this.fileUploader = fileUploader;
        this.enableFileChooser = enableFileChooser;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (enableFileChooser) {
            return fileUploader.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return false;
        }
    }

    @Override
    public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (enableFileChooser) {
            fileUploader.uploadFile(uploadMsg, acceptType, capture);
        } else {
            // Answering null ends the legacy request immediately, so no upload stays pending.
            uploadMsg.onReceiveValue(null);
        }
    }
}
