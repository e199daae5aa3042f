/*
 * Click handler that closes the banner dialog, then starts the viewer for the banner's contents
 * and volume through the fragment's viewer starter view model.
 */
package com.naver.series.end

import android.app.Dialog
import android.view.View
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse

internal class StartRecommendBannerClickHandler(
    private val dialog: Dialog,
    private val fragment: NormalContentsEndFragment,
    private val recommendBanner: ViewerEndRecommendBannerIssueResponse
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        dialog.dismiss()
        // Every banner field is passed through unchanged except serviceType, which is converted
        // with ServiceType.getType.
        fragment.viewerStarterViewModel.startViewer(
            recommendBanner.contentsNo,
            recommendBanner.volumeNo,
            ServiceType.getType(recommendBanner.serviceType),
            recommendBanner.displayVolumeName,
            recommendBanner.free
        )
    }
}
