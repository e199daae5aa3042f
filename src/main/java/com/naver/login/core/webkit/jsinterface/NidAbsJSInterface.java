package com.naver.login.core.webkit.jsinterface;

/**
 * 웹-앱간 주고 받을 자바스크립트 인터페이스를 처리합니다.
 * */
public @interface NidAbsJSInterface {
	/**
	 * Required; it has no default.
	 */
	String name();
}
