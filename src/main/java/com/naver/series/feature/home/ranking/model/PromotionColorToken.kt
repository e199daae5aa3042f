/*
 * The two color tokens a ranking item's promotion text may take.
 */
package com.naver.series.feature.home.ranking.model

enum class PromotionColorToken {
    PRIMARY,
    SECONDARY
}
