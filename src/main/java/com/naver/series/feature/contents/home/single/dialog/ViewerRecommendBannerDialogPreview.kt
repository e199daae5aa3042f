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
        volumeNo = 123456,
        seriesId = 5,
        title = "Sample Title",
        useType = "FREE",
        volumeUnitName = "Volume",
        displayVolumeName = "Display Volume",
        issueCount = true,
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
