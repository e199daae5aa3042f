package com.naver.cardbook.repository;

/**
 * 카드북 콘텐츠 데이터를 검색하고 정보를 가져오는 역할을 한다.
 */
public interface CardbookRepositoryManager {

	/**
	 * Begins loading; the implementation here reports results through the listener from a
	 * background thread.
	 */
	void start2();

	void cleanup();

}
