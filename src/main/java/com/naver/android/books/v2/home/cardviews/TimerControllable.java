/*
 * Lets a card's automatic scroll timer be paused, resumed and given a target flag.
 */
package com.naver.android.books.v2.home.cardviews;

public interface TimerControllable {
	void resumeScrollTimer();
	void pauseScrollTimer();
	void setScrollTarget(boolean l_or_r);
}
