/*
 * Gathers the values that screens pass and store by name: intent extra keys, saved-setting keys,
 * request and result codes, and index constants for viewer options such as zoom, line spacing,
 * colors and page effects. A key is matched by its literal text, so two screens agree only when
 * both use the same constant. Besides fields, it holds the ScrapType and EditStatus enums and
 * getBookmarkMaxCount, whose limit depends on the build's host type at the moment of the call.
 */
package com.nhn.android.nbooks.constants;

/**
 * 임의의 설정값 또는 상수 관리
 */
public class ConfigConstants {

	/**
	 * Key strings are matched by their literal value, not by field name. Renaming a field is
	 * harmless, but editing a literal cuts off any value sent or stored under the old text.
	 */
	public static final String VIEWER_TYPE_CODE = "viewer_type_code";

	/**
	 * These are three-way flag codes. NONE_CODE (-1) lets a stored int mean neither true nor
	 * false, which a boolean cannot hold.
	 */
	public static final int TRUE_CODE = 1;
	public static final int FALSE_CODE = 0;
	public static final int NONE_CODE = -1;

	/**
	 * Destinations are chosen by value, and neither one is 0. An int left at its default of 0
	 * therefore matches neither GOTO_MYLIBRARY nor GOTO_ONLINE_STORE.
	 */
	public static final int GOTO_MYLIBRARY = 1; // 마이라이브러리로 이동
	public static final int GOTO_ONLINE_STORE = 2; // 온라인스토어로 이동

	public static final String CONFIGURATION = "viewer_configuration";

	/** 뷰어 컨트롤 자동 숨김 지연시간 */
	public static final int FISRT_CONTROL_BAR_DELAYED = 3000;
	/**
	 * This is the second, longer hide delay, 5000 against 3000 for the first, so the second hide
	 * waits 2000 longer.
	 */
	public static final int SECOND_CONTROL_BAR_DELAYED = 5000;

	public static final String RUN_BY_TITLE_END_REVIEW = "runbyTitleEndReview";

	// intent을 통해서 받의 정보 키값
	public static final String CONTENT_ID = "content_Id";
	public static final String CONTENT_TITLE = "title";
	public static final String GENRE_NO = "genre_no";
	public static final String NAVERID = "naverId";
	public static final String CONTENT_VOLUME_NAME = "volumeName";
	public static final String CONTENT_VOLUME = "volume";
	public static final String FILE_PATH = "file_path";
	public static final String ALLVOLUME_YN = "allVolumeYn";
	public static final String RUN_BY = "run_by";

	// 마이라이브러리 intent 키값
	public static final String MYLIBRARY_INTENT_RUNBY = "flag";
	public static final String MYLIBRARY_LOCK_CONTENT_PASSWORD = "password";
	
	public static final String DOWNLOADALL_YN = "downloadAllYn";
	public static final String GOTO_PREVIOUS = "gotoPrevious"; // 직전 화면으로

	public static final String IS_PREVIEW = "is_preview";
	
	/**
	 * The field name and its literal differ. Always go through this field rather than retyping the
	 * text, or the lookup will miss the stored flag.
	 */
	public static final String IS_FIRST_RUN = "is_first_run2";
	
	public static final String RUN_BY_PACKAGE_EVENT_ACTIVITY_FOR_SELFAUTH = "runbyPackageEvent";

	public static final String PAGE_NUM = "page_num";

	// 뷰어 종료사유
	public static final int FINISH_VIEWING_BY_EXPIRED_CONTENT = 501;
	// 도서 라이센스 체크 실패시 타이틀 종료 + 사유
	public static final int RUN_TITLE_END_BY_EXPIRED_CONTENT = 502;
	// 해당권의 무료분을 제외하고 마지막 페이지에 도달시 띄우는 팝업메뉴를 구분하기 위한 구분자
	public static final int RESULT_LAST_PAGE_POPUP_WITH_PREVIEW_DOWNLOAD_MODE = 505;
	

	// 해당권의 무료분을 제외하고 마지막 페이지에 도달시 띄우는 팝업메뉴를 구분하기 위한 구분자
	public static final int RESULT_LAST_PAGE_POPUP_WITH_READ_ORIGINAL_EDITION = 508;	

	/**
	 * Result codes sit in the 500s, and each value must stay unique because one value picks one
	 * outcome. Here 512, 513, 518 and 514 are declared out of numeric order, and 511 is declared
	 * further down. Check the whole range from 501 to 518 before adding a code.
	 */
	public static final int RESULT_LAST_PAGE_POPUP_AUTHOR_SEARCH = 512;
	public static final int RESULT_LAST_PAGE_POPUP_GENRE_CONTENTS_LIST = 513;
	public static final int RESULT_LAST_PAGE_POPUP_GO_ONLINE_STORE = 518;
	public static final int RESULT_GO_TO_PREVIOUS = 514;

	// 메모 저장 취소
	public static final int RESULT_MEMO_ADD_CANCEL = 509;
	// 메모 저장 확인
	public static final int RESULT_MEMO_ADD_OK = 510;
	
	// 이동 URI 검색 결과
	public static final int RESULT_MOVE_TO_URI = 517;
	
	/**
	 * 515 and 516 tell apart a table-of-contents jump by href from one by HTML index, so the
	 * receiver knows which kind of target to read.
	 */
	public static final int RESULT_TOC_MOVE_TO_HREF = 515;
	public static final int RESULT_TOC_GOTO_SPECIFIC_HTML_INDEX = 516;
	
	// 북마크와 메모목록 리스트 탭 구분하는 인덱스
	public static final int TAB_INDEX_LIST = 0;
	/**
	 * Tab indices run from 0 to TAB_COUNT - 1: 0 for the list and 1 for bookmarks. Adding a tab
	 * also requires raising TAB_COUNT.
	 */
	public static final int TAB_INDEX_BOOKMARK = 1;
	public static final int TAB_COUNT = 2;
	public static final String TAB_INDEX = "tab_index";
	
	/**
	 * Request codes are REQ_CODE_BASE plus an offset, which keeps them in the 1000s, away from the
	 * 500s result codes. REQ_CODE_NONE (-1) lies outside that range and means no request.
	 */
	public static final int REQ_CODE_NONE = -1;
	public static final int REQ_CODE_BASE = 1000;
	/**
	 * For example, REQ_CODE_EDIT_MYLIBRARY = 1000 + 2 = 1002. Offsets must stay distinct, and they
	 * are not declared in order (offset 14 appears before 12 below). Scan the whole block, up to
	 * offset 32 for REQ_CODE_COMMENT (1032), before picking a new one.
	 */
	public static final int REQ_CODE_EDIT_MYLIBRARY = REQ_CODE_BASE + 2;
	public static final int REQ_CODE_LOGIN_CHECK = REQ_CODE_BASE + 3;
	public static final int REQ_CODE_EDIT_DOWNLOAD = REQ_CODE_BASE +4;
	public static final int REQ_CODE_BUY_FREEPASS = REQ_CODE_BASE +5;
	public static final int REQ_CODE_EDIT_FAVORITE = REQ_CODE_BASE + 6;

	public static final int REQ_CODE_PAYMENT_WEBVIEW = REQ_CODE_BASE + 7;
	public static final int REQ_CODE_MYLIBRARY_FIRST_RUNNING_VIEW_MODE = REQ_CODE_BASE + 8;
	public static final int REQ_CODE_LOGIN_FOR_SNS = REQ_CODE_BASE + 9;
	public static final int REQ_CODE_TITLEEND_HELP = REQ_CODE_BASE + 10;
	public static final int REQ_CODE_DOMAIN_RECOMM = REQ_CODE_BASE + 11;
	public static final int REQ_CODE_CONSECUTIVELY_POPUP = REQ_CODE_BASE + 14;
	public static final int REQ_CODE_LAST_PAGE_POPUP = REQ_CODE_BASE + 12;
	
	public static final int REQ_CODE_BOOKMARK_LIST_ACTIVITY = REQ_CODE_BASE +15;
	public static final int REQ_CODE_SCRAP_LIST_ACTIVITY = REQ_CODE_BASE +16;
	public static final int REQ_CODE_MEMO_ACTIVITY = REQ_CODE_BASE +17;
	public static final int REQ_CODE_SEARCH_ACTIVITY = REQ_CODE_BASE +18;
	public static final int REQ_CODE_VIEWER_DOWNLOAD_ACTIVITY = REQ_CODE_BASE +19;
	public static final int REQ_CODE_VIEWER_UNZIP_ACTIVITY = REQ_CODE_BASE +20;
	public static final int REQ_CODE_LOGIN = REQ_CODE_BASE +21;
	public static final int REQ_CODE_LOGIN_INFO = REQ_CODE_BASE +22;
	
	public static final int REQ_CODE_DOMAIN_TOP100 = REQ_CODE_BASE + 23;
	public static final int REQ_CODE_DOMAIN_FREE = REQ_CODE_BASE + 24;
	public static final int REQ_CODE_DOMAIN_CATEGORY = REQ_CODE_BASE + 25;
	public static final int REQ_CODE_DOMAIN_SERIAL = REQ_CODE_BASE + 26;
	// 전권보기화면에서 '첫권 보러가기' 복귀 코드
	public static final int REQ_CODE_SEE_FIRST_VOL = REQ_CODE_BASE + 27;
	public static final int REQ_CODE_TRAILER_VIEWER = REQ_CODE_BASE + 28;
	public static final int REQ_CODE_GO_COUPONBOX = REQ_CODE_BASE + 29;
	public static final int REQ_CODE_ADULT_AUTH = REQ_CODE_BASE + 30;
	public static final int REQ_CODE_QUICKMENU = REQ_CODE_BASE + 31;
	public static final int REQ_CODE_COMMENT = REQ_CODE_BASE + 32;
	
	/**
	 * Open modes are ints from 0 to 7, read under the OPEN_MODE key. OPENMODE_PAY takes 0, so an
	 * int read with a default of 0 falls back to the paid mode.
	 */
	public static final String OPEN_MODE = "open_mode";
	public static final int OPENMODE_PAY = 0;
	public static final int OPENMODE_FREE = 1;
	public static final int OPENMODE_PREVIEW = 2;
	public static final int OPENMODE_CONTINUALLY = 3;
	public static final int OPENMODE_DOWNLOAD = 4;
	public static final int OPENMODE_PREVIEW_DOWNLOAD = 5;
	public static final int OPENMODE_PREVIEW_CONTINUALLY = 6;
	public static final int OPENMODE_EXTERNAL = 7;	// 외부 업체로부터 받은 컨텐츠를 보는 모드
	
	public static final String SERVICE_TYPE = "service_type";
	
	/**
	 * Content kinds are plain ints from 0 to 6 rather than an enum, so nothing stops an
	 * out-of-range value. Range checks are left to the caller.
	 */
	public static final int POCKET_VIEW_COMIC = 0;
	public static final int POCKET_VIEW_MAGAZINE = 1;
	public static final int POCKET_VIEW_CATALOG = 2;
	public static final int POCKET_VIEW_NOVEL = 3;
	public static final int POCKET_VIEW_COMIC_MAGAZINE = 4;
	public static final int POCKET_VIEW_EBOOK = 5;
	public static final int POCKET_VIEW_CARDBOOK = 6;

	// 카탈로그용 Zoom 레벨.
	// 카탈로그용 저장 변수 -----------------------------------------------------------------------------------------------
	public static final String CATALOG_ZOOM_LEVEL_STR = "catalog_zoom_level";
	public static final String MAGAZINE_ZOOM_LEVEL_STR = "magazine_zoom_level";
	public static final String COMIC_ZOOM_LEVEL_STR = "comic_zoom_level";
	public static final String COMIC_TRANSITION_STR = "comic_transition_type";
	
	// =============
	// EPUB 뷰어 설정용 보조 문자열들
	// ==============
	public static final String IS_VIEW_TYPE_FIXED = "isViewTypeFixed";
	public static final String DRM_TYPE = "drmType";
	public static final String ORIENTATION = "orientation";	
	public static final String EXPERIENCE_EDITION_YN = "experienceYn";
	public static final String LICENSE_YN = "licenseYn";
	public static final String AGENDA_EXISTENCE = "agendaExistence";
	public static final String DEFAULT_CONTENT_YN = "defaultContentYn";
	public static final String ORIGINAL_EDITION_CONTENT_ID = "originalEditionId";
	public static final int ORIGINAL = 2;
	
	// EPUB 뷰어 설정 스크랩의 종류
	public static enum ScrapType
	{
		/**
		 * Each scrap type carries text equal to its constant name, and toString returns that text.
		 * A constant can be renamed without changing the string it prints.
		 */
		BOOKMARK("BOOKMARK"),
		HIGHLIGHT("HIGHLIGHT"),
		MEMO("MEMO");
		
		private final String text;
		
		private ScrapType(String text) {
			this.text = text;
		}
		
		@Override
		public String toString() {
			return text;
		}
	};
	public static final String SERIAL_YN = "serialYn";
	public static final String SERVICE_CONTENTS_FILE_TYPE = "serviceContentsFileType";
	
	public static final String SEARCH_SHARE_FIRST_RUN = "search_share_first_run";

	// EPUB 뷰어 설정 저장 변수 -----------------------------------------------------------------------------------------------
	public static final String EPUB_VERSION_STR = "epub_version";
	public static final String EPUB_SCRAP_URI = "epub_scrap_uri";
	public static final String EPUB_FONT_TYPE_STR = "epub_font_type";
	public static final String EPUB_TRANSITION_TYPE_STR = "epub_transition_type";
	public static final String EPUB_FIXED_TRANSITION_TYPE_STR = "epub_fixed_transition_type";
	public static final String EPUB_FONT_BACKGROUND_COLOR_STR = "epub_font_background_color";
	public static final String EPUB_ZOOM_LEVEL_STR = "epub_zoom_level";
	public static final String EPUB_BRIGHTNESS_LEVEL_STR = "epub_brightness_level";
	public static final String EPUB_LINE_SPACING_LEVEL_STR = "epub_line_spacing_level";
	public static final String EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL = "epub_used_system_default_brightness_level";
	public static final String SUPPORT_OPTION_MENU = "support_option_menu";
	public static final String SUPPORT_LANDSCAPE = "support_landscape";
	public static final String EPUB_ZOOM_INDEX_STR = "epub_zoom_index";
	public static final String CARDVIEWER_STYLE_VERSION_STR = "cardviewer_style_version";
	
	// 웹툰 확인
	public static final String IS_WEBTOON = "isWebtoon";

	// Epub3정보
	public static final String EPUB3_FONT_TYPE_STR = "epub3_font_type";
	public static final String EPUB3_FIXED_FIRST_RUN = "epub3_fixed_first_run";
	public static final String EPUB3_REFLOW_TOC_HREF = "epub3_reflow_toc_href";
	public static final String EPUB3_FIXED_TOC_HTML_INDEX = "epub3_fixed_toc_html_index";
	public static final String EPUB3_FIXED_TYPE = "epub3_fixed_type";
	public static final String VOLUME_KEY_USED_STR = "volume_key_used";
	public static final String ORIENTATION_FIXED_STR = "orientation_fixed";
	public static final String SEARCH_TEXT = "search_text";
	
	// 카드북 구매했었는지 판별하기 위한 첫실행 여부 판별
	public static final String CARDBOOK_FIRST_RUN = "cardbook_first_run";
	
	public static final String CARDBOOK_SCRAP_URI = "cardbook_scrap_uri";
	
	// 카드북 카드 조회용
	public static final String EPUB_SEARCH_PATTERN = "search_pattern";
	
	public static final String PREVIEW_END_PAGE = "preview_end_page";

	/**
	 * This result code is declared apart from the others. Its value 511 falls between 510 and 512
	 * above, so include it when checking for collisions.
	 */
	public static final int RESULT_SEARCH_RESULT_SELECTED = 511;
	
	public static final String IS_DETAIL_PAGE = "is_detail_page";

	// EPUB 하이라이트/메모기능의 사용 가이드를 위한 고정형 첫 읽기 여부
	public static final String EPUB_HIGHLIGHT_MEMO_FIRST_RUN = "epub_highlight_memo_first_run";

	// EPUB 사용 가이드 종류
	public static final int EPUB_USE_GUIDE_HIGHLIGHT_AND_SCRAP = 0;
	public static final int EPUB_USE_GUIDE_HIGHLIGHT = 1;
	public static final int EPUB_USE_GUIDE_FIXED = 2;
	
	public static final String BOOKMARK_TYPE = "bookmark_type";
	/**
	 * Compare these with equals, not ==. Strings read back from storage or intents can be
	 * different objects from these literals even when their text matches.
	 */
	public static final String LEND = "LEND";
	public static final String BUY = "BUY";
	public static final String DONE = "DONE";
	
	public static final String VIEW_PAGE = "view_page";

	// -----------------------------------------------------------------------------------------------	
	public static final String VIEW_TYPE = "view_type";

	// 보기 방식
	public static final int VIEW_TYPE_COUNT = 2;
	/**
	 * View types are indices 0 and 1, kept below VIEW_TYPE_COUNT (2).
	 */
	public static final int VIEW_TYPE_PAGE = 0;
	public static final int VIEW_TYPE_SCROLL = 1;

	// 뷰어 설정 메뉴와 값
	public static final int VIEW_SETTING_MENU_ORIENTATION_FIX = 0;
	public static final int VIEW_SETTING_MENU_VOLUME_KEY = 1;
	/**
	 * Two groups share numbers. VALUE_OFF and VALUE_ON are 0 and 1 for either menu. The ORENTATION
	 * and VOLUMEKEY codes fold menu and state into one value from 0 to 3. ORENTATION_ON is 0, the
	 * same as VALUE_OFF, so never mix values from the two groups.
	 */
	public static final int VIEW_SETTING_VALUE_OFF = 0;
	public static final int VIEW_SETTING_VALUE_ON = 1;
	public static final int VIEW_SETTING_ORENTATION_ON = 0;
	public static final int VIEW_SETTING_ORENTATION_OFF = 1;
	public static final int VIEW_SETTING_VOLUMEKEY_ON = 2;
	public static final int VIEW_SETTING_VOLUMEKEY_OFF = 3;

	/** 첫 책 open시 main Content Item Limited Count 설정 */
	public static final int SHARED_MAIN_CONTENT_LIMITED_COUNT = 800;

	/** search item의 string type 문구 제한 갯수 */
	public static final int SHARED_MAIN_CONTENT_STRING_LIMITED_LENGTH = 400;

	public static final int TITLE_END_LIST_DEFAULT_SIZE = 20;

	// ===============================
	// 뷰어 테마 관련
	// ===============================
	// 글꼴 
	public static final int FONT_TYPE_COUNT = 3;
	public static final int NANUM_GOTHIC = 0; @SuppressWarnings("unused")
	public static final int NANUM_MYUNGJO = 1;

	// 줄간격(비율)
	public static final int LINE_SPACING_LEVEL_COUNT = 5;
	/**
	 * These are indices, not percentages: LINE_SPACING_LEVEL_110 is 2. Valid values run from 0 to
	 * 4, below LINE_SPACING_LEVEL_COUNT (5).
	 */
	public static final int LINE_SPACING_LEVEL_90 = 0;
	public static final int LINE_SPACING_LEVEL_100 = 1;
	public static final int LINE_SPACING_LEVEL_110 = 2;
	public static final int LINE_SPACING_LEVEL_120 = 3;
	public static final int LINE_SPACING_LEVEL_130 = 4;

	// 글자배율
	public static final int ZOOM_LEVEL_COUNT = 7;
	/**
	 * ZOOM_LEVEL_n holds n - 1. For example, ZOOM_LEVEL_7 is 6, the last index below
	 * ZOOM_LEVEL_COUNT (7).
	 */
	public static final int ZOOM_LEVEL_1 = 0;
	public static final int ZOOM_LEVEL_2 = 1;
	public static final int ZOOM_LEVEL_3 = 2;
	public static final int ZOOM_LEVEL_4 = 3;
	public static final int ZOOM_LEVEL_5 = 4;
	public static final int ZOOM_LEVEL_6 = 5;
	public static final int ZOOM_LEVEL_7 = 6;

	// 배경색
	public static final int BG_COLOR_COUNT = 3;
	public static final int BLACK_ON_WHITE = 0;
	public static final int WHITE_ON_BLACK = 1; @SuppressWarnings("unused")
	public static final int BLACK_ON_SEPIA = 2;

	// 페이지 회전 애니메이션 효과
	public static final int PAGE_FLIP_EFFECT_COUNT = 5;
	/**
	 * Effect indices run from 0 to 4. PAGE_FLIP_SCROLL_VIEW (4) takes the last slot within
	 * PAGE_FLIP_EFFECT_COUNT (5).
	 */
	public static final int PAGE_FLIP_EFFECT_NO = 0;
	public static final int PAGE_FLIP_EFFECT_FADE_IN = 1;
	public static final int PAGE_FLIP_EFFECT_SLIDE = 2;
	public static final int PAGE_FLIP_EFFECT_3D = 3;
	public static final int PAGE_FLIP_SCROLL_VIEW = 4;
	/** 이미지 클릭후 확대상태에서 이전~다음 페이지로 이동시 (page Flip) */
	public static final String STRAIGHT_MODE_STR = "straight_mode";
	/**
	 * Animation modes 0 to 6 are a separate set from the page flip effects above, even though both
	 * start at 0. Never store a value from one set where the other is expected.
	 */
	public static final int ANIMATION_DEFAULT_MODE = 0;
	public static final int ANIMATION_STRAIGHT_TOP_MODE = 1;
	public static final int ANIMATION_STRAIGHT_BOTTOM_MODE = 2;
	public static final int ANIMATION_STRAIGHT_TOP_ONLY_MODE = 3;
	public static final int ANIMATION_STRAIGHT_BOTTOM_ONLY_MODE = 4;
	public static final int ANIMATION_POPUP_MODE = 5; 
	public static final int ANIMATION_TOOLBAR_ONLY_MODE = 6;
	
	
	// 팝업 모드 (대여 / 영구)
	public static final int POPUP_LENDING_MODE = 0;
	public static final int POPUP_EVERLASTING_MODE = 1;
	
	public static final int REQTHUMB_ONSCROLL_INTERVAL = 50;

	// nClicks 통계 코드
	public static final String APPWIDGET_NCLICKS = "appWidgetNClicks";
	public static final int NCLICKS_BOOKMARK_LIST = 0;
	public static final int NCLICKS_BOOKMARK_CONTROL = 1;
	public static final int NCLICKS_PAGE_MOVE = 2;
	public static final int NCLICKS_PRE_PAGE = 3;
	public static final int NCLICKS_NEXT_PAGE = 4;
	public static final int NCLICKS_SERVER_SYNC = 5;
	public static final int NCLICKS_VIEWER_SET = 6;
	public static final int NCLICKS_ROTATE_ON = 8;
	public static final int NCLICKS_ROTATE_OFF = 9;
	public static final int NCLICKS_VOLUME_ON = 10;
	public static final int NCLICKS_VOLUME_OFF = 11;
	public static final int NCLICKS_VOLUME_UP = 12;
	public static final int NCLICKS_VOLUME_DOWN = 13;
	
	// 북마크 max 개수 체크
	public static int getBookmarkMaxCount() {
		// HOST_TYPE is a non-final static, so it is read on every call. DEV, DEV2 and QA fall
		// through to return 100, and any other type breaks out to 10000. With HOST_TYPE set from
		// valueOf("GATEWAY"), the default branch runs and the result is 10000. A null HOST_TYPE
		// throws NullPointerException at the switch.
		switch (NaverBooksBuild.HOST_TYPE) {
		case DEV:
		case DEV2:
		case QA:
			return 100;
		default:
			break;
		}

		return 10000;
	}
	
	/** 시스템 기본 밝기를 사용함을 나타내는 값 */
	public static final float SYSTEM_DEFAULT_BRIGHTNESS_LEVEL = -1.0f;

	public enum EditStatus
	{
		ADD,
		REMOVE
	};	
	
	public static final double CARDBOOK_DOWNLOAD_EXTRA_SIZE = 2.3;
	public static final double CARDBOOK_VIEWER_EXTRA_SIZE = 1.3;
	
}
