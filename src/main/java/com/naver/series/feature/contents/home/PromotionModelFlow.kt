package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ContentsHomeUiState]에서 [ContentsHomeUiState.promotionModel]를 꺼냅니다.
 * [promotionModel]에는 현재 CRM 작품 진입이나 에어스 패스 정액제 페이백이 있습니다.
 */
class PromotionModelFlow(private val source: Flow<ContentsHomeUiState>) : Flow<ContentsHomePromotion?> {
	/**
	 * Emits one value per UI state, so an unchanged promotionModel is re-emitted on every UI state
	 * update. No deduplication happens here.
	 */
	override suspend fun collect(collector: FlowCollector<ContentsHomePromotion?>) {
		source.collect(PromotionModelCollector(collector))
	}
}
