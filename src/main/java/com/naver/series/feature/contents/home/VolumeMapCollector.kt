/*
 * Turns each emitted list of download volumes into a map keyed by volumeNo, using VolumeIdMapper
 * as the key function, and emits that map downstream.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.extension.kotlin.associateByKey
import kotlinx.coroutines.flow.FlowCollector

internal class VolumeMapCollector(private val collector: FlowCollector<Map<Int, DownloadVolume>>) : FlowCollector<List<DownloadVolume>> {
	override suspend fun emit(value: List<DownloadVolume>) {
		collector.emit(value.associateByKey(VolumeIdMapper))
	}
}
