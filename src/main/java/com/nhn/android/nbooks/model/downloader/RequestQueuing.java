/*
 * Queue contract: owners add with enqueue, and DownloadThread pulls with dequeue until it gets
 * null.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.request.DownloadRequest;

public interface RequestQueuing {

	public boolean enqueue(DownloadRequest request, int priority);
	public DownloadRequest dequeue();

}
