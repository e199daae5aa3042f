/*
 * Bound one-argument function reference that exposes FooterViewModel.updateExpansionState as a
 * plain (Boolean) -> Unit callback. invoke goes through applyExpansionState.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentUpdateExpansionState(receiver: Any) :
    FunctionReferenceImpl(1, receiver, FooterViewModel::class.java, "updateExpansionState", "updateExpansionState(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * The flag is passed on unchanged, and the receiver cast throws ClassCastException unless it
     * is a FooterViewModel.
     */
    fun applyExpansionState(expanded: Boolean) {
        (receiver as FooterViewModel).updateExpansionState(expanded)
    }

    override fun invoke(p1: Boolean) {
        applyExpansionState(p1)
    }
}
