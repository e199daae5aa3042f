/*
 * Names the two touch-section layouts, horizontal and vertical, for the comic viewer.
 */
package com.naver.series.domain.model.viewer.comic

enum class ComicViewerTouchSection {
    HORIZONTAL,
    VERTICAL;
}
