package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.runtime.Composable

import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse

/**
 * {@link ViewerRecommendBannerDialog} 컴포넌트의 컴포즈 프리뷰
 *
 * @see ViewerRecommendBannerDialog
 */
internal val ViewerRecommendBannerDialogPreview: @Composable () -> Unit = {
    val response = ViewerEndRecommendBannerIssueResponse(
        volumeId = 123456,
        seriesId = 5,
        seriesTitle = "Sample Title",
        issueType = "FREE",
        volumeTitle = "Volume",
        displayVolumeTitle = "Display Volume",
        isPurchaseOnly = true,
        serviceType = "SERVICE_TYPE",
        episodeSequence = 1
    )

    ViewerRecommendBannerDialog(
        properties = ViewerRecommendBannerDialogProperties(
            data = response,
            onClick = {},
            onDismiss = {}
        )
    )
}
