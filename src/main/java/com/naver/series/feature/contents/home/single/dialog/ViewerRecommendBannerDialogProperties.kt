/*
 * Carries the issued banner response and the completion and dismiss callbacks for
 * ViewerRecommendBannerDialog.
 */
package com.naver.series.feature.contents.home.single.dialog

import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse

data class ViewerRecommendBannerDialogProperties(
    val recommendBanner: ViewerEndRecommendBannerIssueResponse,
    val actionComplete: () -> Unit,
    val onDismiss: () -> Unit,
)
