/*
 * Holds recently read contents plus a guide flag; the section shows only when the list is
 * non-empty, and the more control shows only above ten items.
 */
package com.naver.series.recommend.ui

import com.naver.series.domain.model.recentread.RecentRead

data class RecentViewContentsListUiState(
    val list: List<RecentRead>,
    val isGuideVisible: Boolean,
) {
    val isMoreVisible: Boolean
        get() = list.size > MAX_DISPLAY_COUNT

    val isRootVisible: Boolean
        get() = list.isNotEmpty()

    override fun toString(): String {
        return "RecentViewContentsListUiState(list=$list, isGuideVisible=$isGuideVisible)"
    }

    companion object {
        const val MAX_DISPLAY_COUNT = 10
    }
}
