package com.naver.login.core.webkit.jsinterface;

import android.webkit.JavascriptInterface;

/**
 * 웹 페이지의 콜백 함수를 실행하기 위해 응답 객체.
 * */
public class NidDefaultJSBridge {

	@JavascriptInterface
	public void request( String action, int type, long timestamp, String params, String callback )  {
		
	}
}
