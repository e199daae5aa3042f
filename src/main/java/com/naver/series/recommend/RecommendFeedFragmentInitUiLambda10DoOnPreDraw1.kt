package com.naver.series.recommend

import android.view.View
import com.naver.series.feature.home.databinding.HomeFragmentRecommendFeedBinding

// Publishes whether the feed list has been scrolled past the given offset.
class RecommendFeedFragmentInitUiLambda10DoOnPreDraw1(
    private val view: View,
    private val fragment: RecommendFeedFragment,
    private val binding: HomeFragmentRecommendFeedBinding,
    private val threshold: Int
) : Runnable {

    /**
     * Equal counts as scrolled: with threshold 300, an offset of exactly 300 yields true.
     */
    override fun run() {
        fragment.scrollTopVisibleState.value =
            binding.recyclerView.computeVerticalScrollOffset() >= threshold
    }
}
