/*
 * Cold flow in which every collect call collects the source list flow again and emits one
 * volumeNo-keyed map per source list, in order, through VolumeMapCollector.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.download.DownloadVolume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DownloadVolume]의 리스트를 [DownloadVolume]의 [DownloadVolume.volumeNo]를 키로 갖는 맵으로 바꿉니다.
 */
class VolumeMapFlow(private val source: Flow<List<DownloadVolume>>) : Flow<Map<Int, DownloadVolume>> {
	override suspend fun collect(collector: FlowCollector<Map<Int, DownloadVolume>>) {
		source.collect(VolumeMapCollector(collector))
	}
}
