package com.nhn.webkit;

/**
 * Engine-neutral download callback; InAppWebViewCompat.DownloadListenerEx forwards the platform's
 * calls to it.
 */
public interface DownloadListener {
	void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
