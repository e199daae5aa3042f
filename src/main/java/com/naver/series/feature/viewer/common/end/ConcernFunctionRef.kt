/*
 * Bound reference that forwards a concern toggle, with the contents number, concern flag and
 * events, to EndViewFragment.onClickConcern.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and descriptor IZ plus List mirror the Int, Boolean, List parameters.
 */
private class ConcernFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(3, receiver, EndViewFragment::class.java, "onClickConcern", "onClickConcern(IZLjava/util/List;)V", 0), Function3<Int, Boolean, List<ViewerEvent>, Unit> {
    override fun invoke(contentsNo: Int, isConcern: Boolean, items: List<ViewerEvent>) {
        (receiver as EndViewFragment).onClickConcern(contentsNo, isConcern, items)
    }
}
