/*
 * Contract for a host that shows and hides the full-screen view a page's video requests,
 * optionally with an orientation. The host supplies a poster bitmap and a loading view and reports
 * whether that view is showing.
 */
package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.nhn.webkit.WebChromeClient;

public interface OnVideoCustomViewListener {
    boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);
    boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback, int requestedOrientation);
    boolean onHideCustomView();
    Bitmap getDefaultVideoPoster();
    View getVideoLoadingProgressView();
    boolean isShowing();
}
