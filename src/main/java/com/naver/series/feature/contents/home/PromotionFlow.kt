/*
 * Wraps a nullable promotion flow so that every collect call collects the source again, with the
 * downstream collector wrapped in PromotionCollector.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionFlow(private val source: Flow<ContentsHomePromotion?>) : Flow<ContentsHomePromotion?> {
	override suspend fun collect(collector: FlowCollector<ContentsHomePromotion?>) {
		source.collect(PromotionCollector(collector))
	}
}
