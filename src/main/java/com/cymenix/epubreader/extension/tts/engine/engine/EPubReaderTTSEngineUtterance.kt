package com.cymenix.epubreader.extension.tts.engine.engine

import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex

/**
 * 停止播放时返回的朗读信息
 */
data class EPubReaderTTSEngineUtterance(
    val id: String,
    val index: EPubReaderTTSSpeechIndex,
    val text: String,
    val startOffset: Int,
    val latestOffset: Int
)
