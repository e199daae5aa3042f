/*
 * Supplies the fallback fan score configuration, with every flag off, empty banner texts and a
 * click handler that does nothing.
 */
@file:JvmName("CommentConfigLoaderKt")

package com.naver.webtoon.comment.presenter.ui

import com.naver.webtoon.comment.state.FanScoreConfig

fun disabledFanScoreConfig(): FanScoreConfig = FanScoreConfig(
    enabled = false,
    fanCommentTopBannerVisible = false,
    fanCommentTopBannerAuthorText = "",
    fanCommentTopBannerUserText = "",
    onClickFanCommentTopBanner = {},
    bestCommentBannerEnabled = false,
)
