/*
 * One page of an author list: total count, start, display size and a list of Author objects. The
 * Builder collects authors one at a time and build() copies the counts and the list reference.
 * toString prints the counts and then each author's own dump.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class AuthorList {

	/**
	 * 작가 정보 전체 갯수
	 */
	public final int total;
	/**
	 * 시작 페이지
	 */
	public final int start;
	/**
	 * 페이지마다 가져온 작가 및 작품 갯수
	 */
	public final int display;
	/**
	 * 작가 리스트
	 */
	public final ArrayList<Author> authorList;
	
	public static class Builder {
	
		private int total;
		private int start;
		private int display;
		private ArrayList<Author> authorList; 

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
		
		/**
		 * The list is created on the first call. If nothing is ever added, authorList stays null
		 * in the built object, so readers must null-check it. Despite the name, it takes an
		 * Author.
		 */
		public Builder addContentData(Author content) {
			if(authorList == null) {
				authorList = new ArrayList<Author>();
			}
			authorList.add(content);
			return this;
		}
		
		public AuthorList build() {
			return new AuthorList(this);
		}
	}
	
	private AuthorList(Builder builder) {
		this.total = builder.total;
		this.start = builder.start;
		this.display = builder.display;
		// Assigns the builder's own list rather than a copy. Adding through the same builder after
		// build() therefore also grows this object's list.
		this.authorList = builder.authorList;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ authorList +++++++++++++");
		sb.append("\ntotal : " + total);
		sb.append("\nstart : " + start);
		sb.append("\ndisplay : " + display);
		// Needed because authorList is null when the builder received no authors.
		if(authorList != null) {
			for(Author data : authorList) {
				sb.append("\n" + data.toString());
			}
		}
		return sb.toString();
	}
}
