/*
 * Wraps a FooterViewModel as a no-argument String supplier, bound to that one instance.
 */
package com.naver.series.recommend

import com.naver.series.common.ui.footer.FooterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FooterViewModel.getCompanyName.
internal class RecommendFeedFragmentCreateAdapter3(targetViewModel: FooterViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 0,
        /* receiver = */ targetViewModel,
        /* owner = */ FooterViewModel::class.java,
        /* name = */ "getCompanyName",
        /* signature = */ "getCompanyName()Ljava/lang/String;",
        /* flags = */ 0
    ),
    Function0<String> {

    /**
     * Nothing is cached here, so each call asks the view model again and sees its current company
     * name.
     */
    override fun invoke(): String {
        // The cast cannot fail because the constructor accepts only a FooterViewModel.
        return (receiver as FooterViewModel).getCompanyName()
    }
}
