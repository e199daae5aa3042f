/*
 * Supplies the single shared stream used to pass TTS control events to the novel viewer.
 */
package com.naver.series.data.novelviewer.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

// TTS(소설)관련 이벤트 전달 처리를 위한 클래스
@Singleton
internal class NovelViewerTTSControlEventRepository @Inject constructor() :
    SingleEventRepository<NovelViewerTTSControl>() {
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent control, so
     * one control can reach several subscribers.
     */
    private val eventFlow2 = MutableSharedFlow<NovelViewerTTSControl>(replay = 1)
    override val eventFlow: MutableSharedFlow<NovelViewerTTSControl>
        get() = eventFlow2
}
