/*
 * Callback that opens the viewer for a recent-read entry by passing its landing volume info
 * straight to the viewer starter view model.
 */
package com.naver.series.recommend

import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.viewer.starter.ViewerStarterViewModel

class RecommendHomeActivityOnCreate4(private val receiver: ViewerStarterViewModel) :
    Function1<RecentRead.LandingVolumeInfo, Unit> {
    override fun invoke(landingVolumeInfo: RecentRead.LandingVolumeInfo) =
        receiver.startViewerByRecentItem(landingVolumeInfo)
}
