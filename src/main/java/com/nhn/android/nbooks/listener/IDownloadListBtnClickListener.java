/*
 * Button clicks in the download list. Cancel and download carry the row position, and see carries
 * the MyLibraryData.
 */
package com.nhn.android.nbooks.listener;

import android.view.View;

import old.com.nhn.android.nbooks.data.MyLibraryData;

public interface IDownloadListBtnClickListener {

	public void onSeeBtnClick(View view, MyLibraryData myLibraryData);
	
	public void onCancelBtnClick(View view, int contentId, int position);
	
	/**
	 * Download also passes the title.
	 */
	public void onDownloadBtnClick(View view, int contentId, int position, String title);
}
