/*
 * Reports whether the footer is expanded by reading the footer view model on every call.
 */
package com.naver.series.recommend

import com.naver.series.feature.footer.FooterViewModel

class RecommendHomeActivityOnCreate11(private val receiver: FooterViewModel) :
    Function0<Boolean> {
    override fun invoke(): Boolean = receiver.isExpanded()
}
