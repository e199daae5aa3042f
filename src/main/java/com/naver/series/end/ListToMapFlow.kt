/*
 * Presents an upstream flow of DownloadVolume lists as a flow of Int-keyed maps by collecting it
 * through ListToMapCollector, so nothing runs until collect is called.
 */
package com.naver.series.end

import com.naver.series.end.model.DownloadVolume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListToMapFlow(
    private val upstream: Flow<List<DownloadVolume>>
) : Flow<Map<Int, DownloadVolume>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, DownloadVolume>>) {
        upstream.collect(
            ListToMapCollector(
                collector = collector
            )
        )
    }
}
