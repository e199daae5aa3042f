package com.naver.login.core.webkit.jsinterface;

/**
 * Common type of the JavaScript bridge interfaces exposed to login pages; each bridge names its
 * members for the page with NidAbsJSInterface.
 */
public interface OnNidJavaScriptInterface {
}
