/*
 * Wraps a RecommendHomeViewModel as a callback taking a Long session id; the J in the descriptor
 * is a primitive long.
 */
package com.naver.series.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RecommendHomeViewModel.onRewardInAppMessageDismissed.
internal class RecommendFeedFragmentOnViewCreated10121(targetViewModel: RecommendHomeViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetViewModel,
        /* owner = */ RecommendHomeViewModel::class.java,
        /* name = */ "onRewardInAppMessageDismissed",
        /* signature = */ "onRewardInAppMessageDismissed(J)V",
        /* flags = */ 0
    ),
    Function1<Long, Unit> {

    /**
     * Receives the boxed Long from Function1, which is unboxed when passed on.
     */
    override fun invoke(p1: Long) {
        // The cast cannot fail because the constructor accepts only a RecommendHomeViewModel.
        val vm = receiver as RecommendHomeViewModel

        // The session id goes to markSessionShown, the same call the composable content makes on
        // dismissal.
        vm.markSessionShown(p1)
    }

}
