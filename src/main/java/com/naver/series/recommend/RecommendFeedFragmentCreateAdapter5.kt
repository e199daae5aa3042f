/*
 * Wraps a FooterViewModel as a no-argument Boolean supplier; the Z in the descriptor marks a
 * primitive boolean return.
 */
package com.naver.series.recommend

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FooterViewModel.isExpanded.
internal class RecommendFeedFragmentCreateAdapter5(targetViewModel: FooterViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 0,
        /* receiver = */ targetViewModel,
        /* owner = */ FooterViewModel::class.java,
        /* name = */ "isExpanded",
        /* signature = */ "isExpanded()Z",
        /* flags = */ 0
    ),
    Function0<Boolean> {

    /**
     * Reads the flag afresh on every call, so callers always see the view model's latest expansion
     * state.
     */
    override fun invoke(): Boolean {
        return (receiver as FooterViewModel).isExpanded()
    }
}
