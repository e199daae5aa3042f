package com.naver.epub.api.etc;

/**
 * 챕터 단위의 이동 기능
 */
public interface EPubChapterNavigation {

	/**
	 * 이전 챕터로 이동한다.
	 * 
	 * @return	결과값 (0 이상이면 이동 성공)
	 */
	public int getPreviousChapter();
	
	/**
	 * 다음 챕터로 이동한다.
	 * 
	 * @return	결과값 (0 이상이면 이동 성공)
	 */	
	public int getNextChapter();
}
