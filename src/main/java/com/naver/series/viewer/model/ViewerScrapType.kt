/*
 * Lists the three scrap kinds a reader can make in the viewer.
 */
package com.naver.series.viewer.model

enum class ViewerScrapType {
	BOOKMARK, HIGHLIGHT, MEMO
}
