/*
 * Declares what the library screen needs from its item source: lookup by flat or group and child
 * position, selection of all or expired items, deletion, download state, and the counts that drive
 * the selection buttons.
 */
package com.nhn.android.nbooks.mylibrary.data.contents;

import android.content.Context;

import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.ButtonStatus;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;

import java.util.ArrayList;

public interface LibraryListManager {
	ArrayList<? extends LibraryViewItem> getLibraryItemList();

	LibraryViewItem getLibraryItem(int groupPosition, int childPosition);

	void selectAllContents();

	void clearSelectedContents();

	void selectExpiredContents();

	void clearExpiredContents();

	void deleteLibraryItem(ArrayList<? extends LibraryViewItem> selectedItemList);

	void deleteOnlyLocalItem(ArrayList<LibraryViewItem> selectedItemList);

	ArrayList<LibraryViewItem> getSeletedItemList();

	void createContentList(Context context);

	boolean hasSelectedItem();

	boolean isAllItemSelected();

	boolean isAllExpiredItemSelected();

	boolean isDownloading();

	int getSelectedCount();

	int size();
	
	boolean existExpiredItem();

	ButtonStatus stateForDownloadAll();
	
	/**
	 * Takes one flat position, unlike getLibraryItem, which takes a group and a child position.
	 */
	LibrarySortItem get(int position);

}
