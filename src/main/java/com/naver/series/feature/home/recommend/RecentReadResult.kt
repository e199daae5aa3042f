/*
 * Runs the view model's replaceAcknowledgedNewsSlotUseCase on a recent-read model and returns its
 * result.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadContents

private suspend fun RecommendHomeViewModel.recentReadResult(
    model: RecentReadContents
) = replaceAcknowledgedNewsSlotUseCase.invoke(model)
