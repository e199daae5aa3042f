package com.navercorp.nid.webkit.listeners

import com.navercorp.nid.webkit.view.NidWebViewDelegate

/**
 * Web OnFilteredUrlListener interface: called with a URL that passed a filter or predicate, and
 * the web view that is loading it.
 */
fun interface OnFilteredUrlListener {
    fun onMatchedUrl(webView: NidWebViewDelegate, url: String)
}
