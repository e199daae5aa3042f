/*
 * Callbacks for a content download, keyed by content id and file id.
 */
package com.nhn.android.nbooks.listener;

public interface IContentDownloadListener {
	
	public void downloadStarted(int contentId, int fileId);

	public void downloadProgress(int contentId, int fileId, int percent);
	
	public void downloadCompleted(int contentId, int fileId);
	
	/**
	 * Failure reports an error code and a reason string alongside the ids.
	 */
	public void downloadFailed(int contentId, int fileId, int errorCode, String reason);
	
	public void downloadListLoaded();
}
