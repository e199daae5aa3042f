package com.nhn.android.nbooks.entry;

/**
 * Immutable result of Builder. Any value never set stays at the Java default: 0 for ints, null for
 * strings.
 */
public class AlsoBoughtContents {

	public final  int id;				// 콘텐츠 id
	public final  String serviceType;	// 서비스타입(NE: NBooks, WN: Webnovel)
	public final  String title;			// 제목
	public final  String thumbnailImageUrl;
										// 썸네일 이미지 URL
	public final  String writingAuthor;	// 글작가
	public final  String pictureAuthor;	// 그림작가
	public final  int isAlsoBoughtContents;
										// 동시 구매여부. 0(기본값): 구매 안함, 1: 구매함
	public final  int ageRestrictionType;
	public final  String contentsTypeCode;
								// 콘텐츠 타입(0: 일반, 5: 게임)

	private AlsoBoughtContents(Builder builder) {
		this.id = builder.id;
		this.serviceType = builder.serviceType;
		this.title = builder.title;
		this.thumbnailImageUrl = builder.thumbnailImageUrl;
		this.writingAuthor = builder.writingAuthor;
		this.pictureAuthor = builder.pictureAuthor;
		this.isAlsoBoughtContents = builder.isAlsoBoughtContents;
		this.ageRestrictionType = builder.ageRestrictionType;
		this.contentsTypeCode = builder.contentsTypeCode;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ AlsoBoughtContents Data +++++++++++++");
		sb.append("\nid : " + id);
		sb.append("\nserviceType : " + serviceType);
		sb.append("\ntitle : " + title);
		sb.append("\nthumbnailImageUrl : " + thumbnailImageUrl);
		sb.append("\nwritingAuthor : " + writingAuthor);
		sb.append("\npictureAuthor : " + pictureAuthor);
		sb.append("\nisAlsoBoughtContents : " + isAlsoBoughtContents);
		sb.append("\nageRestrictionType : " + ageRestrictionType);
		sb.append("\ncontentsTypeCode : " + contentsTypeCode);
		return sb.toString();
	}

	/**
	 * Setters return this for chaining. build() may be called more than once. Each call makes a
	 * separate instance holding the builder's current values.
	 */
	public static class Builder {

		private int id;				// 콘텐츠 id
		private String serviceType;	// 서비스타입(NE: NBooks, WN: Webnovel)
		private String title;		// 제목
		private String thumbnailImageUrl;
									// 썸네일 이미지 URL
		private String writingAuthor;
									// 글작가
		private String pictureAuthor;
									// 그림작가
		private int isAlsoBoughtContents;
									// 동시 구매여부. 0(기본값): 구매 안함, 1: 구매함
		private int ageRestrictionType;
									// 콘텐츠 연령 제한 타입
										// 0: 모든 고객 허용
										// 14: 14세 이상 허용
										// 18: 성인만 허용
										// 19: 라이트 노벨 잠금해제 동의 원하는 경우

		private String contentsTypeCode;		// 콘텐츠 타입(0: 일반, 5: 게임)
		
		public Builder setId(int id) {
			this.id = id;
			return this;
		}

		public Builder setServiceType(String serviceType) {
			this.serviceType = serviceType;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setThumbnailImageUrl(String thumbnailImageUrl) {
			this.thumbnailImageUrl = thumbnailImageUrl;
			return this;
		}

		public Builder setWritingAuthor(String writingAuthor) {
			this.writingAuthor = writingAuthor;
			return this;
		}

		public Builder setPictureAuthor(String pictureAuthor) {
			this.pictureAuthor = pictureAuthor;
			return this;
		}

		/**
		 * This is an int flag, not a boolean. Values other than 0 and 1 are stored as given,
		 * unchecked.
		 */
		public Builder setIsAlsoBoughtContents(int isAlsoBoughtContents) {
			this.isAlsoBoughtContents = isAlsoBoughtContents;
			return this;
		}

		/**
		 * Stored unchecked. If never set it stays 0, which the field comment reads as open to all
		 * customers.
		 */
		public Builder setAgeRestrictionType(int ageRestrictionType) {
			this.ageRestrictionType = ageRestrictionType;
			return this;
		}

		/**
		 * The code is kept as a String even though its values are digits, so compare against "0"
		 * or "5", not 0 or 5.
		 */
		public Builder setContentsTypeCode(String contentsTypeCode) {
			this.contentsTypeCode = contentsTypeCode;
			return this;
		}

		public AlsoBoughtContents build() {
			return new AlsoBoughtContents(this);
		}

	}
}
