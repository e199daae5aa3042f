/*
 * A displayed library entry: gives its sortable data and handles download cancel, status updates
 * and removal parameters.
 */
package com.nhn.android.nbooks.mylibrary.data.option;

public interface LibraryViewItem {
	public LibrarySortItem getLibraryData();

	public boolean cancelContentDownload();

	public String composeRemoveParameter();

	public void updateStatus(boolean isDownloading, String downloadingProcess, String contentKind);

	boolean existDownloadedFile();
}
