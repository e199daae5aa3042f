/*
 * Folds each emitted list of page showing rates into impl's current page state, keeping every
 * other field of that state, then after a pause may send the renderer back to its first page.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderCurrentPageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PageListCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<List<Float>> {
    override suspend fun emit(value: List<Float>) {
        // Each known state variant is copied with the new rates; any other state, null included,
        // is replaced by null.
        impl.updateCurrentPageState(
            when (val state = impl.currentPageState) {
                is EPubReaderCurrentPageState.SinglePage -> {
                    state
                        .copy(pageShowingRate = value)
                }

                is EPubReaderCurrentPageState.SpreadPage -> {
                    state
                        .copy(pageShowingRate = value)
                }

                is EPubReaderCurrentPageState.Scroll -> {
                    state.copy(
                        pageShowingRate = value
                    )
                }

                else -> {
                    null
                }
            }
        )

        // This suspends emit for 500 ms, so the check below reads impl.currentPageState again
        // rather than relying on the value just set.
        delay(500)
        // Only an explicit false for isLastPageShowing together with true from isEndPageShowing()
        // moves the renderer; a null state fails both comparisons.
        if (impl.currentPageState?.isLastPageShowing == false &&
            impl.currentPageState?.isEndPageShowing() == true
        ) {
            impl.rendererRepository.moveFirstPage()
        }
    }
}
