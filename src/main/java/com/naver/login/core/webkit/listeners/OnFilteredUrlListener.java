package com.naver.login.core.webkit.listeners;

/**
 * 특정 Url을 필터처리한 후 전달합니다.
 */
public interface OnFilteredUrlListener {
	/**
	 * Called with a URL that passed a filter.
	 */
	public boolean onMatchedUrl( String url );
}
