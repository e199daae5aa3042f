/*
 * Holds a typed query and the matching title suggestions as AutoSearchItem entries. Suggestions
 * are added one by one through the Builder. Unlike most entries here, the constructor is public,
 * so a Builder can also be passed to it directly. The getters return the stored values themselves.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class AutoSearchData {

	/**
	 * 입력한 키워드 (쿼리)
	 */
	public final String query;
	
	/**
	 * 키워드가 들어간 타이틀 리스트
	 */
	public final ArrayList<AutoSearchItem> titleList;
	
	
	public static class  Builder {
		
		private String query;
		private ArrayList<AutoSearchItem> titleList;
		
		public Builder setQuery(String query) {
			this.query = query;
			return this;
		}
		
		/**
		 * Allocates the list on the first add. With no items added, titleList is null.
		 */
		public Builder addTitleList(AutoSearchItem titleListItem) {
			if(titleList == null) {
				titleList = new ArrayList<AutoSearchItem>();
			}
			titleList.add(titleListItem);
			return this;
		}
		
		public AutoSearchData build() {
			return new AutoSearchData(this);
		}
	}
	
	public AutoSearchData(Builder builder) {
		this.query = builder.query;
		this.titleList = builder.titleList;
	}
	
	public String getQuery() {
		return query;
	}
	
	/**
	 * Returns the stored list itself, so changes made by the caller show up in this object. May be
	 * null when no items were added.
	 */
	public ArrayList<AutoSearchItem> getTitleList() {
		return titleList;
	}
	
	/**
	 * 작품명 자동 완성 디버그용
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("********** AutoSearchData **********\n");
		sb.append("[NAVERBOOKS] query = " + query + "\n");
		// Prevents a NullPointerException when the builder received no titles.
		if(titleList != null)	{
			for(AutoSearchItem data : titleList) {
				sb.append("[NAVERBOOKS] " + data.toString() + "\n");
			}
		}
		return sb.toString();
	}
}
