/*
 * Cold flow that, on every collect call, collects the source promotion flow anew and sends each
 * promotion's airs pass payback, possibly null, downstream through AirsPassPaybackCollector.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ContentsHomePromotion]에서 [ContentsHomePromotion.AirsPassPayback]을 꺼냅니다.
 */
class AirsPassPaybackFlow(private val source: Flow<ContentsHomePromotion>) : Flow<ContentsHomePromotion.AirsPassPayback?> {
	override suspend fun collect(collector: FlowCollector<ContentsHomePromotion.AirsPassPayback?>) {
		source.collect(AirsPassPaybackCollector(collector))
	}
}
