/*
 * String keys for stored app settings, plus integer codes for sort orders, work categories, tabs,
 * read status and list view types. Interface fields are implicitly public, static and final, so
 * any class that names or implements this interface reads them as compile-time constants.
 */
package com.nhn.android.nbooks.constants;

public interface SettingsConstants {
	public final static String 	PACKAGE_NAME = "com.nhn.android.nbooks";

	/**
	 * Name of the preferences file. A value written under a key is found again only through the
	 * same file name and the exact same key string, so changing either literal leaves earlier
	 * stored values out of reach.
	 */
	public final static String 	PREFS_NAME = "com.nhn.android.nbooks.settings";
	public final static String 	PREF_DOWNLOAD_DEFAULT = "prefs.download.content";
	
	//입력된 로그인 아이디.
	public final static String	INPUT_LOGIN_ID	= "settings.login.inputloginid";
	//네이버 로그인 이력
	public final static String	LAST_LOGIN_ID	= "settings.login.loginid";
	//자동로그인 설정 플래그
	public final static String	AUTO_LOGIN	= "settings.login.autologin";
	//페이스북 로그인 이력
	public final static String	FACEBOOK_LOGIN_ID	= "settings.login.facebook";
	public final static String	FACEBOOK_ACC_TOKEN	= "settings.login.token";
	/**
	 * Storage matches on the literal, not on the constant name, so this key sits under
	 * settings.username while its neighbours use settings.login.
	 */
	public final static String	FACEBOOK_ACC_EXPIRES	= "settings.username.expires";
	//트위터 로그인 이력
	public final static String	TWITTER_LOGIN_ID	= "settings.login.twitter";
	//자동삭제 설정 플래그
	public final static String	AUTO_DELETE	= "settings.login.autoDelete";
	public final static String	DEVICE_ID	= "settings.device.id";

	/**
	 * One last-update key per home genre; these three literals begin with "setting." rather than
	 * "settings.", and lookups must use them exactly as written.
	 */
	public final static String	HOME_GENRE_COMIC_LAST_UPDATE_TIME	= "setting.app.homegenre.comic.lastupdatetime";
	public final static String	HOME_GENRE_NOVEL_LAST_UPDATE_TIME	= "setting.app.homegenre.novel.lastupdatetime";
	public final static String	HOME_GENRE_EBOOK_LAST_UPDATE_TIME	= "setting.app.homegenre.ebook.lastupdatetime";
	
	public final static String	IS_MIGRATED_OLD_THUMBNAIL_CACHE = "settings.app.migratedOldThumbnailCache";
	
	public final static String	SERIAL_HOME_LAST_GENRE_CODE	= "settings.app.serialhome.lastgenrecode";

	// 성인이용자 여부에 따라 등급 구분
	public final static int		CONTENT_RESTRICT_AGE	= 19;
	/**
	 * Three login-related keys stored apart from LAST_LOGIN_ID and AUTO_LOGIN;
	 * CONTENT_RESTRICT_AGE just above is a plain int value, not a key.
	 */
	public final static String	LOGIN_USER_AGE			= "settings.login.userage";
	public final static String	LOGIN_CHECK				= "settings.login.logincheck";
	public final static String	LOGIN_SELF_AUTH			= "settings.login.selfAuthYn";
	
	// 새로운 배지 표시 여부
	public final static String	NEED_NEW_BADGE				= "settings.purchaseinfo.new.badge";
	//기기 모델명
	public final static String PHONE_MODEL_SK_S100 = "SK-S100";
	/**
	 * Literal model names are matched character for character, case and hyphen included; each of
	 * the two three-line groups lists variants that differ by one letter.
	 */
	public final static String PHONE_MODEL_OPTIMUS_BIG_SKT = "LG-SU6800";
	public final static String PHONE_MODEL_OPTIMUS_BIG_KT = "LG-KU6800";
	public final static String PHONE_MODEL_OPTIMUS_BIG_LGU = "LG-LU6800";
	public final static String PHONE_MODEL_MIRACH_KT = "IM-A690K";
	public final static String PHONE_MODEL_MIRACH_SKT = "IM-A690S";
	public final static String PHONE_MODEL_MIRACH_LGU = "IM-A690L";
	
	//팝업 공지에 사용될 키값
	public final static String	POPUP_NOTI_OWNER_ID			 = "settings.app.popup.ownerId";
	/**
	 * The popup notice is spread over six separate keys, so each is written and removed on its own
	 * and nothing here ties them together.
	 */
	public final static String	POPUP_NOTI_TITLE			 = "settings.app.popup.title";
	public final static String	POPUP_NOTI_BODYMESSAGE		 = "settings.app.popup.bodyMessage";
	public final static String	POPUP_NOTI_BUTTON_NAME		 = "settings.app.popup.buttonName";
	public final static String	POPUP_NOTI_BUTTON_URL		 = "settings.app.popup.buttonUrl";
	public final static String	POPUP_NOTI_EXPIRE_DATE		 = "settings.app.popup.expireDate";
	
	//책갈피
	public final static String NEED_DELETE_NOVEL_BOOKMARK = "settings.novel.needDeleteNovelBookmark";
	
	//뷰어 비정상 종료시 권수, 컨텐츠 아이디, 페이지정보를 저장
	public final static String FORCE_STOP_VOLUME = "settings.viewer.volume";
	/**
	 * Volume, content id and page are three independent keys; a saved position is whole only when
	 * all three have been written.
	 */
	public final static String FORCE_STOP_CONTENTID = "settings.viewer.contentId";
	public final static String FORCE_STOP_PAGE_NUMBER = "settings.viewer.pageNumber";
	
	public final static String	APP_FIRST_RUNNING = "settings.app.firstRunning";
	public final static String	APP_UPDATE_DOWNLOAD_PATH = "settings.app.needUpdateDownloadPath";
	public final static String  LIBRARY_CATEGORY = "settings.library.category";
	public final static String  LIBRARY_SORT = "settings.library.sort";
	public final static String  LIBRARY_VIEWTYPE = "settings.library.viewtype";
	public final static String  LIBRARY_GROUP_MODE = "settings.library.groupMode";
	public final static String  LIBRARY_BOOKMARK_TYPE = "settings.library.bookmarkType";
	public final static String  LIBRARY_VOLUME_SORT = "settings.library.volumeSort";
	public final static String	LIBRARY_SYNC_LAST_UPDATE = "settings.library.syncLastUpdate";
	
	
	public final static String	PRELOAD_INSTALLED			= "settings.preload.installed";
	public final static String	MEDIA_EJECTED				= "settings.media.ejected";
	public final static String	WIDGET_TRANSPARENCY			= "settings.app.widget.list.transparency";
	public final static String	WIDGET_THEME				= "settings.app.widget.list.theme";
	/**
	 * Permission for the mobile network and the popup about it are separate keys, so each is
	 * stored and read on its own.
	 */
	public final static String	ALLOWS_3G_NETWORK			= "settings.allow.3gNetwork";
	public final static String	ALLOWS_3G_POPUP				= "settings.allow.3gPopup";
	public final static String	NOVEL_PAGE_MOVING_EFFECT			= "settings.novel.novelPageMovingEffect";
	public final static String	DOWNLOAD_SORT_TYPE		= "settings.download.sortType";
	public final static String	DOWNLOAD_PART_SORT_TYPE	= "settings.download.partSortType";
	public final static String	DOWNLOAD_GROUPVIEW_MODE = "settings.download.groupViewMode";
	public final static String  ALLOW_SEND_INDIVIDUAL_INFO = "settings.allow.sendindividualinfo";
	public final static String  LCS_BCOOKIE = "settings.lcs.bcookie";
	
	public final static String	IS_POPUP_DISPLAYED			= "settings.app.popup.displayed";
	
	public final static String  LAST_UPDATE = "settings.download.lastUpdate";

	public final static String  UPDATE_VERSION = "settings.version.update";

	public final static String  SERVER_API_HOST_TYPE = "settings.server.api.host";

	public final static String	COUPON_LAST_UPDATE			= "settings.coupon.lastUpdate";
	public final static String	COUPON_COUNT				= "settings.coupon.count";
	
		
	public final static String  CLOSED_EVENT_NOVEL_BANNER_ID = "settings.app.home.novel.fullBannerId";
	public final static String  CLOSED_EVENT_COMIC_BANNER_ID = "settings.app.home.comic.fullBannerId";
	public final static String  CLOSED_EVENT_EBOOK_BANNER_ID = "settings.app.home.ebook.fullBannerId";
	
	
	//작품 조회 목록 UI Type
	public final static int VIEWTYPE_LIST = 0x1;	
	/**
	 * The two list UI types are distinct values, 0x1 and 0x2.
	 */
	public final static int VIEWTYPE_LOADMORE = 0x2;
	
	//작품 조회 목록 UI LoadMore Count
	public final static int LOADMORE_COUNT = 30;
		
	
	//SortOrder
	public static final int SORT_NEW = 0; 
	/**
	 * Sort codes restart at 0 in each group: SORT_NEW, SORT_SERIAL_SALES, SORT_AUTHOR_UPDATE,
	 * SORT_HASHTAG_UPDATE and SORT_WORK_UPDATE are all 0. So an int such as 2 means SORT_CHEAP,
	 * SORT_SERIAL_VIEW_COUNT or a name sort, depending on which group it belongs to. Cheap is 2 in
	 * the general group but 3 in the serial group.
	 */
	public static final int SORT_POPULAR = 1; 
	public static final int SORT_CHEAP = 2;
	public static final int SORT_EXPENSIVE = 3; 
	public static final int SORT_STAR_SCORE = 4;
	public static final int SORT_SERIAL_SALES = 0; 
	public static final int SORT_SERIAL_SERVICE_DATE = 1;
	public static final int SORT_SERIAL_VIEW_COUNT = 2; 
	public static final int SORT_SERIAL_CHEAP = 3; 
	public static final int SORT_SERIAL_EXPENSIVE = 4; 
	public static final int SORT_SERIAL_STAR_SCORE = 5; 
	public static final int SORT_AUTHOR_UPDATE = 0;
	public static final int SORT_AUTHOR_REGDATE = 1;
	public static final int SORT_AUTHOR_NAME = 2;
	public static final int SORT_HASHTAG_UPDATE = 0;
	public static final int SORT_HASHTAG_REGDATE = 1;
	public static final int SORT_HASHTAG_TITLE_NAME = 2;
	public static final int SORT_WORK_UPDATE = 0;
	public static final int SORT_WORK_REGDATE = 1;
	public static final int SORT_WORK_TITLE_NAME = 2;
	/**
	 * Direction codes also reuse 0 and 1, so only context tells them apart from criterion codes.
	 */
	public static final int SORT_ASCENDING = 0;
	public static final int SORT_DESCENDING = 1;

	//category
	public final static int CATEGORY_WORK_NOVEL = 0x01;
	/**
	 * Categories start at 1, so 0 matches none of them.
	 */
	public final static int CATEGORY_WORK_COMIC = 0x02;
	public final static int CATEGORY_WORK_EBOOK = 0x03;	
	
	//HOME TAB
	public final static int	HOME_TAB		= 0;
	public final static int	LIBRARY_TAB		= 1;
	
	/**
	 * Tab indexes skip 2; no constant here takes that value.
	 */
	public final static int	SETTING_TAB		= 3;
	
	//READ STATUS
	public final static int READ_STATUS_NEW = 0x00;
	/**
	 * Read status runs 0 for new, 1 for reading and 2 for complete.
	 */
	public final static int READ_STATUS_READING = 0x01;
	public final static int READ_STATUS_COMPLETE = 0x02;	
	
	//통합 서재 최초 실행/동기화 여부
	public final static String	COMBINE_MYLIBRARY_FIRST_RUNNING = "settings.combinemylibrary.firstRunning";
	public final static String	COMBINE_MYLIBRARY_FIRST_SYNC = "settings.combinemylibrary.firstSync";
	
	/**
	 * These three keys lack the "settings." prefix used by the stored-setting keys above.
	 */
	public final static String  CURRENT_TAB = "currentTab";
	public final static String 	SERVICE_TAB = "SERVICE_TAB";
	
	public final static String  TAB_NAME = "tabName";
	
	//나의 서재 잠금/해제 화면	
	public final static String	MYLIBRARY_LOCK_CONTENT_FIRST_RUNNING = "settings.mylibrarylockcontent.firstRunning";
	//스크롤 상단/하단 이동 초기화
	public final static String	SCROLL_TOP_BTN_FIRST_CHOICE = "settings.scrolltopbtn.firstChoice";
	/**
	 * The top and bottom scroll buttons have separate first-choice flags.
	 */
	public final static String	SCROLL_BOTTOM_BTN_FIRST_CHOICE = "settings.scrollbottombtn.firstChoice";
}
