/*
 * Represents one bookmark, highlight or memo as final fields filled from its Builder; only the
 * selected flag can change after build(). toString writes the record as a <scrap> XML fragment:
 * the type and its text elements, then location, lastUpdate, percent, tocIdx and a delYn flag.
 * Text goes into CDATA sections after escapeCdata splits any "]]>" inside, and formatDate formats
 * the timestamp. contentId, chapterName, pageLabel, positionIndex, shared and bookmarkUri stay on
 * the object but are not written to that XML.
 */
package old.com.nhn.android.nbooks.viewer.entry;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import old.com.nhn.android.nbooks.constants.ConfigConstants;

/**
 * 포켓뷰어 책갈피/형광펜/메모
 */
public class PocketViewerScrap {

	public final int contentId;
	public final ConfigConstants.ScrapType type;
	public final String chapterName;
	public final int tocIdx;
	public final String pageLabel;
	public final int positionIndex;
	public final int percent;
	public final String location;
	public final String highlightText;
	public final String memo;
	public final long lastUpdate;
	public final boolean shared;
	public final ConfigConstants.EditStatus status;
	public final String bookmarkUri;
	/**
	 * The builder does not set this; it starts false and changes only through setSelected.
	 */
	private boolean selected;

	private PocketViewerScrap(Builder builder) {
		contentId = Builder.getContentId(builder);
		positionIndex = Builder.getPositionIndex(builder);
		percent = Builder.getPercent(builder);
		tocIdx = Builder.getTocIdx(builder);
		lastUpdate = Builder.getLastUpdate(builder);
		shared = Builder.getShared(builder);

		chapterName = Builder.getChapterName(builder);
		location = Builder.getLocation(builder);
		bookmarkUri = Builder.getBookmarkUri(builder);
		highlightText = Builder.getHighlightText(builder);
		memo = Builder.getMemo(builder);
		pageLabel = Builder.getPageLabel(builder);

		type = Builder.getType(builder);
		status = Builder.getStatus(builder);
	}

	private String formatDate(long time){
		Date date = new Date(time);
		// Builds a new formatter on each call and uses the device default time zone. Z prints the
		// offset without a colon, e.g. 0 ms in UTC becomes 1970-01-01T00:00:00+0000.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA);
		return sdf.format(date);
	}

	/**
	 * CDATA 안에 "]]>"가 들어가면 섹션을 나눠서 그대로 유지되도록 한다
	 */
	private static String escapeCdata(String text){
		if (text == null) {
			return null;
		}
		// Example: a]]>b becomes a]]]]><![CDATA[>b, so inside <![CDATA[...]]> the reader joins a]]
		// and >b back into a]]>b. Null passes through as null.
		return text.replace("]]>", "]]]]><![CDATA[>");
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public static class Builder {
		private int positionIndex;
		private int contentId;
		private int percent;
		private long lastUpdate;
		private String bookmarkUri;
		private String chapterName;
		private String location;
		private String memo;
		private String highlightText;
		private String pageLabel;
		/**
		 * tocIdx starts at -1 while the other ints start at 0. type and status start null, and
		 * toString switches on both, so a scrap built without them throws NullPointerException
		 * there.
		 */
		private int tocIdx = -1;
		private boolean shared;
		private ConfigConstants.ScrapType type;
		private ConfigConstants.EditStatus status;

		public Builder(){

		}

		static int getPositionIndex(Builder builder) {
			return builder.positionIndex;
		}

		static int getPercent(Builder builder) {
			return builder.percent;
		}

		static int getTocIdx(Builder builder) {
			return builder.tocIdx;
		}

		static int getContentId(Builder builder) {
			return builder.contentId;
		}

		static long getLastUpdate(Builder builder) {
			return builder.lastUpdate;
		}

		static boolean getShared(Builder builder) {
			return builder.shared;
		}

		static String getBookmarkUri(Builder builder) {
			return builder.bookmarkUri;
		}

		static String getChapterName(Builder builder) {
			return builder.chapterName;
		}

		static String getLocation(Builder builder) {
			return builder.location;
		}

		static String getHighlightText(Builder builder) {
			return builder.highlightText;
		}

		static String getMemo(Builder builder) {
			return builder.memo;
		}

		static String getPageLabel(Builder builder) {
			return builder.pageLabel;
		}

		static ConfigConstants.ScrapType getType(Builder builder) {
			return builder.type;
		}

		static ConfigConstants.EditStatus getStatus(Builder builder) {
			return builder.status;
		}

		public Builder setPageLabel(String value) {
			pageLabel = value;
			return this;
		}

		public Builder setBookmarkUri(String value) {
			bookmarkUri = value;
			return this;
		}

		public Builder setPositionIndex(int value) {
			positionIndex = value;
			return this;
		}

		/**
		 * Each call makes a new scrap from the builder's current values; the builder can then be
		 * changed and reused.
		 */
		public PocketViewerScrap build(){
			return new PocketViewerScrap(this);
		}

		public Builder setContentId(int value){
			contentId = value;
			return this;
		}

		public Builder setHighlightText(String text){
			highlightText = text;
			return this;
		}

		public Builder setMemo(String text){
			memo = text;
			return this;
		}

		public Builder setPercent(int value){
			percent = value;
			return this;
		}

		public Builder setLastUpdate(long value){
			lastUpdate = value;
			return this;
		}

		public Builder setType(ConfigConstants.ScrapType value){
			type = value;
			return this;
		}

		public Builder setLocation(String value){
			location = value;
			return this;
		}

		public Builder setChapterName(String value){
			chapterName = value;
			return this;
		}

		public Builder setStatus(ConfigConstants.EditStatus value){
			status = value;
			return this;
		}

		public Builder setShared(boolean value){
			shared = value;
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

		sb.append("<scrap>");

		// HIGHLIGHT writes the highlight text and an empty memo. MEMO writes the memo first and
		// then the highlight text. Any other type, BOOKMARK included, is labelled BOOKMARK.
		switch (type){
			case HIGHLIGHT:
				sb.append("<type>" + ConfigConstants.ScrapType.HIGHLIGHT.toString() + "</type>");

				// TextUtils.isEmpty treats null and "" alike, so either gives a self-closing
				// <highlightText/>.
				if (TextUtils.isEmpty(highlightText)) {
					sb.append("<highlightText/>");
				}else{
					sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
				}
				sb.append("<memo/>");
				break;
			case MEMO:
				sb.append("<type>" + ConfigConstants.ScrapType.MEMO.toString() + "</type>");

				if (TextUtils.isEmpty(memo)) {
					sb.append("<memo/>");
				}else{
					sb.append("<memo><![CDATA[" + escapeCdata(memo) + "]]></memo>");
				}

				if (TextUtils.isEmpty(highlightText)) {
					sb.append("<highlightText/>");
				}else{
					sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
				}

				break;
			case BOOKMARK:
			default:
				sb.append("<type>" + ConfigConstants.ScrapType.BOOKMARK.toString() + "</type>");

				if (TextUtils.isEmpty(highlightText)) {
					sb.append("<highlightText/>");
				}else{
					sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
				}
				sb.append("<memo/>");
				break;
		}

		// Location is always wrapped, even when null: escapeCdata returns null and concatenation
		// writes the text null inside the CDATA section.
		sb.append("<location><![CDATA[" + escapeCdata(location) + "]]></location>");
		// Uses the millisecond value as is, so a lastUpdate never set prints the epoch instant.
		sb.append("<lastUpdate>" + formatDate(lastUpdate) + "</lastUpdate>");
		sb.append("<percent>" + percent + "</percent>");
		sb.append("<tocIdx>" + tocIdx + "</tocIdx>");

		// Only REMOVE yields Y; every other status yields N.
		switch (status) {
			case REMOVE:
				sb.append("<delYn>Y</delYn>");
				break;
			default:
				sb.append("<delYn>N</delYn>");
				break;
		}

		sb.append("</scrap>");

		return sb.toString();
	}
}
