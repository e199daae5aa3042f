package com.nhn.webkit;

/**
 * Engine-neutral type of a web view client; InAppBaseWebViewClient is the implementation.
 */
public interface WebViewClient {
}
