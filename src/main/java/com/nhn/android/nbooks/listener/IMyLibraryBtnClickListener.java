/*
 * Actions raised from the my-library screen: item buttons, delete, search, and opening the
 * title-end list, detail or share pages.
 */
package com.nhn.android.nbooks.listener;

import android.view.View;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;

public interface IMyLibraryBtnClickListener {
	/**
	 * These first three methods have the same signatures as IDownloadListBtnClickListener's,
	 * though the two interfaces are separate types.
	 */
	public void onSeeBtnClick(View view, MyLibraryData myLibraryData);

	public void onCancelBtnClick(View view, int contentId, int position);
	
	public void onDownloadBtnClick(View view, int contentId, int position, String title);
	
	public void onClickedDeleteBtn();
	
	public void onStartSearchInMyLibrary();
	
	public void onStartTitleEndListActivity(int categotyId, int seriesId, String title, int position);
	
	/**
	 * There are two share overloads: one takes a LibraryItem with an isAll flag, and the other
	 * takes a LibraryGroupItem.
	 */
	public void onStartSnsSharePage(LibraryItem item, boolean isAll);
	
	/**
	 * Opens the detail page for a content id, passing a RunBy value.
	 */
	public void onStartLibraryDetailActivity(int contentId, RunBy runBy);
	
	public void onStartSnsSharePage(LibraryGroupItem libraryGroupItem);
}
