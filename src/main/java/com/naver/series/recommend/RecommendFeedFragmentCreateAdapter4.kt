/*
 * Wraps a FooterViewModel as a no-argument supplier of BusinessInfo; the descriptor names the
 * return type so reflection can match the reference to the real method.
 */
package com.naver.series.recommend

import com.naver.series.common.ui.footer.BusinessInfo
import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FooterViewModel.getBusinessInfo.
internal class RecommendFeedFragmentCreateAdapter4(targetViewModel: FooterViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 0,
        /* receiver = */ targetViewModel,
        /* owner = */ FooterViewModel::class.java,
        /* name = */ "getBusinessInfo",
        /* signature = */ "getBusinessInfo()Lcom/naver/series/common/ui/footer/BusinessInfo;",
        /* flags = */ 0
    ),
    Function0<BusinessInfo> {

    /**
     * Nothing is cached here, so each call reads the view model again and reflects its current
     * business info.
     */
    override fun invoke(): BusinessInfo {
        // The cast cannot fail because the constructor accepts only a FooterViewModel.
        return (receiver as FooterViewModel).getBusinessInfo()
    }
}
