/*
 * Page navigation operations of the card book viewer: counting, locating, moving and flipping
 * cards.
 */
package com.naver.cardbook.api;

public interface CardbookNavigation {

	int getPageCount();

	int getPageIndexFromUri(String pageUri);

	int getCurrentPage();


	int getTocPage(int currentPage);

	void reloadCard();

	void setNavigationEnabled(boolean isFlip);

}
