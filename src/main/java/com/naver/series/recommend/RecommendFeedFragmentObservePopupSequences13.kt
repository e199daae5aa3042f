/*
 * Wraps a RecommendFeedFragment as a no-argument callback; each invocation runs onClosePopup on
 * that same bound fragment.
 */
package com.naver.series.recommend

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RecommendFeedFragment.onClosePopup.
internal class RecommendFeedFragmentObservePopupSequences13(targetFragment: RecommendFeedFragment) :
    FunctionReferenceImpl(
        /* arity = */ 0,
        /* receiver = */ targetFragment,
        /* owner = */ RecommendFeedFragment::class.java,
        /* name = */ "onClosePopup",
        /* signature = */ "onClosePopup()V",
        /* flags = */ 0
    ),
    Function0<Unit> {

    /**
     * The cast cannot fail because the constructor accepts only a RecommendFeedFragment.
     */
    override fun invoke() {
        (receiver as RecommendFeedFragment).onClosePopup()
    }
}
