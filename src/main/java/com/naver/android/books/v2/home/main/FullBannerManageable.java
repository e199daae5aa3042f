/*
 * Lets a holder report whether its full-screen banner is showing and hide it.
 */
package com.naver.android.books.v2.home.main;

public interface FullBannerManageable {
	public boolean isFullBannerVisible();
	public void hideFullBanner();
}
