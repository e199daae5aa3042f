package com.naver.epub.api.handler;

/**
 * page logic을 가진 모든 class에 공통적으로 구현되어야 하는 기능들을 정의.
 * 
 * page 이동
 */
public interface PageHandler {

	/**
	 * 앞으로 한 페이지 넘긴다.
	 * 
	 * @return	이동 결과값
	 */
	int nextPage();
	
	/**
	 * 뒤로 한 페이지 넘긴다.
	 * 
	 * @return	이동 결과값
	 */
	int previousPage();		
}
