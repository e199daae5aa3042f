/*
 * Picks the page-boundary implementation for the layout mode: TwoPageBoundary when isTwoPageMode
 * is true, otherwise OnePageBoundary, both built from the same converter and size.
 */
package com.naver.epub3.selection.page;

import com.naver.epub.DeviceResolutionConvertable;

public class PageBoundaryBuilder {

	public static PageBoundary build(boolean isTwoPageMode, DeviceResolutionConvertable resolutionConverter, int width, int height) {
		if(isTwoPageMode) {
			return new TwoPageBoundary(resolutionConverter, width, height);
		} else {
			return new OnePageBoundary(resolutionConverter, width, height);
		}
	}
}
