/*
 * Hooks for the JavaScript dialogs a page opens: confirm, alert, before-unload and prompt. Each
 * receives the page URL, the message and a result object to complete, and returns a boolean to its
 * caller.
 */
package com.nhn.android.inappwebview.listeners;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.nhn.webkit.WebView;

public interface OnScriptWindowListener {
   boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult);
   boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);
   boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult);
   boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsResult);
}
