/*
 * Holds the click and impression callbacks that ShortCutBannerVH forwards banner events to.
 */
package com.naver.series.feature.home.recommend.shortcut

import com.naver.series.domain.model.recommend.ShortCutBannerItem

data class ShortCutBannerVHParams(
    val onClickItem: (ShortCutBannerItem, Int) -> Unit,
    val onImpression: (ShortCutBannerItem) -> Unit,
)
