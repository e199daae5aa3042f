/*
 * Wraps FooterViewModel.updateExpansionState as a one-argument function that forwards each
 * expanded flag passed to it.
 */
package com.naver.series.end

import com.naver.series.feature.footer.FooterViewModel

internal class FooterExpansionUpdater(
    private val footerViewModel: FooterViewModel
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        footerViewModel.updateExpansionState(expanded)
    }
}
