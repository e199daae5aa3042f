/*
 * Holds one author entry. Callers chain the Builder setters and call build(), which copies the
 * builder's values into the final fields. Any field never set keeps the Java default: 0 for id,
 * null for name and authorType, false for concernYn. toString prints a header line followed by one
 * line per field.
 */
package com.nhn.android.nbooks.entry;

public class Author {

	/**
	 * 작가 타입 - 글작
	 */
	public static final String TYPE_AUTHOR_WRITER 		= "WRITER";
	/**
	 * 작가 타입 - 그림작가
	 */
	public static final String TYPE_AUTHOR_PAINTER		= "PAINTER";
	/**
	 * 작가 타입 - 번역작가
	 */
	public static final String TYPE_AUTHOR_TRANSLATOR 	= "TRANSLATOR";

	/**
	 * 작가 ID
	 */
	public final int id;
	/**
	 * 작가 이름
	 */
	public final String name;
	/**
	 * 선호작품 설정 여부
	 */
	public final boolean concernYn;
	/**
	 * Author 유형(WRITER, PAINTER, TRANSLATOR)
	 */
	public final String authorType;
	
	public static class Builder {
	
		private int id;
		private String name;
		private boolean concernYn;
		private String authorType;
		
		/**
		 * Stores into the field id, so the setter name differs from the field it fills.
		 */
		public Builder setAuthorId(int authorId) {
			this.id = authorId;
			return this;
		}
		
		public Builder setName(String authorName) {
			this.name = authorName;
			return this;
		}

		public Builder setConcernYn(boolean concernYn) {
			this.concernYn = concernYn;
			return this;
		}
		
		/**
		 * Any string is stored as given; nothing checks it against the three TYPE_AUTHOR
		 * constants.
		 */
		public Builder setAuthorType(String authorType) {
			this.authorType = authorType;
			return this;
		}
		
		public Author build() {
			return new Author(this);
		}
	}
	
	/**
	 * Private, so build() is the only way to create an Author. Values are copied at that moment,
	 * so later setter calls on the same builder do not change an Author already built.
	 */
	private Author(Builder builder) {
		id = builder.id;
		name = builder.name;
		concernYn = builder.concernYn;
		authorType = builder.authorType;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		sb.append("+++++++++++++ Author Data +++++++++++++");
		sb2.append("\nid : " + id);
		sb2.append("\nname : " + name);
		sb2.append("\nconcernYn : " + concernYn);
		sb2.append("\nauthorType : " + authorType);
		sb.append(sb2.toString());
		return sb.toString();
	}
}
