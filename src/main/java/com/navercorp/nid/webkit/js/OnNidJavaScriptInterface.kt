package com.navercorp.nid.webkit.js

/**
 * Common type of the JavaScript bridge interfaces the SDK's web views expose to pages; the
 * members of each bridge are named for the page by NidAbsJSInterface.
 */
interface OnNidJavaScriptInterface
