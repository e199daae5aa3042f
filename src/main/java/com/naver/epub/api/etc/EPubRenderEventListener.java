package com.naver.epub.api.etc;

/**
 * 렌더링 단계에서의 callback Listener
 */
public interface EPubRenderEventListener {

	/**
	 * 렌더링 시작.
	 */
	public void onRenderStart();
	
	/**
	 * 렌더링 종료.
	 */
	public void onRenderEnd();
}
