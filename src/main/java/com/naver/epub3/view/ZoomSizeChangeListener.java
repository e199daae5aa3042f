/*
 * Declares one callback method that receives a float zoom value.
 */
package com.naver.epub3.view;

public interface ZoomSizeChangeListener {
	void onSizeChanged(float zoomValue);
}
