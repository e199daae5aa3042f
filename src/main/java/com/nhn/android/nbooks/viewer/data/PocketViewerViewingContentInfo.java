/*
 * Keeps the library row of the content open in the viewer behind one shared instance from
 * getInstance. init stores the content id, volume and user id, and looks the row up once through
 * MyLibraryList. Nearly every getter then reads that cached row and falls back to null, false, 0
 * or -1 when the lookup found nothing. getBookmarkLastUpdate is the exception: it repeats the
 * lookup with the stored ids on each call. onDestroy drops the shared instance and writes 0 for
 * both the content id and the volume kept in preferences by setForceStopContentInfo.
 */
package com.nhn.android.nbooks.viewer.data;

import android.text.TextUtils;

import com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.utils.StringUtils;

/**
 * 뷰어에서 사용할 책 정보자 (해당 라이브러리 테이블의 row정보를 가지고 있음)
 *
 */
public class PocketViewerViewingContentInfo {
	
	private String userId;
	private int contentId;
	private int volume;
	private MyLibraryData mLibraryData;
	/**
	 * Created lazily by getInstance. After onDestroy sets it to null, the next getInstance returns
	 * a new object whose ids are 0 and whose row is null until init runs again.
	 */
	private static PocketViewerViewingContentInfo instance = null;
	
	public static PocketViewerViewingContentInfo getInstance(){
		if (instance == null){
			instance = new PocketViewerViewingContentInfo();
		}
		return instance;
	}
	
	/**
	 * A row that exists but has no license counts the same as no row, giving false.
	 */
	public boolean isExistMyLibraryData(){
		boolean existData = false;
		if(mLibraryData != null && mLibraryData.isHaveLicense()){
			existData = true;
		}
		
		return existData;
	}
	
	/**
	 * Call before the getters. The lookup may return null; the ids are still kept, but the
	 * row-based getters then return their fallbacks.
	 */
	public void init(int inputContentId, int inputVolume, String inputUserId){
		contentId = inputContentId;
		volume = inputVolume;
		userId = inputUserId;
		mLibraryData =  MyLibraryList.getInstance().getDataFromContentIdAndVolumeAndUserId(inputContentId, inputVolume, inputUserId);
	}
	/**
	 * 뷰어에서 보고 있는 콘텐츠 ID 리턴
	 */
	public int getContentId(){
		return contentId;
	}
	
	/**
	 * 뷰어에서 보고 있는 콘텐츠 Volume 아이디 리턴
	 */
	public int getVolume(){
		return volume;
	}
	/**
	 * 해당 컨텐츠 최근에 읽은 페이지
	 * @return 최근에 읽은 페이지
	 */
	public String getLastReadPage(){
		String lastReadPage = null;
		// Returns a page only when the row exists, its last access date is not 0 and the page is
		// non-empty. A saved page with a last access date of 0 still yields null, as if the
		// content were never opened.
		if(mLibraryData != null && mLibraryData.getLastAccessDate() != 0 
				&& mLibraryData.getLastReadPage() != null && !TextUtils.isEmpty(mLibraryData.getLastReadPage())){
			lastReadPage = mLibraryData.getLastReadPage();
		}
		return lastReadPage;
	}
	
	public boolean isExpired(){
		boolean isExpired = false;
		// An expiry date of 0 means no expiry and gives false. Otherwise the date is formatted by
		// DBUtil.longToDateString, and the content counts as expired when
		// StringUtils.getExpireTime returns null for it.
		if(mLibraryData != null && mLibraryData.getExpiredDate() != 0){
			isExpired = StringUtils.getExpireTime(DBUtil.longToDateString(mLibraryData.getExpiredDate())) == null;
		}
		return isExpired;
	}
	
	/**
	 * Compares the given id, not the stored userId field it shadows, with the row's user id. A
	 * null argument or a missing row gives false.
	 */
	public boolean isAuthentication(String userId){
		boolean authentication = false;
		if(mLibraryData != null && userId != null){
			authentication = userId.equals(mLibraryData.getUserId());
		}
		return authentication;
	}
	
	public boolean isReserveContents(){
		boolean isReserveContents = false;
		if(mLibraryData != null && mLibraryData.getViewerTypeCode() !=null){
			// Only the exact code "1" counts; any other code, or a null code, gives false.
			isReserveContents = mLibraryData.getViewerTypeCode().equals("1");
		}
		return isReserveContents;
	}
	
	/**
	 * 컨텐츠의 파일 경로 
	 */
	public String getFilePath(){
		return mLibraryData == null ? null : mLibraryData.getContentFilePath();
	}
	
	/**
	 * 컨텐츠의 타이틀
	 */
 	public String getTitle(){
 		return mLibraryData == null ? null : mLibraryData.getTitle();
	}
	
 	/**
 	 * 컨텐츠의 썸네일 URL
 	 */
	public String getThumbnailUrl(){
		return mLibraryData == null ? null : mLibraryData.getThumbnailUrl();
	}
	
	public int getAgeRestrictionType(){
		return mLibraryData == null ? 0 : mLibraryData.getAgeRestrictionType();
	}
	
	public boolean isSerialYn(){
		return mLibraryData == null ? false : mLibraryData.isSerialYn();
	}
	
	public boolean isScrollView() {
		return mLibraryData == null ? false : mLibraryData.isScrollView();
	}
	
	public boolean isViewTypeFixed() {
		return mLibraryData == null ? false : mLibraryData.isViewTypeFixed();
	}
	
	/**
	 * bookmark 리스트 중 최근에 업데이트된 날짜를 리턴함
	 * @return : Bookmark last update date
	 */
	public long getBookmarkLastUpdate() {
		// Looks the row up again instead of using mLibraryData, so the result reflects the row
		// MyLibraryList holds now. Returns 0 when no such row is found.
		MyLibraryData libraryData = MyLibraryList.getInstance().getDataFromContentIdAndVolumeAndUserId(contentId, volume, userId);
		return libraryData == null ? 0 : libraryData.getBookmarkLastUpdate(); 
	}
	
	/**
	 * 회차 명
	 * ex) 2회
	 * @return : 회차명
	 */
	public String getVolumeName() {
		return mLibraryData == null ? null : mLibraryData.getVolumeName();
		
	}
	
	public String getServiceType() {
		return mLibraryData == null ? null : mLibraryData.getServiceType();
	}
	
	public boolean isAgendaExistence() {
		return mLibraryData == null ? false : mLibraryData.isAgendaExistence();
	}
	
	public String getDrmType() {
		return mLibraryData == null ? null : mLibraryData.getDrmType();
	}
	
	public String getPurchaseSequence() {
		return mLibraryData == null ? null : mLibraryData.getPurchaseSequence();
	}
	
	public String getServiceContentsFileType() {
		return mLibraryData == null ? null : mLibraryData.getServiceContentsFileType();
	}
	
	public boolean isOriginalViewMode(){
		return mLibraryData == null ? false : mLibraryData.isOriginalViewMode();
	}
	
	public int getReadStatus() {
		// Falls back to -1, not 0, when no row was found.
		return mLibraryData == null ? -1 : mLibraryData.getReadStatus();
	}
	
	public MyLibraryData getMyLibraryData() {
		return mLibraryData;
	}
	
	public void onDestroy(){
		// Only the shared reference is dropped; an object a caller still holds keeps its ids and
		// row.
		if(instance != null){
			instance = null;
		}
		//저장된 contentId와 volume 초기화
		setForceStopContentInfo(0, 0);
	}
	
	/**
	 * 강제 종료 대비용으로 저장해 두는 콘텐츠 정보(contentId, volume) 설정
	 */
	public void setForceStopContentInfo(int contentId, int volume) {
		// Both values go through PreferenceHelper so they outlive this object; onDestroy passes 0
		// and 0 to clear them.
		PreferenceHelper.getInstance().setContentId(contentId);
		PreferenceHelper.getInstance().setVolume(volume);
	}
}
