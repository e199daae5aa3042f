/*
 * Holds one page of works for a single author. It carries total, start and display counts, the
 * author's id and name, and a list of Content entries. The Builder sets the scalar values and
 * appends works through addContentData. build() passes the builder to the private constructor,
 * which copies the scalars and takes over the list reference. Unset ints read 0 and an unset
 * authorName reads null. toString prints each scalar and then every work's own dump.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * 작가 이름 전체 검색 결과물
 */
public class AuthorSearchContentListData {

	/**
	 * 작품 수
	 */
	public final int total;

	/**
	 * 시작 페이지
	 */
	public final int start;

	/**
	 * 페이지당 아이템 수
	 */
	public final int display;

	/**
	 * 작가 아이디
	 */
	public final int authorId;

	/**
	 * 작가 이름
	 */
	public final String authorName;

	/**
	 * 작가의 작품 리스트
	 */
	public final ArrayList<Content> contentList;

	/**
	 * Setters return this so calls can be chained. build() may be called repeatedly on the same
	 * builder.
	 */
	public static class Builder {

		private int total;

		private int start;

		private int display;

		private int authorId;

		private String authorName;

		private ArrayList<Content> contentList;

		public Builder setTotal(int total) {
			this.total = total;
			return this;
		}

		public Builder setStart(int start) {
			this.start = start;
			return this;
		}

		public Builder setDisplay(int display) {
			this.display = display;
			return this;
		}

		public Builder setAuthorId(int authorId) {
			this.authorId = authorId;
			return this;
		}

		public Builder setAuthorName(String authorName) {
			this.authorName = authorName;
			return this;
		}

		/**
		 * Creates the list on the first call and appends in call order. If no work is added,
		 * contentList stays null.
		 */
		public Builder addContentData(Content content) {
			if (contentList == null) {
				contentList = new ArrayList<Content>();
			}
			contentList.add(content);
			return this;
		}

		public AuthorSearchContentListData build() {
			return new AuthorSearchContentListData(this);
		}
	}

	private AuthorSearchContentListData(Builder builder) {
		this.total = builder.total;
		this.start = builder.start;
		this.display = builder.display;
		this.authorId = builder.authorId;
		this.authorName = builder.authorName;
		// Takes the builder's list reference without copying it. Later addContentData calls on the
		// same builder also change this object's list.
		this.contentList = builder.contentList;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ AuthorSearchAuthorListData +++++++++++++");
		sb.append("\ntotal : " + total);
		sb.append("\nstart : " + start);
		sb.append("\ndisplay : " + display);
		sb.append("\nauthorId : " + authorId);
		sb.append("\nauthorName : " + authorName);
		// Skips the loop when no work was added and the list is null.
		if (contentList != null) {
			for (Content data : contentList) {
				sb.append("\n" + data.toString());
			}
		}
		return sb.toString();
	}
}
