/*
 * Callback that posts an event of a given type and id.
 */
package com.naver.epub.selection;

public interface DelayedEventPoster {
	void postEvent(int type, int id);
}
