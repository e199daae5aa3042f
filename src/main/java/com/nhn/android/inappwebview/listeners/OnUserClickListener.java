package com.nhn.android.inappwebview.listeners;

import android.view.View;

/**
 * A user action in the web view screen, named by code (e.g. "network.retry").
 */
public interface OnUserClickListener {
    void onClick(View view, int which, String code);
}
