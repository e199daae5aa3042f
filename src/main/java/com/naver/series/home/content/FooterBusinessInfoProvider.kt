/*
 * Reads the footer ViewModel's business info again on every call, so callers get its current
 * value, which may be null.
 */
package com.naver.series.home.content

import com.naver.series.core.ui.footer.BusinessInfo
import com.naver.series.feature.footer.FooterViewModel

/** 푸터 ViewModel에서 사업자 정보를 반환한다. */
internal class FooterBusinessInfoProvider(
    private val footer: FooterViewModel
) : () -> BusinessInfo? {
    override fun invoke(): BusinessInfo? = footer.businessInfo
}
