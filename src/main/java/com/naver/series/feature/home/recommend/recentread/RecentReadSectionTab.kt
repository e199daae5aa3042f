/*
 * Names the two tabs of the recent-read section, RECENT_READ and REMIND.
 */
package com.naver.series.feature.home.recommend.recentread

enum class RecentReadSectionTab {
    RECENT_READ,
    REMIND
}
