/*
 * Wraps a FooterViewModel as a no-argument function that reads its companyName afresh on every
 * call.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.common.ui.footer.FooterViewModel

internal class CookieChargeBaseActivityBindFooter1(
    private val receiver: FooterViewModel,
) : () -> String {
    override fun invoke() = receiver.companyName
}
