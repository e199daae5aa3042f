/*
 * Supplies page limits for a two-page spread, where the right border depends on which half of the
 * view the selection handle is in.
 */
package com.naver.epub3.selection.page;

import com.naver.epub.DeviceResolutionConvertable;

public class TwoPageBoundary implements PageBoundary{

	private float heightMargin;
	private float widthMargin;
	private int width;

	public TwoPageBoundary(DeviceResolutionConvertable resolutionConverter, int width, int height) {
		this.heightMargin = resolutionConverter.fromDevice(HEIGHT_BORDER_MARGIN);
		this.widthMargin = resolutionConverter.fromDevice(WIDTH_BORDER_MARGIN);
		this.width = width;
	}

	@Override
	public boolean isTwoPageMode() {
		return true;
	}

	@Override
	public float rightBorder(float handlerRight) {
		// center uses integer division, so an odd width rounds down. With width 1000 and converted
		// margin m, handlerRight 300 gives 500 − m (left page) and 700 gives 1000 − m; a handle
		// exactly at 500 counts as the right page.
		int pageWidth = width;
		int center = pageWidth / 2;
		if (handlerRight < center) {
			return center - widthMargin;
		} else {
			return pageWidth - widthMargin;
		}
	}

	@Override
	public float topBorder(float lineHeight) {
		return lineHeight-heightMargin;
	}
}
