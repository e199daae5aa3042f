/*
 * One page of author search results: total, start and display counts plus a list of AuthorData
 * entries. The Builder gathers entries one at a time through addAuthorData. build() hands the
 * counts and the list reference to the private constructor. toString prints the counts and then
 * each entry's own dump.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class AuthorSearchAuthorListData {

	/**
	 * 자동완성 전체 작품 수
	 */
	public final int total;
	/**
	 * 시작 페이지
	 */
	public final int start;
	/**
	 * 페이지당 가져온 아이템 수
	 */
	public final int display;
	/**
	 * 작가 리스트
	 */
	public final ArrayList<AuthorData> authorList;
	
	public static class Builder {
	
		private int total;
		private int start;
		private int display;
		private ArrayList<AuthorData> authorList; 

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
		 * The list is allocated on the first call. If no entry is ever added, the built object's
		 * authorList is null instead of empty.
		 */
		public Builder addAuthorData(AuthorData author) {
			if(authorList == null) {
				authorList = new ArrayList<AuthorData>();
			}
			authorList.add(author);
			return this;
		}
		
		public AuthorSearchAuthorListData build() {
			return new AuthorSearchAuthorListData(this);
		}
	}
	
	private AuthorSearchAuthorListData(Builder builder) {
		this.total = builder.total;
		this.start = builder.start;
		this.display = builder.display;
		// Shares the builder's list reference, so entries added to that builder after build() also
		// appear here.
		this.authorList = builder.authorList;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ AuthorSearchAuthorListData +++++++++++++");
		sb.append("\n" + "total : " + total);
		sb.append("\n" + "start : " + start);
		sb.append("\n" + "display : " + display);
		// Guards the case where no AuthorData was added and the list is still null.
		if(authorList != null) {
			for(AuthorData data : authorList) {
				sb.append("\n" + data.toString());
			}
		}
		return sb.toString();
	}
}
