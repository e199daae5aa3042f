/*
 * Wraps a FooterViewModel as a one-argument Boolean callback; the descriptor's Z denotes the
 * primitive parameter that the boxed Boolean of Function1 is unboxed into.
 */
package com.naver.series.recommend

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FooterViewModel.updateExpansionState.
internal class RecommendFeedFragmentCreateAdapter6(targetViewModel: FooterViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetViewModel,
        /* owner = */ FooterViewModel::class.java,
        /* name = */ "updateExpansionState",
        /* signature = */ "updateExpansionState(Z)V",
        /* flags = */ 0
    ),
    Function1<Boolean, Unit> {

    /**
     * Hands the flag straight to updateExpansionState on the bound view model, so each call writes
     * the new expansion state.
     */
    override fun invoke(p1: Boolean) {
        (receiver as FooterViewModel).updateExpansionState(p1)
    }
}
