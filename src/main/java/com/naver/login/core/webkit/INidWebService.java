package com.naver.login.core.webkit;

import android.content.Context;

/**
 * <pre>
 * <b>파일명</b> : INidWebService.java
 * <b>설명</b> : 본 파일은 {@link NidWebService}의 구현을 위한 인터페이스를 정의합니다.
 * {@link android.webkit.WebView} 사용과 관련하여 구현해야 하는 메소드의 종류를 정의합니다.
 * </pre>
 */
public interface INidWebService {
	
	/**
	 * Codes for the kind of web flow; the three values must stay distinct.
	 */
	int Type_Login    = 0;
	int Type_2ndLogin = 1;
	int Type_NaverSign = 2;

	/**
	 * Opens a mini browser for url and returns the delegate that controls it.
	 */
	INidWebViewDelegate openMiniBrowser( final Context context, final int nRequestCode, final String url );
	INidWebViewDelegate createWebViewDelegte( final Context context );
	void finishMiniBrowser( INidWebViewDelegate _delegate );
}
