/*
 * Bound reference that passes the contents number and lock flag to EndViewFragment.onClickTitle.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Descriptor IZ encodes the Int and Boolean parameters.
 */
private class TitleFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(2, receiver, EndViewFragment::class.java, "onClickTitle", "onClickTitle(IZ)V", 0), Function2<Int, Boolean, Unit> {
    override fun invoke(contentsNo: Int, isLocked: Boolean) {
        (receiver as EndViewFragment).onClickTitle(contentsNo, isLocked)
    }
}
