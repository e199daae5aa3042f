package com.naver.series.feature.home.recommend.uistate

/**
 * Example: spreadGridSpanCount 3 gives spreadGridDoubled 6; the zero default gives zero.
 */
data class RecommendFeedUiConfig(
    val spreadGridSpanCount: Int = 0,
    val rankingPrimaryItemCount: Int = 0,
    /** 지명 규격 준수 유무*/
    val appointedRestriction: Boolean = false
) {
    /** 스프레드 GRID화 end span count */
    val spreadGridDoubled: Int = spreadGridSpanCount * 2
}
