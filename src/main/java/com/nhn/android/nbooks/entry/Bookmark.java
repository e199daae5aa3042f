/*
 * Holds one bookmark: a location and a registration time, both kept as raw strings with no parsing
 * or range checks. It is created through the chained Builder, and unset values stay null.
 */
package com.nhn.android.nbooks.entry;

public class Bookmark {

	public final String location;			// 북마크 위치 정보 (epub, fixedLayout, image: 1부터 시작. webtoon: 0부터 시작)
	public final String registerDate;		// 등록 일시

	public static class Builder {
		
		private String location;
		private String registerDate;
		
		public Builder setLocation(String location) {
			this.location = location;
			return this;
		}
		
		public Builder setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
			return this;
		}
		
		public Bookmark build() {
			return new Bookmark(this);
		}
	}
	
	/**
	 * Copies both strings as given, including null or empty values.
	 */
	private Bookmark(Builder builder) {
		this.location = builder.location;
		this.registerDate = builder.registerDate;
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		sb.append("+++++++++++++ Bookmark Data +++++++++++++");
		sb2.append("\nlocation : " + location);
		sb2.append("\nregisterDate : " + registerDate);
		sb.append(sb2.toString());
		return sb.toString();
	}
}
