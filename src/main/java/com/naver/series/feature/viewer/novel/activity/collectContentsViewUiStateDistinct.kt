/*
 * Feeds SuccessStateCollector, built for this activity, with the non-null values of
 * novelViewerViewModel.e1(), skipping any value whose contentsNo and endReached both equal those
 * of the previous value.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun NovelViewerActivity.collectContentsViewUiStateDistinct() {
    novelViewerViewModel.e1()
        .filterNotNull()
        .distinctUntilChanged { old, new ->
            old.contentsNo == new.contentsNo && old.endReached == new.endReached
        }
        .collect(SuccessStateCollector(this))
}
