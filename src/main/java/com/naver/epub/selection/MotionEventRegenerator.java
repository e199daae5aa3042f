/*
 * Replays a down or up motion event at a given event time.
 */
package com.naver.epub.selection;

public interface MotionEventRegenerator {
	void regenerateDown(long eventTime);
	void regenerateUp(long eventTime);
}
