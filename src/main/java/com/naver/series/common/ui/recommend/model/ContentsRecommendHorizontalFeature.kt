/*
 * Adds right-top styles for recommendation features: an information mark or a button holding a
 * replaceable action.
 */
package com.naver.series.common.ui.recommend.model

interface ContentsRecommendHorizontalFeature : ContentsRecommendFeature {
    sealed class RightTopStyle {
        object Information : RightTopStyle()
        data class MoreButton(var action: () -> Unit = {}) : RightTopStyle()
    }
}
