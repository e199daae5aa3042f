/*
 * Adapts a downstream collector so each emitted promotion is replaced by its airsPassPayback,
 * which is forwarded even when null.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import kotlinx.coroutines.flow.FlowCollector

internal class AirsPassPaybackCollector(private val collector: FlowCollector<ContentsHomePromotion.AirsPassPayback?>) : FlowCollector<ContentsHomePromotion> {
	override suspend fun emit(value: ContentsHomePromotion) {
		collector.emit(value.airsPassPayback)
	}
}
