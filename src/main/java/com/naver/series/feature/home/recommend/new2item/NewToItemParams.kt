package com.naver.series.feature.home.recommend.new2item

/**
 * Section callbacks and column count. onImpression may be null.
 */
class NewToItemParams(
    val onClickItem: (Any) -> Unit,
    val spanCount: Int,
    val onImpression: ((Any) -> Unit)?,
    val onClickMore: (Any) -> Unit
)
