/*
 * Keeps one shared scroller timer per service type for the whole process. The first timer
 * registered for a type is kept, and later ones are ignored.
 */
package com.naver.android.books.v2.home.cardviews;

import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.HashMap;
import java.util.Map;

public class ScrollerTimerPool {

	private static Map<ContentServiceType, CenterLockViewPagerScrollerTimer> map = new HashMap<>();
	
	private ScrollerTimerPool() {
	}
	
	/**
	 * Returns null until a timer has been registered for the type.
	 */
	public static CenterLockViewPagerScrollerTimer getTimer(ContentServiceType type) {
		return map.get(type);
	}
	
	public static synchronized void setTimer(ContentServiceType type, CenterLockViewPagerScrollerTimer timer) {
		if (!map.containsKey(type)) {
			map.put(type, timer);
		}
	}
}
