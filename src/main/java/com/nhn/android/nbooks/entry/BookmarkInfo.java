/*
 * Holds the last bookmark update value and the list of Bookmark entries for it. The Builder
 * appends bookmarks one at a time and build() hands over the list reference. toString prints the
 * update value and then each bookmark's own dump.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class BookmarkInfo {

	public final String bookmarkLastUpdate;
	public final ArrayList<Bookmark> bookmarkList;
	
	public static class Builder {
	
		private String bookmarkLastUpdate;
		private ArrayList<Bookmark> bookmarkList;
		
		public Builder setBookmarkLastUpdate(String bookmarkLastUpdate) {
			this.bookmarkLastUpdate = bookmarkLastUpdate;
			return this;
		}
		
		/**
		 * The list is created on the first add and keeps insertion order. With no bookmarks added,
		 * bookmarkList is null.
		 */
		public Builder addBookmarkData(Bookmark bookmark) {
			if(bookmarkList == null) {
				bookmarkList = new ArrayList<Bookmark>();
			}
			bookmarkList.add(bookmark);
			return this;
		}
		
		public BookmarkInfo build() {
			return new BookmarkInfo(this);
		}
	}
	
	private BookmarkInfo(Builder builder) {
		this.bookmarkLastUpdate = builder.bookmarkLastUpdate;
		// Shares the builder's list, so bookmarks added to the same builder after build() also
		// appear here.
		this.bookmarkList = builder.bookmarkList;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ Bookmark Info +++++++++++++");
		sb.append("\nbookmarkLastUpdate : " + bookmarkLastUpdate); 
		// Needed because bookmarkList stays null when no bookmark was added.
		if(bookmarkList != null) {
			for(Bookmark data : bookmarkList) {
				sb.append("\n" + data.toString());
			}
		}
		return sb.toString();
	}
}
