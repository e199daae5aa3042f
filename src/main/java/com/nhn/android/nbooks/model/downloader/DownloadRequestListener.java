/*
 * Callbacks DownloadThread fires before and after each attempt at a request.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.request.DownloadRequest;

public interface DownloadRequestListener {
	void started(DownloadRequest request);
	void stopped(DownloadRequest request);
}
