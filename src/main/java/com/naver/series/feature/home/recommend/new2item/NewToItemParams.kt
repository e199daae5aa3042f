/*
 * Bundles the new-to-item section's grid span count with its click, optional impression and
 * more-link callbacks.
 */
package com.naver.series.feature.home.recommend.new2item

class NewToItemParams(
    val onClickItem: (AirsNewToItemContentsUiState) -> Unit,
    val spanCount: Int,
    val onImpression: ((AirsNewToItemContentsUiState) -> Unit)?,
    val onClickMore: (deepLink: String) -> Unit
)
