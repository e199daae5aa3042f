/*
 * Reads the usage info expansion state from the view model when invoked.
 */
package com.naver.series.end

class UsageInfoExpandedProvider(private val viewModel: EndViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.isUsageInfoExpanded()
}
