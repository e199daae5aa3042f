/*
 * Sorts lists of LibrarySortItem in place with a comparator picked by a content sort type or a
 * volume sort type. Null or empty lists are returned untouched; a null sort type throws
 * NullPointerException at the switch. Both NEW values use DateCompare, newest first. Title and
 * author order go through StringUtils.compareString, and locked content is placed by the lock
 * manager's replacement title.
 */
package com.nhn.android.nbooks.mylibrary.data.option;

import android.text.TextUtils;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryVolumeSortType;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LibrarySort {

	public static <T extends LibrarySortItem> void sort(ArrayList<T> contstrs, LibraryVolumeSortType sortType) {
		if (contstrs == null || contstrs.size() == 0) {
			return;
		}

		Comparator<LibrarySortItem> compare;
		switch (sortType) {
		case PUBLISH_DATE_ASC:
			compare = new PublishDateAscendingCompare();
			break;
		case PUBLISH_DATE_DESC:
			compare = new PublishDateDescendingCompare();
			break;
		case NEW:
			compare = new DateCompare();
			break;
		// Not reached with the current enum values; if it were, the list would be left in its
		// current order.
		default:
			return;
		}
		// Collections.sort is stable, so items that compare equal keep their previous relative
		// order.
		Collections.sort(contstrs, compare);
	}

	public static <T extends LibrarySortItem> void sort(ArrayList<T> contstrs, LibraryContentSortType sortType) {
		if (contstrs == null || contstrs.size() == 0) {
			return;
		}

		Comparator<LibrarySortItem> compare;
		switch (sortType) {
		case AUTHOR_NAME:
			compare = new AuthorCompare();
			break;
		case TITLE:
			compare = new TitleCompare();
			break;
		case NEW:
			compare = new DateCompare();
		    break;
		default:
			return;
		}
		Collections.sort(contstrs, compare);
	}

	/**
	 * 정렬용 호출 클래스
	 * 
	 */
	private static class DateCompare implements Comparator<LibrarySortItem> {
        /**
         * Returns 1 when the second date is later, so later dates come first: dates 100 and 200
         * sort as 200, 100. Comparing instead of subtracting keeps large long values from
         * overflowing into a wrong sign.
         */
        @Override
		public int compare(LibrarySortItem object1, LibrarySortItem object2) {
			long o1 = object1.getDate();
			long o2 = object2.getDate();

			if(o2 > o1){
				return 1;
			}else if(o2 < o1){
				return -1;
			}else{
				return 0;
			}
		}
	}

	/**
	 * Orders by getVolume, highest first: volumes 1, 3, 2 become 3, 2, 1.
	 */
	private static class PublishDateDescendingCompare implements Comparator<LibrarySortItem> {
        @Override
		public int compare(LibrarySortItem object1, LibrarySortItem object2) {
			int o1 = object1.getVolume();
			int o2 = object2.getVolume();

			if (o2 > o1) {
				return 1;
			} else if (o2 < o1) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Orders by getVolume, lowest first: volumes 1, 3, 2 become 1, 2, 3.
	 */
	private static class PublishDateAscendingCompare implements Comparator<LibrarySortItem> {
        @Override
		public int compare(LibrarySortItem object1, LibrarySortItem object2) {
			int o1 = object1.getVolume();
			int o2 = object2.getVolume();

			if (o2 < o1) {
				return 1;
			} else if (o2 > o1) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	private static class AuthorCompare implements Comparator<LibrarySortItem> {

		/**
		 * A non-empty author always sorts before an empty one, so items without an author sink to
		 * the end.
		 */
		private int compareAuthor(String author1, String author2) {
			boolean author1IsEmpty = TextUtils.isEmpty(author1);
			boolean author2IsEmpty = TextUtils.isEmpty(author2);

			// author2만 작가명이 비어 있으면 author1을 앞으로 올린다.
			if (author1IsEmpty == false && author2IsEmpty)
				return -1;

			// author1만 작가명이 비어 있으면 author1을 뒤로 보낸다.
			if (author1IsEmpty && author2IsEmpty == false)
				return 1;

			return StringUtils.compareString(author1, author2);
		}

        @Override
		public int compare(LibrarySortItem object1, LibrarySortItem object2) {
			String author1 = object1.getDisplayAuthorName();
			String author2 = object2.getDisplayAuthorName();

			// Items with equal authors fall back to title order, then to volume order.
			int result = compareAuthor(author1, author2);
			if (result == 0) {
				TitleCompare sort = new TitleCompare();
				result = sort.compare(object1, object2);
			}
			return result;
		}

	}

	private static class TitleCompare implements Comparator<LibrarySortItem> {
        @Override
		public int compare(LibrarySortItem object1, LibrarySortItem object2) {
			String objectTitle1;
			String objectTitle2;
			// A locked item is placed by the lock manager's title text, not by its stored title.
			if (MyLibraryContentsLockManager.getInstance().isLockContent(object1.getContentId())) {
				objectTitle1 = MyLibraryContentsLockManager.getInstance().getTitleText(object1.getContentId());
			} else {
				objectTitle1 = object1.getTitle();
			}
			if (MyLibraryContentsLockManager.getInstance().isLockContent(object2.getContentId())) {
				objectTitle2 = MyLibraryContentsLockManager.getInstance().getTitleText(object2.getContentId());
			} else {
				objectTitle2 = object2.getTitle();
			}
			int result = StringUtils.compareString(objectTitle1, objectTitle2);
			// Equal titles put the lower volume first, e.g. volumes 2 and 1 sort as 1, 2.
			if (result == 0) {
				int o1 = object1.getVolume();
				int o2 = object2.getVolume();

				if (o2 > o1) {
					result = -1;
				} else if (o2 < o1) {
					result = 1;
				} else {
					result = 0;
				}

			}
			return result;
		}
	}

}
