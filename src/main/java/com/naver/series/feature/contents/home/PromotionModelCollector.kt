/*
 * Maps each ContentsHomeUiState to its promotionModel and emits that, so every UI state emission
 * yields one emission even when the promotion is unchanged or null.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionModelCollector(private val collector: FlowCollector<ContentsHomePromotion?>) : FlowCollector<ContentsHomeUiState> {
	override suspend fun emit(value: ContentsHomeUiState) {
		collector.emit(value.promotionModel)
	}
}
