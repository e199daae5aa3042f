/*
 * Turns a float rectangle into int bounds kept inside the device area, with a side margin of
 * converter.fromDevice(16) on the left and right; the results stay in the public fields for the
 * caller to read.
 */
package com.naver.epub.selection;

import com.naver.epub.DeviceResolutionConvertable;

public class BoundaryReconciler {

	private DeviceResolutionConvertable converter;
	public int left;
	public int top;
	public int right;
	public int bottom;

	public BoundaryReconciler(DeviceResolutionConvertable converter) {
		this.converter = converter;
	}

	public void reconcile(float left, float top, float right, float bottom) {
		this.left = (int) left;
		this.top = (int) top;
		this.right = (int) right;
		this.bottom = (int) bottom;
		if (this.top <= 0) {
			this.top = 0;
		}
		// A top below bottom's value pushes bottom down one device height and then caps it: top
		// 100, bottom 50 and height 800 give 850, which exceeds 800, so bottom becomes 800 minus
		// the margin.
		if (this.top > this.bottom) {
			this.bottom = (int) (this.bottom + converter.deviceHeight());
			if (this.bottom > converter.deviceHeight()) {
				this.bottom = (int) (converter.deviceHeight() - converter
						.fromDevice(16.0F));
			}
		}
		if (this.left <= converter
				.fromDevice(16.0F)) {
			this.left = (int) converter
					.fromDevice(16.0F);
		}
		if (this.right >= converter.deviceWidth()
				- converter
						.fromDevice(16.0F)) {
			this.right = (int) (converter.deviceWidth() - converter
					.fromDevice(16.0F));
		}
	}

	/**
	 * Reads the fields left by reconcile; when the clamped left passes right, right widens to the
	 * full device width.
	 */
	public void fixInvertedRight() {
		if (left > right) {
			this.right = (int) converter.deviceWidth();
		}
	}

}
