/*
 * Exposes FooterViewModel.getBusinessInfo as a no-argument function and returns its business info,
 * or null, unchanged.
 */
package com.naver.series.end

import com.naver.series.core.ui.footer.BusinessInfo
import com.naver.series.feature.footer.FooterViewModel

internal class FooterBusinessInfoGetter(
    private val footerViewModel: FooterViewModel
) : () -> BusinessInfo? {
    override fun invoke(): BusinessInfo? {
        return footerViewModel.getBusinessInfo()
    }
}
