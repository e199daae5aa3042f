/*
 * Forwards a new footer expansion state to the footer view model; for example, invoke(true) calls
 * updateExpansionState(true).
 */
package com.naver.series.recommend

import com.naver.series.feature.footer.FooterViewModel

class RecommendHomeActivityOnCreate12(private val receiver: FooterViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) = receiver.updateExpansionState(expanded)
}
