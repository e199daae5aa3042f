/*
 * Picks the anchor under a touch point and resets to a given anchor.
 */
package com.naver.epub.selection;

public interface SelectionInitializer {
	MovingAnchor updateAnchorAt(float x, float y);

	void reset(MovingAnchor anchor);
}
