/*
 * Wraps the view model's markShownAndRefresh as a function value that takes no arguments.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class MarkSettingsUpdateShownAction(private val viewModel: ContentsHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.markShownAndRefresh()
    }
}
