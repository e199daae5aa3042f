/*
 * Single-action contract: an implementation sends the user to an app store page.
 */
package com.naver.android.books.v2.urischeme.market;

public interface MarketMovable {

	/**
	 * 스토어로 이동
	 */
	public void move();
	
}
