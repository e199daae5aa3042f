/*
 * Derives single-field streams from a stream of viewer UI data.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal fun Flow<NovelViewerUiData>.observePerformanceTraceStarted() =
    map { data -> data.isPerformanceTraceStarted }

/**
 * Only true values pass, and false or null ones are dropped, so collectors react only when a read
 * record is pending.
 */
internal fun Flow<NovelViewerUiData>.observePendingReadRecord() =
    map { data -> data.existPendingReadRecord }.filter { it == true }
