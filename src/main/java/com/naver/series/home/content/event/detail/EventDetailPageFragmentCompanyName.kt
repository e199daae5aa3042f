/*
 * Bound zero-argument reference that exposes FooterViewModel.getCompanyName as a plain () ->
 * String.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentCompanyName(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FooterViewModel::class.java, "getCompanyName", "getCompanyName()Ljava/lang/String;", 0),
    () -> String {
    /**
     * Each call casts the receiver and throws ClassCastException when it is not a FooterViewModel.
     */
    override fun invoke(): String = (receiver as FooterViewModel).getCompanyName()
}
