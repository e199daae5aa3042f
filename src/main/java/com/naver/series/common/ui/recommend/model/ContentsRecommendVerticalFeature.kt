package com.naver.series.common.ui.recommend.model

/**
 * A recommend list shown as pages of pageSize items; each page is one seed and moveToNextSeed
 * turns to the next one.
 */
interface ContentsRecommendVerticalFeature : ContentsRecommendFeature {
    val pageSize: Int
    val seedCount: Int
    var currentSeedIndex: Int
    val items: List<ContentsRecommendItemFeature?>

    /**
     * Moves to the next seed page and returns its index.
     */
    fun moveToNextSeed(): Int
}
