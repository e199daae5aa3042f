/*
 * Adapts a stream of video auto-play settings into a stream of ad video auto-play behaviors,
 * converting each setting one to one as it arrives.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.feature.viewer.common.end.toGfpVideoAutoPlayBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoPlayBehaviorFlow(
    private val source: Flow<VideoAutoPlaySetting>
) : Flow<GfpVideoAutoPlayBehavior> {

    override suspend fun collect(collector: FlowCollector<GfpVideoAutoPlayBehavior>) {
        // Runs in the collector's coroutine, and no value is buffered or skipped.
        source.collect { setting ->
            collector.emit(setting.toGfpVideoAutoPlayBehavior())
        }
    }
}
