package com.nhn.android.inappwebview.listeners;

/**
 * Told when the page renderer crashed (renderExited false) or was killed.
 */
public interface OnRendererCrashListener {
    void onRendererCrash(boolean renderExited);
}
