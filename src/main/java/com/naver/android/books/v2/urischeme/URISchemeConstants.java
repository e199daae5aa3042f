/*
 * Query parameter names and version limits shared by the URI scheme parsing, the version check and
 * the screen handlers.
 */
package com.naver.android.books.v2.urischeme;

public class URISchemeConstants {

	private URISchemeConstants() {
	}

	public static final int CONTENT_HIGHLIGHT_SUPPORT_VERSION = 4;

	// 처리 가능한 최고 scheme 버전
	public static final int CURRENT_SUPPORT_VERSION = 12;

	/**
	 * Required on every URI: URISchemeVersionChecker rejects a URI whose version is missing,
	 * non-numeric or above CURRENT_SUPPORT_VERSION.
	 */
	public static final String PARAM_VERSION = "version";
	/**
	 * contentId, volumeNo and collectionSequence are parsed as ints, with -1 standing for a
	 * missing or bad value.
	 */
	public static final String PARAM_CONTENTID = "contentId";
	public static final String PARAM_TABTYPE = "tabType";
	public static final String PARAM_VOLUMENO = "volumeNo";
	/**
	 * groupType and serviceType must spell an enum constant's name exactly, because they are
	 * looked up with valueOf.
	 */
	public static final String PARAM_GROUPTYPE = "groupType";
	public static final String PARAM_GROUPCODE = "groupCode";
	public static final String PARAM_EVENT_TYPE_CODE = "eventTypeCode";
	public static final String PARAM_SERVICETYPE = "serviceType";
	public static final String PARAM_COLLECTION_SEQUENCE = "collectionSequence";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_URL = "url";
	/**
	 * Read by the title-end handler to choose between the self-auth and no-auth launch.
	 */
	public static final String PARAM_ADULT_CONTENT_YN = "adultContentYn";
	public static final String PARAM_PREVIEW_YN = "previewYn";
	public static final String PARAM_SERIAL_YN = "serialYn";
	public static final String PARAM_ALL_VOLUME_YN = "allVolumeYn";
	public static final String PARAM_DOWNLOADALLYN = "downloadAllYn";
	public static final String PARAM_NAVERID = "naverId";
	/**
	 * genreNo is passed to the category screen as a raw string.
	 */
	public static final String PARAM_GENRE_NO = "genreNo";
}
