/*
 * Immutable state holding a span count, a seed defaulting to one, an information-visibility flag
 * and the previous first item.
 */
package com.naver.series.recommend.model

import com.naver.series.domain.model.home.AirsNewToItemContents

data class NewToItemSeed(
    val spanCount: Int = 0,
    val seed: Int = 1,
    val isShowingInformation: Boolean = false,
    val previousFirstItem: AirsNewToItemContents? = null
)
