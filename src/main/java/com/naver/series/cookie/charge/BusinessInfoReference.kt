/*
 * Reads the footer view model's business info again on every call, so callers always get its
 * current value.
 */
package com.naver.series.cookie.charge

import footer.BusinessInfo
import footer.ChargeFooterViewModel

class BusinessInfoReference(
    private val viewModel: ChargeFooterViewModel
) : () -> BusinessInfo {

    override fun invoke(): BusinessInfo = viewModel.businessInfo
}
