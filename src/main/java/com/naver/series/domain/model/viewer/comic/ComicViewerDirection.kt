/*
 * Names the two orderings, reverse and normal, for the comic viewer.
 */
package com.naver.series.domain.model.viewer.comic

enum class ComicViewerDirection {
    REVERSE_ORDER,
    NORMAL_ORDER
}
