/*
 * Two viewer modes, SCROLL and PAGE, with no attached values or helpers.
 */
package com.naver.series.domain.viewer.model

enum class NovelViewerViewerType {
    SCROLL,
    PAGE
}
