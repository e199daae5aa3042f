/*
 * Wraps a RecommendHomeViewModel as a callback taking a RewardInAppMessageSlot, bound to that one
 * view model instance.
 */
package com.naver.series.recommend

import com.naver.series.common.ui.reward.RewardInAppMessageSlot
import com.naver.series.feature.home.recommend.RecommendHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RecommendHomeViewModel.onRewardInAppMessageShown.
internal class RecommendFeedFragmentOnViewCreated10111(targetViewModel: RecommendHomeViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetViewModel,
        /* owner = */ RecommendHomeViewModel::class.java,
        /* name = */ "onRewardInAppMessageShown",
        /* signature = */ "onRewardInAppMessageShown(Lcom/naver/series/common/ui/reward/RewardInAppMessageSlot;)V",
        /* flags = */ 0
    ),
    Function1<RewardInAppMessageSlot, Unit> {

    /**
     * Runs when the host reports a slot as displayed.
     */
    override fun invoke(p1: RewardInAppMessageSlot) {
        // The cast cannot fail because the constructor accepts only a RecommendHomeViewModel.
        val vm = receiver as RecommendHomeViewModel

        // Forwards the slot unchanged, so the view model records exactly the slot that was shown.
        vm.onRewardInAppMessageShown(p1)
    }

}
