/*
 * Four no-argument callbacks under the name "TwoFactorInterface"; unlike the sign listeners, it
 * extends no other interface.
 */
package com.naver.login.core.webkit.jsinterface;

/**
 * 웹-앱간 주고 받을 자바스크립트 인터페이스를 처리합니다.	
 * */
public interface OnNidTwoStepJSListener {
	public String INTERFACE_NAME = "TwoFactorInterface";
	
	public void onTwoFactorComplete();
	public void onTwoFactorCancel();

	public void onAcceptInCertify();
	public void onCancelInCertify();
}
