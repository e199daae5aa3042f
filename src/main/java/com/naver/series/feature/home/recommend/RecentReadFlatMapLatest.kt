/*
 * For each recent-read contents value, emits a running result driven by the view model's ranking
 * refresh trigger. scan emits the given value first, then applies RecentReadResultOperation to the
 * previous result and each trigger emission.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadContents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.scan

class RecentReadFlatMapLatest(
    private val viewModel: RecommendHomeViewModel
): suspend (FlowCollector<RecentReadContents?>, RecentReadContents?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RecentReadContents?>, value: RecentReadContents?) {
        collector.emitAll(
            viewModel.rankingRefreshTrigger.scan(value, RecentReadResultOperation(viewModel))
        )
    }
}
