package com.naver.cardbook.api;

import com.naver.epub.api.EPubPageMove;

public interface CardbookNavigation extends EPubPageMove {

	/**
	 * currentPage is a 1-based table of contents index.
	 */
	int getTocPage(int currentPage);

	void reloadCard();

	void setNavigationEnabled(boolean isFlip);

}
