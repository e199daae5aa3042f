package com.nhn.android.nbooks.utils;

import android.os.Debug;
import android.util.Log;

/**
 * Timestamp 기록전용 로그
 * define에 정의된 keyword를 사용권장
 */
public class TimeStampLog {

	/**
	 * Every stamp method below has an empty body, so none of these keys or helpers produce output
	 * as the class stands.
	 */
	private final static String TAG = "Naverbooks_TS";

	//request
	public final static String REQUEST = "REQ";
	//response
	public final static String RESPONSE = "RES";
	//display
	public final static String DISPLAY = "DSP";

	//action(로딩이미지)
	public final static String ACTION = "ACT";

	//베스트100-웹툰
	public final static String TOP100_COMIC = "TOPCOMIC";
	//베스트100-소설
	public final static String TOP100_NOVEL = "TOPNOVEL";
	//베스트100-잡지
	public final static String TOP100_MAGAZINE = "TOPMAGAZ";
	//베스트100-전자책
	public final static String TOP100_CATALOG = "TOPCATAL";

	//reco 콘텐츠 상세-웹툰
	public final static String RECOMMEND_COMIC = "RECCOMIC";
	//reco 콘텐츠 상세-소설
	public final static String RECOMMEND_NOVEL = "RECNOVEL";
	//reco 콘텐츠 상세-잡지
	public final static String RECOMMEND_MAGAZINE = "RECMAGAZ";
	//reco 콘텐츠 상세-전자책
	public final static String RECOMMEND_CATALOG = "RECCATAL";

	//홈 콘텐츠 리스트 클릭
	public final static String HOME_CONTENT = "HOMECONT";

	//즐겨찾기 콘텐츠 리스트
	public final static String FAVORITE_CONTENTLIST = "FAVORITE";

	//카테고리 리스트-웹툰
	public final static String CATEGORYLIST_COMIC = "CGLCOMIC";
	//카테고리 리스트-소설
	public final static String CATEGORYLIST_NOVEL = "CGLNOVEL";
	//카테고리 리스트-잡지
	public final static String CATEGORYLIST_MAGAZINE = "CGLMAGAZ";
	//카테고리 리스트-전자책
	public final static String CATEGORYLIST_CATALOG = "CGLCATAL";

	//카테고리 콘텐츠 클릭-웹툰
	public final static String CATEGORYCONTENT_COMIC = "CCLCOMIC";
	//카테고리 콘텐츠 클릭-소설
	public final static String CATEGORYCONTENT_NOVEL = "CCLNOVEL";
	//카테고리 콘텐츠 클릭-잡지
	public final static String CATEGORYCONTENT_MAGAZINE = "CCLMAGAZ";
	//카테고리 콘텐츠 클릭-전자책
	public final static String CATEGORYCONTENT_CATALOG = "CCLCATAL";

	//콘텐츠 상세+회차 정보 리스트-웹툰
	public final static String DETAILCONTENT_COMIC = "DTCCOMIC";
	//콘텐츠 상세+회차 정보 리스트-소설
	public final static String DETAILCONTENT_NOVEL = "DTCNOVEL";
	//콘텐츠 상세+회차 정보 리스트-잡지
	public final static String DETAILCONTENT_MAGAZINE = "DTCMAGAZ";
	//콘텐츠 상세+회차 정보 리스트-전자책
	public final static String DETAILCONTENT_CATALOG = "DTCCATAL";

	// 다운로드 버튼 클릭
    public final static String DOWNLOADONE = "DOWNLOADONE";
    public final static String DOWNLOADALL = "DOWNLOADALL";
    public final static String BUYALL = "BUGALL";
    // 구매 버튼 클릭
    public final static String BUYONE = "BUYONE";

	//구매 리스트 조회
	public final static String BUYCONTENT_DATALIST = "BUYDLIST";
	//내서재 북마크
	public final static String BOOKMARKVIEW = "BOOKMARKVIEW";
	//콘텐츠 내 정보
	public final static String MYINFO = "MYINFO__";
	//결제 정보
	public final static String PAYMENTINFO = "PAYMENTINFO__";

	//공지
	public final static String NOTICE = "NOTICE";
	//로그인
	public final static String LOGIN = "LOGIN";

	//만화 뷰어 북마크 이동
	public final static String BOOKMARKMOVE_CARTOON = "BOOKMARKMOVE_CARTOON";
	//만화 뷰어 컨트롤 이동
	public final static String VIEWERCONTOLERMOVE = "VIEWERCONTOLERMOVE";
	//만화 뷰어 에피소드 다음화 전환
	public final static String NEXTVOLUMEVIEW = "NEXTVOLUMEVIEW";

	//만화 뷰어 다운로드 된 에피소드 다음화 전환
	public final static String NEXTVOLUMEVIEW_DOWNLOADED = "NEXTVOLUMEVIEW_DOWNLOADED";
	//소설 뷰어 다음 페이지 전환
	public final static String NEXTPAGETAP_EPUB = "NEXTPAGETAP_EPUB";

	//만화 뷰어 다음 페이지 전환
	public final static String NEXTPAGETAP_CARTOON = "NEXTPAGETAP_CARTOON";
	//소설 글자 사이즈 변경
	public final static String FONTSIZECHANGE = "FONTSIZECHANGE";
	//소설 흐림 해제 버튼 터치
	public final static String EXTRAINFO = "EXTRAINFO";

	//작품 검색
    public final static String SERARCH = "SEARCH_REQ";
	//작품 검색 기록 삭제
    public final static String SERARCH_DELALL = "SEARCH_DELALL";
    
    
	//이벤트코인
	public final static String EVENTCOIN = "EVENTCOIN";
	//이벤트코인체크
	public final static String EVENTCOIN_CHECK = "EVENTCOINCHECK";

	//Thumbnail
	public final static String THUMBNAIL = "THUMBNAIL";


	private static void print(String message) {
		// Logs at error level under TAG, so the lines appear under any log filter that includes
		// errors.
		Log.e(TAG, message);
	}

	private static String getCurrentTimeString() {
		String timeString;
		// Wall-clock milliseconds with an "ms" suffix.
		timeString = String.valueOf(System.currentTimeMillis()) + "ms";

		return timeString;
	}

	private static String getUsedMemoryAmount() {
		String usage;
		long vmTotal, vmFree, vmUsed, nativeUsed;
		double usedMem;

		vmTotal = Runtime.getRuntime().totalMemory();
		vmFree = Runtime.getRuntime().freeMemory();
		// Java heap in use is the heap reserved so far minus its free part; native heap
		// allocations are added on top.
		vmUsed = vmTotal - vmFree;

		nativeUsed = Debug.getNativeHeapAllocatedSize();

		// Bytes to megabytes, e.g. 31,457,280 Java plus 10,485,760 native bytes gives "40.00MB";
		// String.format uses the default locale, so the decimal separator may differ.
		usedMem = (vmUsed + nativeUsed) / 1024.0 / 1024.0;

		usage = String.format("%.2fMB", new Object[] { Double.valueOf(usedMem) });

		return usage;
	}

	// 아래 stamp 메소드들은 기록이 비활성화되어 아무 동작도 하지 않음

	public static void requestStamp(String type) {
		// Same as passing a null memo.
		requestStamp(type, null);
	}

	public static void requestStamp(String type, String memo) {
	}

	public static void responseStamp(String type) {
		responseStamp(type, null);
	}

	public static void responseStamp(String type, String memo) {
	}

	public static void displayStamp(String type) {
	}

	public static void actionStamp(String type) {
	}

}
