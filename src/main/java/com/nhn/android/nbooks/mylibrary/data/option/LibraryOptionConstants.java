/*
 * Enums for library screen settings and button states; LibraryViewOption stores all but
 * ButtonStatus, and LibrarySort switches on the two sort types.
 */
package com.nhn.android.nbooks.mylibrary.data.option;

public class LibraryOptionConstants {
	public static enum LibraryContentSortType {
		NEW, TITLE, AUTHOR_NAME
	}

	public static enum LibraryVolumeSortType {
		PUBLISH_DATE_ASC, PUBLISH_DATE_DESC, NEW
	}

	public static enum LibraryCategory {
		ALL, NOVEL, COMIC, EBOOK
	}

	public static enum LibraryLayout {
		GRID_TYPE, LIST_TYPE
	}

	public static enum LibraryBookmark {
		DEFAULT, LINE, CAT
	}

	public static enum LibraryGroupMode {
		ON, OFF
	}

	public static enum ButtonStatus {
		NONE, DIMMED, DEFAULT, ING
	}
}
