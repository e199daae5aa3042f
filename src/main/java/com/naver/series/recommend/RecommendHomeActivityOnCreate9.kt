/*
 * Reads the footer company name, which may be null, from the footer view model each time it is
 * invoked.
 */
package com.naver.series.recommend

import com.naver.series.feature.footer.FooterViewModel

class RecommendHomeActivityOnCreate9(private val receiver: FooterViewModel) :
    Function0<String?> {
    override fun invoke(): String? = receiver.getCompanyName()
}
