package com.cymenix.epubreader.extension.tts.engine.engine

/**
 * TTS引擎状态
 */
sealed class EPubReaderEngineState {

    /**
     * 初始化状态
     */
    object Init : EPubReaderEngineState()

    /**
     * 准备状态
     */
    object Prepared : EPubReaderEngineState()

    /**
     * 就绪状态
     */
    object Ready : EPubReaderEngineState()

    /**
     * 播放状态
     */
    object Play : EPubReaderEngineState()

    /**
     * 播放结束
     */
    object Done : EPubReaderEngineState()

    /**
     * 资源释放
     */
    object Release : EPubReaderEngineState()

    /**
     * 错误状态
     */
    data class Error(val exception: Exception) : EPubReaderEngineState()

}
