package com.naver.login.core.webkit;

import android.content.Context;

/**
 * <pre>
 * <b>파일명</b> : NidWebService.java
 * <b>설명</b> : 본 파일은 사용자 계정 기능 중 웹 서비스를 위한 {@link android.webkit.WebView}를
 * 사용한 기능을 정의하기 위한 인터페이스를 제공합니다. 
 * </pre>
 */
public class NidWebService implements INidWebService {

	/**
	 * One shared instance, created lazily on the first getInstance call.
	 */
	static NidWebService instance = null;

	static public NidWebService getInstance() {
		if ( instance == null ) {
			instance = new NidWebService();
		}
		return instance;
	}

	INidWebService webService = null;
	
	/**
	 * Replaces the wrapped implementation and returns this singleton so calls can be chained. The
	 * three overrides below dereference webService, so create must run first or they throw
	 * NullPointerException.
	 */
	public NidWebService create( Context context, INidWebService webService ) {
		this.webService = webService;
		
		return this;
	}

	@Override
	public INidWebViewDelegate openMiniBrowser( final Context context, final int nRequestCode, final String url ) {
		return webService.openMiniBrowser( context, nRequestCode, url );
	}

	@Override
	public INidWebViewDelegate createWebViewDelegte( final Context context ) {
		return webService.createWebViewDelegte( context );
	}

	@Override
	public void finishMiniBrowser( final INidWebViewDelegate _delegate ) {
		webService.finishMiniBrowser( _delegate );
	}
}
