package com.naver.series.end

import com.naver.series.end.model.Download
import com.naver.series.extension.toMapWith
import kotlinx.coroutines.flow.FlowCollector

class KeyedListToMapCollector(
    private val collector: FlowCollector<Map<Int, Download>>
) : FlowCollector<List<Download>> {
    override suspend fun emit(value: List<Download>) {
        collector.emit(
            value.toMapWith(DownloadNumberMapper::toDownloadNumber)
        )
    }
}
