/*
 * Maps each UI state to its promotionModel and emits it downstream as is, once per incoming state,
 * without skipping or de-duplicating.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomePromotionCollector(
        private val collector: FlowCollector<ContentsHomePromotion>
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        collector.emit(value.promotionModel)
    }
}
