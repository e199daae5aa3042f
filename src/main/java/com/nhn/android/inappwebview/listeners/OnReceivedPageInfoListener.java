package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;

import com.nhn.webkit.WebView;

public interface OnReceivedPageInfoListener {
    void onReceivedIcon(WebView view, Bitmap icon);

    void onReceivedTitle(WebView view, String title);

    void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);
}
