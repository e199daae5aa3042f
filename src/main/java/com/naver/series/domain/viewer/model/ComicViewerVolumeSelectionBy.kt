/*
 * Lists ways a comic volume gets selected; only specific selection and previous-menu move to the
 * read page.
 */
package com.naver.series.domain.viewer.model

@Deprecated(message = "회차 비교로 처리하도록 방식변경")
enum class ComicViewerVolumeSelectionBy(val moveToReadPage: Boolean) {
    SPECIFIC_VOL_SELECTION(true),
    MENU_PREV(true),
    MENU_NEXT(false),
    END_VIEW_NEXT(false),
    CONTINUOUS_VIEWING(false)
}
