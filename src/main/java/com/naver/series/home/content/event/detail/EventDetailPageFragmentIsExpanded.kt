/*
 * Bound zero-argument reference that exposes FooterViewModel.isExpanded as a plain () -> Boolean.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentIsExpanded(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FooterViewModel::class.java, "isExpanded", "isExpanded()Z", 0),
    () -> Boolean {
    /**
     * The cast throws when the receiver is not a FooterViewModel.
     */
    override fun invoke(): Boolean = (receiver as FooterViewModel).isExpanded()
}
