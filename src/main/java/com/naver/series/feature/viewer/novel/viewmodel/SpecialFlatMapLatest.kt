/*
 * Extension on NovelViewerSettingsViewModel that switches to the login-state stream and tags every
 * user id with the episode list view count.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun NovelViewerSettingsViewModel.`specialFlatMapLatest`(
    collector: FlowCollector<Any?>,
    it: Any,
) {
    // Throws ClassCastException unless the argument is a Number, and truncates fractions, so 2.7
    // becomes 2.
    val episodeListViewCount = (it as Number).toInt()
    val flow = listenLoginStateUseCase(Unit)
    // Suspends until the login-state flow completes or collection is cancelled.
    collector.emitAll(EpisodeListMapFlow(flow, episodeListViewCount))
}
