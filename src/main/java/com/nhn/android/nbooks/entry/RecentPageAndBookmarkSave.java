/*
 * Immutable pair of update-time strings, lastUpdate and bookmarklastUpdate, set through the
 * chained Builder.
 */
package com.nhn.android.nbooks.entry;

public class RecentPageAndBookmarkSave {

	public final String lastUpdate;
	public final String bookmarklastUpdate;

	/**
	 * Copies both strings from the builder; either one is null if its setter was not called.
	 */
	private RecentPageAndBookmarkSave(Builder builder) {
		this.lastUpdate = builder.lastUpdate;
		this.bookmarklastUpdate = builder.bookmarklastUpdate;
	}

	public static class Builder {
		private String lastUpdate;
		private String bookmarklastUpdate;

		public Builder() {
		}

		public Builder setLastUpdate(final String lastUpdate) {
			this.lastUpdate = lastUpdate;
			return this;
		}
		
		public Builder setBookmarklastUpdate(final String bookmarklastUpdate) {
			this.bookmarklastUpdate = bookmarklastUpdate;
			return this;
		}

		public RecentPageAndBookmarkSave build() {
			return new RecentPageAndBookmarkSave(this);
		}
	}

	@Override
	public String toString() {
		String lastUpdateLine = "\nlastUpdate : " + lastUpdate;
		String bookmarkLastUpdateLine = "\nbookmarklastUpdate : " + bookmarklastUpdate;
		
		// Both values follow the header on separate lines.
		return "+++++++++++++ Recent Page And Bookmark Save Date +++++++++++++" + lastUpdateLine + bookmarkLastUpdateLine;
	}
}
