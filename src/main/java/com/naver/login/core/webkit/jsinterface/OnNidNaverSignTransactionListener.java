/*
 * Extends OnNidJavaScriptInterface with the name "NaverSignTransaction" and no-argument cancel and
 * accept callbacks.
 */
package com.naver.login.core.webkit.jsinterface;

public interface OnNidNaverSignTransactionListener extends OnNidJavaScriptInterface {
	String INTERFACE_NAME = "NaverSignTransaction";

	public void onClickCancel();
	public void onClickAccept();
}
