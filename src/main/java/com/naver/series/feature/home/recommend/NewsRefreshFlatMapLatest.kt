/*
 * For each refresh policy value, emits news banners into the given collector: UNKNOWN emits one
 * snapshot of the view model's current shuffled banners, FOLLOW relays every emission of that
 * shuffled banner flow, and NONE emits nothing.
 */
package com.naver.series.feature.home.recommend

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal class NewsRefreshFlatMapLatest(
    private val viewModel: RecommendHomeViewModel
): suspend (FlowCollector<Any?>, NewsRefreshPolicy) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: NewsRefreshPolicy) {
        collector.emitAll(
            when(value) {
                NewsRefreshPolicy.UNKNOWN -> flowOf(viewModel.shuffledNewsBanners.value)
                NewsRefreshPolicy.FOLLOW -> viewModel.shuffledNewsBanners
                NewsRefreshPolicy.NONE -> emptyFlow()
            }
        )
    }
}
