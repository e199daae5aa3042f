package com.nhn.android.nbooks.constants;

/**
 * 플랫폼 Flavor 버전 정의 
 */
public class NaverBooksBuild {
	public static final boolean IS_DEBUG_MODE = false;
	/** 단위테스트 여부 */ 
	public static boolean isUnitTest = false;
	/**
	 * valueOf throws if GATEWAY is not a HostType constant. The field stays reassignable.
	 */
	public static ServerAPIConstants.HostType HOST_TYPE = ServerAPIConstants.HostType.valueOf("GATEWAY");
}
