/*
 * Applies the viewer config from the activity view model's viewer-state LiveData whenever viewMode
 * or pageDirection changes.
 */
package com.naver.series.viewer.oldcomic

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectFlowCoroutine(private val activity: OldComicViewerActivity) {
    /**
     * Suspends until the coroutine is cancelled, because a LiveData flow does not complete;
     * updates that change only config never reach applyViewerConfig.
     */
    suspend operator fun invoke() {
        activity.getViewModel().getViewerState().asFlow()
            // 두 값이 모두 같으면 중복으로 보고 건너뛴다
            .distinctUntilChanged { old, new ->
                old.viewMode == new.viewMode && old.pageDirection == new.pageDirection
            }
            .collect { state ->
                activity.applyViewerConfig(state.config)
            }
    }
}
