package com.naver.series.domain.model.contentshome

/**
 * The recommendation components of a contents home, one item per server component, in order.
 */
data class ContentsHomeRecommend(
    val componentList: List<ContentsHomeRecommendItem>,
)
