/*
 * Receives highlight icon positions for a page and clears them.
 */
package com.naver.epub.selection;

public interface PageHighlightListener {
	void addBoundary(String uri, float x, float y);

	void clearBoundaries();
}
