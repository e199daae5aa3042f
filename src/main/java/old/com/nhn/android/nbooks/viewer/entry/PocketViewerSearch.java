/*
 * Holds one search hit as final fields: content file type, matched text, bookmark URI, and
 * table-of-contents, position and page indexes. Values come from the Builder, whose build() copies
 * them into a new object. toString prints them one per line between banner lines.
 */
package old.com.nhn.android.nbooks.viewer.entry;

import old.com.nhn.android.nbooks.utils.ViewerUtil;

/**
 * 포켓뷰어 검색
 */

public class PocketViewerSearch {

	public final String bookmarkUri;
	public final ViewerUtil.ServiceContentsFileType type;
	public final String text;
	public final int tocIdx;
	public final int positionIndex;
	/**
	 * pageNo and pageNoInChapter are stored separately; nothing here derives one from the other.
	 */
	public final int pageNo;
	public final int pageNoInChapter;

	private PocketViewerSearch(Builder builder){
		type = Builder.getType(builder);
		tocIdx = Builder.getTocIdx(builder);
		positionIndex = Builder.getPositionIndex(builder);
		pageNo = Builder.getPageNo(builder);
		pageNoInChapter = Builder.getPageNoInChapter(builder);
		bookmarkUri = Builder.getBookmarkUri(builder);
		text = Builder.getText(builder);
	}

	public static class Builder {

		private String bookmarkUri;
		private ViewerUtil.ServiceContentsFileType type;
		private String text;
		/**
		 * The four indexes start at -1, so any one left unset reads -1 on the hit; type, text and
		 * bookmarkUri start null.
		 */
		private int tocIdx = -1;
		private int positionIndex = -1;
		private int pageNo = -1;
		private int pageNoInChapter = -1;

		public Builder(){

		}

		static String getBookmarkUri(Builder builder) {
			return builder.bookmarkUri;
		}

		static int getPageNo(Builder builder) {
			return builder.pageNo;
		}

		static int getPageNoInChapter(Builder builder) {
			return builder.pageNoInChapter;
		}

		static int getPositionIndex(Builder builder) {
			return builder.positionIndex;
		}

		static ViewerUtil.ServiceContentsFileType getType(Builder builder) {
			return builder.type;
		}

		static String getText(Builder builder) {
			return builder.text;
		}

		static int getTocIdx(Builder builder) {
			return builder.tocIdx;
		}

		/**
		 * Copies the current values on each call, so one builder can produce several hits by
		 * changing only the fields that differ.
		 */
		public PocketViewerSearch build(){
			return new PocketViewerSearch(this);
		}

		public Builder setBookmarkUri(String value){
			bookmarkUri = value;
			return this;
		}

		public Builder setPageNo(int value){
			pageNo = value;
			return this;
		}

		public Builder setPageNoInChapter(int value){
			pageNoInChapter = value;
			return this;
		}

		public Builder setPositionIndex(int value){
			positionIndex = value;
			return this;
		}

		public Builder setType(ViewerUtil.ServiceContentsFileType value){
			type = value;
			return this;
		}

		public Builder setText(String text){
			this.text = text;
			return this;
		}

		public Builder setTocIdx(int value){
			tocIdx = value;
			return this;
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("=================== search data ===================");

		// Calls type.toString() directly, so a hit built without setType throws
		// NullPointerException here; a null text or bookmarkUri just prints as null.
		sb.append("\ntype = " + type.toString());
		sb.append("\ntocIdx = " + tocIdx);
		sb.append("\npositionIndex = " + positionIndex);
		sb.append("\npageNo = " + pageNo);
		sb.append("\npageNoInChapter = " + pageNoInChapter);
		sb.append("\nbookmarkUri = " + bookmarkUri);
		sb.append("\ntext = " + text);

		sb.append("\n===================================================");
		return sb.toString();
	}
}
