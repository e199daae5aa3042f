package com.naver.comicviewer.api;

/**
* Comic Viewer Type
*/

public enum ComicViewType {
	/**
	 * Renderer choice is made by ViewMode, whose constants are PAGE, SLIDE and SCROLL.
	 */
	SINGLE, SLIDE, SCROLL;
}
