package com.nhn.android.nbooks.constants;

/**
 * 노티피케이션 ID 선언 
 */
public class NotificationId {

	/**
	 * Push IDs are positive and download IDs negative, so they never overlap.
	 */
	public static final int PUSH_MESSAGE = 1100;
	public static final int PUSH_NUDGING_MESSAGE = 1101;
	public static final int PUSH_COUPON_MESSAGE = 1102;

	/** 다운로드 완료된 컨텐츠는 노티피케이션 노출하고 싶을 때 사용 */	
	public static final int DOWNLOAD_COMPLETE = -110;

	/** 백그라운드 다운로드 진행중인 컨텐츠 노티피케이션 노출 할 때 사용 */
	public static final int DOWNLOAD_ONGOING = -1000;
	

}
