package com.nhn.android.inappwebview.listeners;

/**
 * Type of the URL-control listener a web view client holds (InAppBaseWebView.setOnUrlControlLister).
 */
public interface OnFormSubmssionListener {
}
