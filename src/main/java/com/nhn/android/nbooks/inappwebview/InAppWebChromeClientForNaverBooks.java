/*
 * Sends a page's file-input requests to whatever FileChooserListener the screen has set. The
 * listener answers with at most one Uri. Older WebViews call openFileChooser with a single-Uri
 * callback. Newer ones call onShowFileChooser, whose array callback is adapted here to the
 * single-Uri form.
 */
package com.nhn.android.nbooks.inappwebview;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web pages: a page's file input is handed to the screen's
 * FileChooserListener, which picks the file and answers the callback.
 */
public class InAppWebChromeClientForNaverBooks extends WebChromeClient {
    private Context context;
    /**
     * While null, openFileChooser answers null at once and onShowFileChooser declines the request.
     */
    private InAppFileUploaderForNaverBooks.FileChooserListener fileChooseListener;

    protected InAppWebChromeClientForNaverBooks(Context context) {
        this.context = context;
    }

    public static InAppWebChromeClientForNaverBooks newInstance(Context context) {
        return new InAppWebChromeClientForNaverBooks(context);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFileChooseListener(InAppFileUploaderForNaverBooks.FileChooserListener listener) {
        this.fileChooseListener = listener;
    }

    /** File inputs of older WebViews. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooseListener != null) {
            fileChooseListener.uploadFile(uploadMsg);
        } else {
            // Answering null ends the request, so the page's file input is not left waiting on a
            // callback nobody will answer.
            uploadMsg.onReceiveValue(null);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (fileChooseListener == null) {
            // Returning false leaves the request to WebView's default handling, and
            // filePathCallback is never called here.
            return false;
        }
        fileChooseListener.uploadFile(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                // A picked file becomes a one-element array. A null pick stays null, which the
                // page sees as a cancelled choice.
                filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            }
        });
        // Returning true means the listener has taken on the obligation to answer the callback.
        return true;
    }
}
