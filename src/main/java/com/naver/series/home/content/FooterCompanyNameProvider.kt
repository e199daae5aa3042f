/*
 * Exposes the footer's company name as a lambda that rereads it on every call and may return null.
 */
package com.naver.series.home.content

import com.naver.series.feature.footer.FooterViewModel

/** 푸터에서 회사 이름을 제공한다. */
internal class FooterCompanyNameProvider(
    private val footer: FooterViewModel
) : () -> String? {
    override fun invoke(): String? = footer.companyName
}
