/*
 * Lets callers zoom rendering to a scale factor and read back the font scale.
 */
package com.naver.epub.api;

public interface EPubZoomedRendering {

	boolean zoomTo(float scale);
	
	float getFontScale();
}
