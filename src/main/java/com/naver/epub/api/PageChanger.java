/*
 * Moves to a page index and offset and returns an int status, with a flag for preparing the next
 * page.
 */
package com.naver.epub.api;

public interface PageChanger {

	public int movePage(int index, int offset,
			boolean bPrepareNextPage);
}
