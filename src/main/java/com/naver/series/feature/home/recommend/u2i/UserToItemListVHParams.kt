package com.naver.series.feature.home.recommend.u2i

/**
 * Bundles the shared tile callbacks; each callback receives an Int.
 */
data class UserToItemListVHParams(
    val spanCount: Int,
    val onClickItem: (Int) -> Unit,
    val onImpression: (Int) -> Unit,
    val onClickMore: (Int) -> Unit,
)
