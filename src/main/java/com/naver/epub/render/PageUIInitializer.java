/*
 * Declares a factory that builds a PageUI from a touch point, a page size, a paging direction and
 * a stroke flag.
 */
package com.naver.epub.render;

import com.naver.epub.render.elements.CustomPoint;

public interface PageUIInitializer {
	PageUI createPageUI(CustomPoint filterCenterPoint, int width, int height, boolean pagingLeftToRight, boolean reflectStroke);
}
