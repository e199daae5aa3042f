package com.nhn.android.inappwebview.listeners;

/**
 * Login and logout pages met by the web view; returning true means the handler took the URL and
 * the web view does not load it.
 */
public interface OnNaverLoginRequestHandler {
    boolean onRequestLogin(String url, boolean redirect, boolean isNaverLogin);

    boolean onRequestLogout(String url);
}
