/*
 * Bound reference that forwards an author click, with the contents number and viewer events, to
 * EndViewFragment.onClickAuthor.
 */
package com.naver.series.feature.viewer.common.end

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 and the descriptor string must match onClickAuthor's parameters.
 */
private class AuthorFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(2, receiver, EndViewFragment::class.java, "onClickAuthor", "onClickAuthor(ILjava/util/List;)V", 0), Function2<Int, List<ViewerEvent>, Unit> {
    override fun invoke(contentsNo: Int, items: List<ViewerEvent>) {
        (receiver as EndViewFragment).onClickAuthor(contentsNo, items)
    }
}
