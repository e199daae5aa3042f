package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

public interface OnProgessChangedListener {
    void onProgressChanged(WebView view, int progress);
}
