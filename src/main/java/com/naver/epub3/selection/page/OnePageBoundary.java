/*
 * Supplies text-selection page limits for a single-page layout. The right border is always the
 * view width minus a converted margin, whatever the handle position. The top border is the given
 * line height minus a converted margin.
 */
package com.naver.epub3.selection.page;

import com.naver.epub.DeviceResolutionConvertable;

public class OnePageBoundary implements PageBoundary {

	private final float widthMargin;
	private final float heightMargin;
	private int width;

	public OnePageBoundary(DeviceResolutionConvertable resolutionConverter, int width, int height) {
		this.widthMargin = resolutionConverter.fromDevice(WIDTH_BORDER_MARGIN);
		this.heightMargin = resolutionConverter.fromDevice(HEIGHT_BORDER_MARGIN);
		this.width = width;
	}

	@Override
	public boolean isTwoPageMode() {
		return false;
	}

	@Override
	public float rightBorder(float handlerRight) {
		return width - widthMargin;
	}

	@Override
	public float topBorder(float lineHeight) {
		return lineHeight-heightMargin;
	}
}
