/*
 * Wraps FooterViewModel.isExpanded as a no-argument function that returns the current expansion
 * flag.
 */
package com.naver.series.end

import com.naver.series.feature.footer.FooterViewModel

internal class FooterExpandedGetter(
    private val footerViewModel: FooterViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return footerViewModel.isExpanded()
    }
}
