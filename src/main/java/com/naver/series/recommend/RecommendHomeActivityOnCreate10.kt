/*
 * Supplies footer business info on demand; each invocation asks the footer view model again, so
 * nothing is cached here.
 */
package com.naver.series.recommend

import com.naver.series.core.ui.footer.BusinessInfo
import com.naver.series.feature.footer.FooterViewModel

class RecommendHomeActivityOnCreate10(private val receiver: FooterViewModel) :
    Function0<BusinessInfo?> {
    override fun invoke(): BusinessInfo? = receiver.getBusinessInfo()
}
