/*
 * Contract for page limits used by text selection, with the raw margins that both implementations
 * pass through resolutionConverter.fromDevice.
 */
package com.naver.epub3.selection.page;

public interface PageBoundary {

	public static final int WIDTH_BORDER_MARGIN = 35;
	public static final int HEIGHT_BORDER_MARGIN = 5;

	boolean isTwoPageMode();

	float rightBorder(float handlerRight);

	float topBorder(float lineHeight);

}
