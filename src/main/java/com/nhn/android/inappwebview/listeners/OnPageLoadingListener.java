/*
 * Callbacks that a page-loading observer implements to watch and steer WebView navigation:
 * intercepting resource requests, overriding URL loads, and hearing when a page starts, finishes,
 * loads a resource or hits a general or SSL error.
 */
package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebView;

public interface OnPageLoadingListener {
   WebResourceResponseEx shouldInterceptRequest(WebView view, WebResourceRequest request);
   boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

   void onPageStarted(WebView view, String url, Bitmap favicon);
   void onPageFinished(WebView view, String url);
   void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
   void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
   void onLoadResource(WebView view, String url);
}
