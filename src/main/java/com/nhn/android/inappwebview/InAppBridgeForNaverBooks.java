/*
 * Object for page JavaScript whose onCompleted passes the result string to the listener given at
 * construction; with a null listener the call does nothing.
 */
package com.nhn.android.inappwebview;

import android.webkit.JavascriptInterface;

public class InAppBridgeForNaverBooks {

    public InAppBridgeForNaverBooks(IInAppBridgeListener listener) {
        this.listener = listener;
    }

    private IInAppBridgeListener listener;
    
    /**
     * The annotation makes this method callable from page script, and such calls arrive on a
     * WebView background thread, not on the UI thread.
     */
    @JavascriptInterface
    public void onCompleted(String result){
        if (listener != null) {
            listener.onCompleted(result);
        }
    }

    public static interface IInAppBridgeListener {
        void onCompleted(String result);
    }
}
