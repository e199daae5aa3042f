/*
 * Lists the two comic viewer layouts, scroll and slide.
 */
package com.naver.series.domain.model.viewer

enum class ComicViewerType {
    SCROLL,
    SLIDE
}
