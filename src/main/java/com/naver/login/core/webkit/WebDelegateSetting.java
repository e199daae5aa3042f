package com.naver.login.core.webkit;

/**
 * 
 * <pre>
 * <b>설명</b> : {@link android.webkit.WebView}클래스 내 관련 설정을 위한 인터페이스를 정의합니다.
 * </pre>
 */
public interface WebDelegateSetting {
	/**
	 * Key strings that must be spelled exactly alike wherever they are used.
	 */
	String LAYER_TYPE = "LayerType";
	String USER_AGENT = "UserAgent";
}
