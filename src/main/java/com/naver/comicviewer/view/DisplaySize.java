/*
 * Supplies the display width and height used for layout and touch bounds.
 */
package com.naver.comicviewer.view;

public interface DisplaySize {
	public int width();

	public int height();
}
