package com.naver.series.common.ui.home.uistate

/**
 * 속성을 나타내는 배지 표시 형태
 */
enum class DisplayPropertyBadge {
    VISIBLE,
    GONE,
    ONLY_TIMEDEAL;

    /**
     * ONLY_TIMEDEAL also counts as visible; only GONE hides the badge.
     */
    val isVisible get() = this != GONE
}
