/*
 * Configures fan score features with an overall flag, a top banner that has separate author and
 * user texts and a click callback, and a flag for the best comment banner.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class FanScoreConfig(
    val enabled: Boolean,
    val fanCommentTopBannerVisible: Boolean,
    val fanCommentTopBannerAuthorText: String,
    val fanCommentTopBannerUserText: String,
    val onClickFanCommentTopBanner: (String) -> Unit,
    val bestCommentBannerEnabled: Boolean,
)
