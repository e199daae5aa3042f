package com.nhn.android.nbooks.entry;

public class AutoSearchItem {
	
	/*
	 * 자동완성 + 부가 버튼 (숨기기, 작용 취소)를 위해 type 정보를 세팅한다. 
	 * content : 일반 작품 아이템
	 * otherArts : "작가 이름 다른 작품 모두 검색" 버튼
	 * offContent : 비정상적 조회 시 비활성화 버튼 *사용 안함
	 * delete: 검색 제외 작품을 숨기기 하기 위한 버튼
	 * cancel : 검색 제외 작품 숨기기 취소 버튼
	 * 
	 * name & type table
	 * content : 0
	 * otherArts : 1
	 * offContent : 2
	 * delete: 3
	 * cancel: 4
	 */
	
	/**
	 * 키워드 (작품명)
	 */
	public final String keyword;
	
	/**
	 * 컨텐츠의 고유번호
	 */
	public final String contentsNo;
	
	/**
	 * NE(네이버북스), WN(웹노블), GU(게임)
	 */
	public final String category;
	
	/**
	 * 비노출 대상인지에 대한 별도 리소스 관리
	 */
	public final boolean isInvisibleContent;
	
	/**
	 * 아이템 타입. 기본값 0.
	 */
	public final int type;
	
	
	public static class Builder {
		
		private String keyword;
		private String contentsNo;
		private String category;
		private boolean isInvisibleContent;
		/**
		 * Left at 0 unless set, which the type table above maps to content.
		 */
		private int type;
		
		public Builder setKeyword(String keyword) {
			this.keyword = keyword;
			return this;
		}
		
		/**
		 * The content number is kept as a String.
		 */
		public Builder setContentsNo(String contentsNo) {
			this.contentsNo = contentsNo;
			return this;
		}
		
		public Builder setCategory(String category) {
			this.category = category;
			return this;
		}
		
		/**
		 * Not checked against the 0 to 4 table above.
		 */
		public Builder setType(int type) {
			this.type = type;
			return this;
		}
		
		/**
		 * Only the exact string "Y" gives true. null, "y", "N" and "" all give false.
		 */
		public Builder setIsInvisibleContent(String isInvisibleContent) {
			if("Y".equals(isInvisibleContent)) {
				this.isInvisibleContent = true;
			} else {
				this.isInvisibleContent = false;
			}
			return this;
		}
		
		public AutoSearchItem build() {
			return new AutoSearchItem(this);
		}
	}
	
	private AutoSearchItem(Builder builder) {
		this.keyword = builder.keyword;
		this.contentsNo = builder.contentsNo;
		this.category = builder.category;
		this.isInvisibleContent = builder.isInvisibleContent;
		this.type = builder.type;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		sb.append("+++++++++++++ AutoSearchItem Data +++++++++++++");
		sb2.append("\n keyword : " + keyword);
		sb2.append("\n contentsNo : " + contentsNo);
		sb2.append("\n category : " + category);
		sb2.append("\n type : " + type);
		sb.append(sb2.toString());
		return sb.toString();
	}
}
