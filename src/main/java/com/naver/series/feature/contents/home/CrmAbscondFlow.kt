/*
 * Each collect subscribes to the source promotion flow again and emits one CrmAbscondModel or null
 * per promotion, in source order, through CrmAbscondCollector.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.CrmAbscondModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ContentsHomePromotion]에서 [CrmAbscondModel]을 꺼냅니다.
 */
class CrmAbscondFlow(private val source: Flow<ContentsHomePromotion>) : Flow<CrmAbscondModel?> {
	override suspend fun collect(collector: FlowCollector<CrmAbscondModel?>) {
		// An exception from the source ends this collect the same way.
		source.collect(CrmAbscondCollector(collector))
	}
}
