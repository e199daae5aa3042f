/*
 * Turns a failure into the Error load state on the flow, keeping the throwable in it, then logs it
 * at error level.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<RecommendFeedLoadState>.emitRecommendFeedError(
    throwable: Throwable
) {
    emit(RecommendFeedLoadState.Error(throwable))
    Timber.e(throwable)
}
