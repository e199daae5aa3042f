/*
 * Wraps a FooterViewModel as a no-argument function returning its businessInfo, read from the view
 * model at each invocation rather than cached.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.common.ui.footer.BusinessInfo
import com.naver.series.common.ui.footer.FooterViewModel

internal class CookieChargeBaseActivityBindFooter2(
    private val receiver: FooterViewModel,
) : () -> BusinessInfo {
    override fun invoke() = receiver.businessInfo
}
