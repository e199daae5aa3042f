/*
 * Produces the recommend feed load states for one snapshot id. The "serviceType" value is obtained
 * from the view model's saved state before loading starts. The use case is then called with the
 * snapshot id and that service type, and its result is wrapped as load states with error and start
 * handling attached. Whichever flow the run block yields, the load states or a single error, is
 * emitted into the collector.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.recommend.ListenRecommendFeedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

internal class RecommendFeedFlatMapLatest(
    private val viewModel: RecommendHomeViewModel
): suspend (FlowCollector<RecommendHomeViewModel.RecommendFeedLoadState>, Long) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RecommendHomeViewModel.RecommendFeedLoadState>, value: Long) {
        val flow: Flow<RecommendHomeViewModel.RecommendFeedLoadState> = run {
            // Only a missing or invalid service type is turned into an error state
            val serviceType = try {
                viewModel.savedStateHandle.c<String>("serviceType") ?: throw IllegalStateException("Invalid ServiceType")
            } catch(e: java.lang.Exception) {
                // return@run exits only the run block, so this one-element Error flow is still
                // emitted below. Any Exception from the lookup takes this path, not just a null
                // value.
                return@run flowOf(RecommendHomeViewModel.RecommendFeedLoadState.Error(e))
            }
            val listenRecommendFeed = viewModel.listenRecommendFeedUseCase.invoke(
                ListenRecommendFeedUseCase.Parameters(
                    snapshotId = value,
                    serviceType = serviceType
                )
            )

            // catch handles exceptions thrown upstream by the use-case flow. onStart runs its
            // block before upstream collection begins, so anything it emits comes before the first
            // state from the use case.
            RecommendFeedLoadStateFlow(listenRecommendFeed)
                .catch(RecommendFeedCatchBlock())
                .onStart(RecommendFeedStartBlock())
        }
        collector.emitAll(flow)
    }
}
