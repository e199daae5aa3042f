/*
 * Turns each emitted list of DownloadVolume items into one map from Int to DownloadVolume, built
 * by toMapWith with VolumeNoMapper.toVolumeNo, and emits it downstream.
 */
package com.naver.series.end

import com.naver.series.end.model.DownloadVolume
import com.naver.series.extension.toMapWith
import kotlinx.coroutines.flow.FlowCollector

class ListToMapCollector(
    private val collector: FlowCollector<Map<Int, DownloadVolume>>
) : FlowCollector<List<DownloadVolume>> {
    override suspend fun emit(value: List<DownloadVolume>) {
        collector.emit(
            value.toMapWith(VolumeNoMapper::toVolumeNo)
        )
    }

}
