/*
 * Deprecated enum of how a volume was chosen, each value saying whether to move to the read page.
 */
package com.naver.series.viewer

@Deprecated("회차 비교로 처리하도록 방식변경")
enum class VolumeSelectionBy(val moveToReadPage: Boolean) {
    SPECIFIC_VOL_SELECTION(true),
    MENU_PREV(true),
    MENU_NEXT(false),
    END_VIEW_NEXT(false),
    CONTINUOUS_VIEWING(false)
}
