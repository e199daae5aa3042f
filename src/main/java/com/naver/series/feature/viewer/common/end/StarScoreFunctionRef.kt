/*
 * Bound reference that forwards the contents number, volume number and events to
 * EndViewFragment.openStarScore.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and descriptor IIList must stay aligned with openStarScore's parameters.
 */
private class StarScoreFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(3, receiver, EndViewFragment::class.java, "openStarScore", "openStarScore(IILjava/util/List;)V", 0), Function3<Int, Int, List<ViewerEvent>, Unit> {
    override fun invoke(contentsNo: Int, volumeNo: Int, items: List<ViewerEvent>) {
        (receiver as EndViewFragment).openStarScore(contentsNo, volumeNo, items)
    }
}
