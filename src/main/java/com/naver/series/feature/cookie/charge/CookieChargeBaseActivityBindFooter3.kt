/*
 * Exposes FooterViewModel.isExpanded as a Boolean supplier, read from the view model at each call.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.common.ui.footer.FooterViewModel

internal class CookieChargeBaseActivityBindFooter3(
    private val receiver: FooterViewModel,
) : () -> Boolean {
    override fun invoke() = receiver.isExpanded
}
