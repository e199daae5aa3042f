/*
 * Forwards the crmAbscond field of each emitted promotion to the wrapped collector, emitting null
 * when the promotion has none, so no promotion is skipped.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.CrmAbscondModel
import kotlinx.coroutines.flow.FlowCollector

internal class CrmAbscondCollector(private val collector: FlowCollector<CrmAbscondModel?>) : FlowCollector<ContentsHomePromotion> {
	override suspend fun emit(value: ContentsHomePromotion) {
		collector.emit(value.crmAbscond)
	}
}
