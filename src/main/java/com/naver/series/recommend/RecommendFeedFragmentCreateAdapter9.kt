/*
 * Wraps a RecommendFeedFragment as an Int callback; the name and signature given to the superclass
 * only label the reference, while invoke decides what runs.
 */
package com.naver.series.recommend

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RecommendFeedFragment.openEndActivity.
internal class RecommendFeedFragmentCreateAdapter9(targetFragment: RecommendFeedFragment) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetFragment,
        /* owner = */ RecommendFeedFragment::class.java,
        /* name = */ "openEndActivity",
        /* signature = */ "openEndActivity(I)V",
        /* flags = */ 0
    ),
    Function1<Int, Unit> {

    /**
     * Passes the bound fragment and the Int unchanged to the static accessOpenContentsHome; the
     * cast cannot fail.
     */
    override fun invoke(p1: Int) {
        RecommendFeedFragment.accessOpenContentsHome(receiver as RecommendFeedFragment, p1)
    }
}
