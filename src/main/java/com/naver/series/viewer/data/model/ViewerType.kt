/*
 * Viewer layouts: continuous scrolling or page-by-page display.
 */
package com.naver.series.viewer.data.model

enum class ViewerType {
    SCROLL,
    PAGE
}
