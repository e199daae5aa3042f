/*
 * Recovers a recent-read flow from a failure by logging it as a warning and emitting an empty
 * source in its place.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadSource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<RecentReadSource>.emitEmptyRecentReadSource(error: Throwable) {
    Timber.w(error)
    emit(RecentReadSource.empty())
}
