/*
 * Reads the footer view model's company name again on every call, so callers see its current
 * value.
 */
package com.naver.series.cookie.charge

import footer.ChargeFooterViewModel

class CompanyNameReference(
    private val viewModel: ChargeFooterViewModel
) : () -> String {

    override fun invoke(): String = viewModel.companyName
}
