package com.naver.series.viewer.comic

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/** Forwards the view events of each changed viewer content to the activity. */
internal class ItemFlowCollector(private val activity: ComicViewerActivity) {
    /**
     * Does not return while collecting; the live-data flow only ends by cancellation.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Changes to other fields alone forward nothing.
        activity.getViewModel().getViewerContent().asFlow()
            // content counts as unchanged while id and version stay the same
            .distinctUntilChanged { old, new -> old.id == new.id && old.version == new.version }
            .collect { activity.onContentViewEvents(it.viewEvents) }
    }
}
