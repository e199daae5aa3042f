package com.naver.series.feature.contents.home

import com.naver.series.domain.model.freebox.FreeBoxNotice
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Only logs the failure; no FreeBoxNotice is emitted for it.
 */
private suspend fun FlowCollector<FreeBoxNotice>.handleError(throwable: Throwable) {
    Timber.e(throwable)
}
