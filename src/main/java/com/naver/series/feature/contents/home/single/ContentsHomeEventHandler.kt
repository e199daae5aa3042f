/*
 * Passes each ContentsHomeEventType event unchanged to the view model's triggerEvent, so UI
 * callers hold this handler instead of the view model.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType

internal class ContentsHomeEventHandler(
    private val viewModel: ContentsHomeViewModel
) {
    fun onEvent(event: ContentsHomeEventType) {
        viewModel.triggerEvent(event)
    }
}
