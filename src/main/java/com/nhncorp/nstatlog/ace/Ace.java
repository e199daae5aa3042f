package com.nhncorp.nstatlog.ace;

/**
 * 서버 측에 log 정보를 전달하기 위한 접근 인터페이스 
 *
 */
public class Ace {
	
	/**
	 * Starts as a no-op client, so getInstance never yields null unless setInstance(null) is
	 * called.
	 */
	private static volatile AceClient instance = new DummyAceClient();

	public static AceClient getInstance() {
		return instance;
	}
	
	public static void setInstance(AceClient instance) {
		Ace.instance = instance;
	}
}
