/*
 * The two bookmark kinds the viewer distinguishes, TEXT and IMAGE.
 */
package com.naver.series.viewer.model

enum class ViewerBookmarkType {
    TEXT, IMAGE;
}
