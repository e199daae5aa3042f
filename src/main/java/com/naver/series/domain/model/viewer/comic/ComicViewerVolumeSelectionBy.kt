/*
 * Records how a volume was chosen; only specific selection and menu-previous set moveToReadPage to
 * true.
 */
package com.naver.series.domain.model.viewer.comic

// TODO: 회차 비교로 처리하도록 변경
@Deprecated("회차 비교로 처리하도록 방식변경")
enum class ComicViewerVolumeSelectionBy(val moveToReadPage: Boolean) {

    SPECIFIC_VOL_SELECTION(true),
    MENU_PREV(true),
    MENU_NEXT(false),
    END_VIEW_NEXT(false),
    CONTINUOUS_VIEWING(false)
}
