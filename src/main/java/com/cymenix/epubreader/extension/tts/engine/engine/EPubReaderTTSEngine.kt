package com.cymenix.epubreader.extension.tts.engine.engine

import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSEngineInfo
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex

/**
 * Implementations report lifecycle changes as EPubReaderEngineState values; stop returns the
 * utterance being spoken, including its latest offset, or null.
 */
interface EPubReaderTTSEngine {

    /**
     * TTS引擎信息
     */
    val engineInfo: EPubReaderTTSEngineInfo

    /**
     * 播放状态
     */
    fun isPlaying(): Boolean

    /**
     * 准备阅读
     * @param speed 阅读速度
     */
    fun prepare(speed: Float)

    /**
     * 播放
     *
     * @param index 当前播放的索引
     * @param text 播放本文
     * @param startOffset 起始偏移
     */
    fun play(index: EPubReaderTTSSpeechIndex, text: String, startOffset: Int)

    /**
     * 停止播放
     */
    fun stop(): EPubReaderTTSEngineUtterance?

    /**
     * 设置阅读速度
     *
     * @param speed 阅读速度
     */
    fun setSpeed(speed: Float)

    /**
     * 重置
     */
    fun reset()

    /**
     * 释放资源
     */
    fun release()

    /**
     * 注册Listener
     */
    fun setOnEngineStateChangedListener(listener: OnEngineStateChangedListener?)

    /**
     * A fun interface, so a Kotlin lambda can be passed as the listener.
     */
    fun interface OnEngineStateChangedListener {
        fun onChanged(state: EPubReaderEngineState)
    }

}
