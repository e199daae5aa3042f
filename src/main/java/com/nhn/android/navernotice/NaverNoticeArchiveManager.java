/*
 * Fetches notices in archive mode with bodies, marks each valid only when its OS version matches,
 * and hands the list to a completion handler. The handler must be set before showNextNotice runs;
 * delivery happens once, then the handler and cached singleton are cleared so getInstance builds a
 * fresh manager.
 */
package com.nhn.android.navernotice;

import java.util.List;

/**
 * 네이버 공지사항 관리
 */
public class NaverNoticeArchiveManager extends NaverNoticeManager {

	private CompletedNaverNoticeArchive completedHandler;
	private static NaverNoticeArchiveManager instance2;

	/**
	 * Result codes for onCompletedNaverNotice; this class itself passes only EXCUTE_NORMAL.
	 */
	public static final long EXCUTE_NORMAL = 0;
	public static final long EXCUTE_ERROR_NETWORK = 1;
	public static final long EXCUTE_ERROR_SERVER = 2;

	public static NaverNoticeArchiveManager getInstance() {
		if (instance2 == null) {
			instance2 = createInstance2();
		}
		return instance2;
	}

	private static NaverNoticeArchiveManager createInstance2() {
		NaverNoticeArchiveManager tempInstance = new NaverNoticeArchiveManager();
		instance2 = tempInstance;

		tempInstance.setJustCheckBrandNewNotice(false);

		// Sets the process-wide default SAX driver, used by any XMLReaderFactory lookup that names
		// no class.
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");

		return tempInstance;
	}

	@Override
	protected String buildNoticeListUrl() {
		StringBuilder builder = new StringBuilder(super.buildNoticeListUrl());
		// Starts with an ampersand, so the base URL must already carry a query string.
		builder.append("&archive=Y&includeBody=Y");
		return builder.toString();
	}

	@Override
	public void noticeAction(List<NaverNoticeData> p_noticeList) {
		this.noticeList = p_noticeList;
		filterValidNotices();
	}

	/**
	 * 완료 핸들러에 공지 목록을 전달하고 인스턴스를 해제한다.
	 */
	@Override
	protected void showNextNotice() {
		if (completedHandler != null) {
			completedHandler.onCompletedNaverNotice(EXCUTE_NORMAL, noticeList);
			completedHandler = null;
			instance2 = null;
		}
	}

	/**
	 * osversion 값을 비교해서 해당하는 공지만 유효한 공지로 표시
	 */
	private void filterValidNotices() {

		if (noticeList != null && noticeList.size() > 0) {
			for (int i = 0; i < noticeList.size(); i++) {

				NaverNoticeData notice = noticeList.get(i);
				// Reset first so a notice failing the version check ends up false even if marked
				// valid earlier.
				notice.setValidNotice(false);

				if (isOsVersionMatch(notice)) {
					notice.setValidNotice(true);
				}
			}
		}
	}

	public void setCompletedNaverNoticeHandler(CompletedNaverNoticeArchive completedHandler) {
		this.completedHandler = completedHandler;
	}

	public interface CompletedNaverNoticeArchive {

		public void onCompletedNaverNotice(Long result, List<NaverNoticeData> noticeList);
	}
}
