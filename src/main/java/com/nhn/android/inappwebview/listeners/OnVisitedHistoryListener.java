package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

public interface OnVisitedHistoryListener {
    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);
}
