/*
 * Holds the recent-read list and a guide flag, and derives from the list whether the section and
 * its more control show.
 */
package com.naver.series.recommend.ui

import com.naver.series.domain.model.recentread.RecentRead

data class SectionRecentReadUiState(
    val list: List<RecentRead>,
    val isGuideVisible: Boolean,
) {
    val isRootVisible: Boolean
        get() = list.isNotEmpty()

    val isMoreVisible: Boolean
        get() = list.size > MAX_DISPLAY_COUNT

    companion object {
        const val MAX_DISPLAY_COUNT = 10
    }
}
