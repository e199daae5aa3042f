package com.naver.login.core.webkit;

import android.view.View;
import android.webkit.ValueCallback;

import com.naver.login.core.webkit.listeners.OnFilteredUrlListener;
import com.naver.login.core.webkit.listeners.OnWebLoadingStateListener;
import com.naver.login.core.webkit.listeners.UrlPredicate;

import java.util.Map;

/**
 * <pre>
 * <b>파일명</b> : INidWebViewDelegate.java
 * <b>설명</b> : {@link android.webkit.WebView} 사용과 관련하여 구현해야 하는 메소드의 종류를 정의합니다.
 * </pre>
 */
public interface INidWebViewDelegate {
	
	/**
	 * Operations of a web view exposed to callers without the platform WebView type.
	 */
	public String getUrl();
	

	public boolean canGoBack();

	
	public void goBack();
	
	public boolean goBackBy();

	
	public void reload();

	
	public void stopLoading();
		
	
	
	public void loadUrl( final String url );
	
	public void loadUrl( final String url, final Map<String, String> additionalHttpHeaders );
	
	
	public void postUrl(String url, byte[] postData);
	
	
	
	/**
	 * Reads the cookie string stored for url.
	 */
	public String getCookie(String url);

	
	public void setCookie(String url, String cookie);
	
	
	/**
	 * The varargs form allows zero keys.
	 */
	public void removeCookie(String url, String... keys);
	
	
	
	public void onResume();

	
	public void onPause();
	
	
	
	public void clearHistory();
	
	
	/**
	 * The script's result, if any, is delivered to result as a string.
	 */
	public void evaluateJavascript( String script, ValueCallback<String> result );
	
	
	
	/**
	 * Exposes jsListener to page script.
	 */
	public void addJSListener( Object jsListener );

	
	
	/**
	 * Releases the underlying view; no other call should follow it.
	 */
	public void destroy();	
	
	
	/**URL은 매개변수를 가질 수 있습니다. 해당 매개변수 중 특정 필드값의 포함 여부를 확인하여 관련 동작을 수행합니다. 
	 * @param paramName - 매개변수 필드 이름. 
	 * @param listener - 조건이 맞으면 호출되는 리스너.*/
	public void addPatternFilter( String paramName, OnFilteredUrlListener listener );
	
	
	/**Url을 대조하기 위한 필터를 추가합니다.*/
	public void addUrlFilter( UrlFilter urlFilter, OnFilteredUrlListener listener );
	/**특정 상태에서 Url을 대조하기 위한 필터를 추가합니다.*/
	public void addUrlFilter( WebLoadingState loadingState, UrlFilter urlFilter, OnFilteredUrlListener listener );
	
	
	/**Url을 콜백입력을 필터처리합니다.*/
	public void addUrlFilter( UrlPredicate urlFilter, OnFilteredUrlListener listener );
	/**특정 상태에서 Url을 콜백입력을 필터처리합니다.*/
	public void addUrlFilter( WebLoadingState loadingState, UrlPredicate urlFilter, OnFilteredUrlListener listener );
	
	
	
	/**
	 * Receives the page's changes of WebLoadingState and its progress.
	 */
	public void setLoadingStateListener( OnWebLoadingStateListener listener );
	
	
	
	/**웹 설정을 변경합니다.*/
	public void setWebSettings( Map<String, Object> options );

	
	/**
	 * The view to place in a layout.
	 */
	public View getView();
}
