/*
 * Bound zero-argument reference to FooterViewModel.getBusinessInfo, letting callers read business
 * info through a plain () -> BusinessInfo function.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.common.ui.footer.BusinessInfo
import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentBusinessInfo(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FooterViewModel::class.java, "getBusinessInfo", "getBusinessInfo()Lcom/naver/series/common/ui/footer/BusinessInfo;", 0),
    () -> BusinessInfo {
    /**
     * The receiver is cast on each call and throws ClassCastException if it is not a
     * FooterViewModel.
     */
    override fun invoke(): BusinessInfo = (receiver as FooterViewModel).getBusinessInfo()
}
