/*
 * Declares a single accessor that returns an IContentDownloadListener.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.listener.IContentDownloadListener;

public interface DownloadListenerProvider {
	IContentDownloadListener listener();
}
