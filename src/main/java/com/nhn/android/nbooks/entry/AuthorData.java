/*
 * Immutable record pairing an author (id, name and total content count) with one content's id and
 * title. Callers chain the Builder setters and call build(), which copies each value into a final
 * field. Unset ints read 0 and unset strings read null. toString prints a header and then one
 * tagged line per field.
 */
package com.nhn.android.nbooks.entry;

public class AuthorData {

	/**
	 * 작가 ID.
	 */
	public final int authorId;

	/**
	 * 작가 이름.
	 */
	public final String authorName;

	/**
	 * 작가의 총 컨텐츠 권수.
	 */
	public final int contentCount;

	/**
	 * 컨텐츠 아이디.
	 */
	public final int contentId;

	/**
	 * 컨텐츠 제목.
	 */
	public final String title;

	/**
	 * Build() may be called more than once. Each call returns a new, independent AuthorData
	 * holding the builder's values at that moment.
	 */
	public static class Builder {

		private int authorId;

		private String authorName;

		private int contentCount;

		private int contentId;

		private String title;

		public Builder setAuthorId(int authorId) {
			this.authorId = authorId;
			return this;
		}

		public Builder setAuthorName(String authorName) {
			this.authorName = authorName;
			return this;
		}

		public Builder setContentCount(int contentCount) {
			this.contentCount = contentCount;
			return this;
		}

		public Builder setContentId(int contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public AuthorData build() {
			return new AuthorData(this);
		}
	}

	/**
	 * 빌더에 의해서만 생성이 가능함.
	 * 
	 * @param builder
	 */
	private AuthorData(Builder builder) {
		// Plain field-by-field copy. Nothing is validated, so a negative contentCount or a null
		// title passes through unchanged.
		this.authorId = builder.authorId;
		this.authorName = builder.authorName;
		this.contentCount = builder.contentCount;
		this.contentId = builder.contentId;
		this.title = builder.title;
	}

	/**
	 * 디버그용
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ AuthorData +++++++++++++\n");
		sb.append("[NAVERBOOKS] authorId : " + authorId + "\n");
		sb.append("[NAVERBOOKS] authorName : " + authorName + "\n");
		sb.append("[NAVERBOOKS] contentCount : " + contentCount + "\n");
		sb.append("[NAVERBOOKS] contentId : " + contentId + "\n");
		sb.append("[NAVERBOOKS] title : " + title + "\n");
		return sb.toString();
	}
}
