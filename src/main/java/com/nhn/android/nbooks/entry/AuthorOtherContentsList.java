/*
 * Combines an EntryList of Content (the author's other works) with the list of Author objects.
 * Both are filled through the Builder and handed over by reference in build().
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class AuthorOtherContentsList {

	/**
	 * 다른 작품 콘텐츠 리스트
	 */
	public final EntryList<Content> entryList;

	/**
	 * 작가 정보 리스트
	 */
	public final ArrayList<Author> authorList;

	public static class Builder {

		private EntryList<Content> entryList;
		private ArrayList<Author> authorList;

		public Builder setEntryList(EntryList<Content> entryList) {
			this.entryList = entryList;
			return this;
		}

		/**
		 * The list is created on the first add. Without any call, authorList is null in the built
		 * object.
		 */
		public Builder addAuthor(Author author) {
			if (authorList == null) {
				authorList = new ArrayList<Author>();
			}
			authorList.add(author);
			return this;
		}

		public AuthorOtherContentsList build() {
			return new AuthorOtherContentsList(this);
		}
	}

	private AuthorOtherContentsList(Builder builder) {
		this.entryList = builder.entryList;
		this.authorList = builder.authorList;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ AuthorOtherContentsList +++++++++++++");
		// toString requires entryList to be set. A null entryList throws NullPointerException
		// here, while a null authorList is skipped below.
		sb.append("\n" + entryList.toString());
		if (authorList != null) {
			for (Author data : authorList) {
				sb.append("\n" + data.toString());
			}
		}
		return sb.toString();
	}
}
