package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

public interface OnWebViewScrollChangedListener {
    void scrollcomputed(int offsetY);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

    void onScrollChanged(WebView view, int newX, int newY, int oldX, int oldY);

    void onSizeChanged(WebView view, int w, int h, int ow, int oh);
}
