/*
 * Adapts FooterViewModel.updateExpansionState into a (Boolean) -> Unit callback, so an expansion
 * toggle writes its new state back to the view model.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.common.ui.footer.FooterViewModel

internal class CookieChargeBaseActivityBindFooter4(
    private val receiver: FooterViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) = receiver.updateExpansionState(isExpanded)
}
