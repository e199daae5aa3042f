/*
 * Holds the library screen's display settings in one shared object. Six settings are read from
 * PreferenceHelper once, when getInstance first creates the object. Each setter then updates its
 * field and writes the preference, so the value persists. Edit and detail modes are kept in memory
 * only and start false. LibraryItemHelper reads the category and sort types from here on each
 * refresh, so a change takes effect on the next update call, not on lists already built.
 */
package com.nhn.android.nbooks.mylibrary.data.option;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryBookmark;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryCategory;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryGroupMode;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryLayout;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryVolumeSortType;

public class LibraryViewOption {

	private static LibraryViewOption instance;

	private LibraryCategory curCategory;
	private LibraryContentSortType curContentSort;
	private LibraryVolumeSortType curVolumeSort;
	private LibraryLayout curViewType;
	private LibraryGroupMode groupMode;
	private LibraryBookmark bookmarkType;

	/**
	 * Not persisted; a new instance starts with both flags false.
	 */
	private boolean isEditMode = false;
	private boolean isDetailMode = false;

	/**
	 * Preferences are read only here, so values written to PreferenceHelper by other code are not
	 * seen by an existing instance.
	 */
	private LibraryViewOption() {
		PreferenceHelper pref = PreferenceHelper.getInstance();
		curCategory = pref.getLibraryCategory();
		curContentSort = pref.getLibrarySort();
		curVolumeSort = pref.getLibraryVolumeSort();
		curViewType = pref.getLibraryViewType();
		groupMode = pref.getLibraryGroupMode();
		bookmarkType = pref.getLibraryBookmarkType();
	}

	public static LibraryViewOption getInstance() {
		if (instance == null) {
			instance = new LibraryViewOption();
		}
		return instance;
	}

	public boolean isDetailMode() {
		return isDetailMode;
	}

	public void setDetailMode(boolean isDetailMode) {
		this.isDetailMode = isDetailMode;
	}

	public boolean isGroup() {
		// Detail mode overrides the saved group mode: ON with detail mode true gives false, and
		// grouping shows only when not in detail mode and the mode is ON.
		return !isDetailMode && groupMode == LibraryGroupMode.ON;
	}

	public boolean isEdit() {
		return isEditMode;
	}

	public void setEdit(boolean isEdit) {
		this.isEditMode = isEdit;
	}

	public boolean isGrid() {
		return curViewType == LibraryLayout.GRID_TYPE;
	}

	public void setLibraryCategory(LibraryCategory category) {
		// The field changes first, so getLibraryCategory reflects the new value at once, whatever
		// the preference write does.
		this.curCategory = category;
		PreferenceHelper.getInstance().setLibraryCategory(category);
	}

	public LibraryCategory getLibraryCategory() {
		return curCategory;
	}

	public void setLibraryContentSortType(LibraryContentSortType sort) {
		this.curContentSort = sort;
		PreferenceHelper.getInstance().setLibrarySort(sort);
	}

	public LibraryContentSortType getLibraryContentSortType() {
		return curContentSort;
	}

	public void setLibraryVolumeSortType(LibraryVolumeSortType sort) {
		this.curVolumeSort = sort;
		PreferenceHelper.getInstance().setLibraryVolumeSort(sort);
	}

	public LibraryVolumeSortType getLibraryVolumeSortType() {
		return curVolumeSort;
	}

	public void setLibraryViewType(LibraryLayout viewtype) {
		this.curViewType = viewtype;
		PreferenceHelper.getInstance().setLibraryViewType(viewtype);
	}

	public LibraryLayout getLibraryViewType() {
		return curViewType;
	}

	public void setLibraryGroupMode(LibraryGroupMode mode) {
		this.groupMode = mode;
		PreferenceHelper.getInstance().setLibraryGroupMode(mode);
	}

	public LibraryGroupMode getLibraryGroupMode() {
		return groupMode;
	}

	public void setLibraryBookmarkType(LibraryBookmark bookmark) {
		this.bookmarkType = bookmark;
		PreferenceHelper.getInstance().setLibraryBookmarkType(bookmark);
	}

	public LibraryBookmark getLibraryBookmarkType() {
		return bookmarkType;
	}
}
