/*
 * Combines a reading-position record, a list of bookmarks and the time bookmarks were last updated
 * into one immutable result. The Builder takes an optional RecentPageInfo and appends Bookmark
 * items one at a time in call order. build hands its list over directly.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class RecentPageAndBookmarkInfo {

	public final String bookmarkLastUpdate;
	public final RecentPageInfo recentPageInfo;
	public final ArrayList<Bookmark> bookmarkList;

	/**
	 * bookmarkList is the builder's own list and stays null if addBookmarkData was never called;
	 * recentPageInfo is null if it was never set.
	 */
	private RecentPageAndBookmarkInfo(Builder builder) {
		this.bookmarkLastUpdate = builder.bookmarkLastUpdate;
		this.recentPageInfo = builder.recentPageInfo;
		this.bookmarkList = builder.bookmarkList;
	}

	public static class Builder {
		private String bookmarkLastUpdate;
		private RecentPageInfo recentPageInfo;
		private ArrayList<Bookmark> bookmarkList;

		public Builder() {
		}

		public Builder setBookmarkLastUpdate(final String bookmarkLastUpdate) {
			this.bookmarkLastUpdate = bookmarkLastUpdate;
			return this;
		}

		public Builder setRecentPageInfo(final RecentPageInfo recentPageInfo) {
			this.recentPageInfo = recentPageInfo;
			return this;
		}

		public Builder addBookmarkData(final Bookmark bookmark) {
			// The list is created on the first add only, so zero bookmarks leave the field null,
			// not empty.
			if (bookmarkList == null) {
				bookmarkList = new ArrayList<Bookmark>();
			}
			bookmarkList.add(bookmark);
			return this;
		}

		public RecentPageAndBookmarkInfo build() {
			return new RecentPageAndBookmarkInfo(this);
		}
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		builder.append("+++++++++++++ Recent Page And Bookmark Info +++++++++++++");
		builder.append("\nbookmarkLastUpdate : " + bookmarkLastUpdate);
		
		// Both parts are optional, so each is printed only when present. bookmarkLastUpdate is
		// always printed, and shows as "null" when it was never set.
		if (recentPageInfo != null) {
			builder.append("\n" + recentPageInfo.toString());
		}
		
		if (bookmarkList != null) {
			for (Bookmark data : bookmarkList) {
				builder.append("\n" + data.toString());
			}
		}

		return builder.toString();
	}
}
