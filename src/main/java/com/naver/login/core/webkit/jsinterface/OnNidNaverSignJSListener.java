/*
 * Extends OnNidJavaScriptInterface with the name constant "NaverSign" and five void callbacks that
 * take no arguments.
 */
package com.naver.login.core.webkit.jsinterface;

/**
 * 웹-앱간 주고 받을 자바스크립트 인터페이스를 처리합니다.	
 * */
public interface OnNidNaverSignJSListener extends OnNidJavaScriptInterface {
	String INTERFACE_NAME = "NaverSign";
	
	public void onInitRegistration();
	public void onClickSingleSignAuthentication();
	public void onAuthentication();
	public void onRegistrationTask();
	public void onCancel();
}
