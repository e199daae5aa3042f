/*
 * A no-argument function object whose every invocation calls the view model's
 * markPaybackShownAndReload, so it can be passed wherever a callback is expected.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class StoppedVolumeFilterHandler(
    private val viewModel: ContentsHomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.markPaybackShownAndReload()
    }
}
