/*
 * Callback interface for signalling that a web view must be reloaded.
 */
package com.nhn.android.inappwebview;

public interface ReloadWebViewNotifiable {
    public void needToReloadWebView();
}
