/*
 * Pushes each new usage info expansion state into the view model when invoked.
 */
package com.naver.series.end

class UsageInfoExpansionUpdater(private val viewModel: EndViewModel) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        viewModel.updateUsageInfoExpansionState(isExpanded)
    }
}
