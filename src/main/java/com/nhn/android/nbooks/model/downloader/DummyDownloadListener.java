/*
 * Implements every IContentDownloadListener callback with an empty body, so passing it discards
 * all start, progress, completion, failure and list-loaded notices.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.listener.IContentDownloadListener;

public class DummyDownloadListener implements IContentDownloadListener {

	@Override
	public void downloadStarted(int contentId, int volume) {
	}

	@Override
	public void downloadProgress(int contentId, int volume, int percentage) {
	}

	@Override
	public void downloadCompleted(int contentId, int volume) {
	}

	@Override
	public void downloadFailed(int contentId, int volume, int failedResult, String message) {
	}

	@Override
	public void downloadListLoaded() {
	}

}
