/*
 * Collects the fragment's UI state flow and restarts the handler on each emission, cancelling any
 * unfinished run.
 */
package com.naver.series.feature.viewer.novel.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun collectUiStateFlow(fragment: ImageExtractFragment) {
    getViewModelInstance(fragment).getUiStateFlow()
        .collectLatest { collectUiStateLatest(fragment) }
    // Reached only if collection completes normally, which the message treats as impossible.
    throw IllegalStateException("SharedFlow never completes, this call should never return.")
}
