/*
 * Callbacks for a DownloadRequest: started, stream handling, processed or failed.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.request.DownloadRequest;

import java.io.InputStream;

public interface IDownloadResponseListener {
	
	public void requestStarted(DownloadRequest downloadRequest);

	/**
	 * Gets the HTTP status code and response stream; its boolean result is returned to the caller.
	 */
	public boolean handleStream(int statusCode, InputStream inputStream, DownloadRequest downloadRequest);

	public void requestProcessed(DownloadRequest downloadRequest);
	
	public void requestFailed(DownloadRequest downloadRequest);
}
