/*
 * Supplies the footer view model's company name on demand, possibly null.
 */
package com.naver.series.end

import com.naver.series.feature.footer.FooterViewModel

class CompanyNameProvider(private val viewModel: FooterViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.getCompanyName()
}
