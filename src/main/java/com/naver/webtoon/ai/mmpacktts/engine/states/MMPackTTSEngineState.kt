package com.naver.webtoon.ai.mmpacktts.engine.states

/**
 * Engine lifecycle as reported to MMPackTTSEngine.OnEngineStateChangedListener: Init -> Prepared
 * (model loaded) -> Play / Ready (stopped) / Done (utterance finished) ... -> Release; Error carries
 * the failure.
 */
sealed class MMPackTTSEngineState {
    object Init : MMPackTTSEngineState()
    object Ready : MMPackTTSEngineState()
    object Prepared : MMPackTTSEngineState()
    object Play : MMPackTTSEngineState()
    object Done : MMPackTTSEngineState()
    object Release : MMPackTTSEngineState()
    data class Error(val exception: Exception) : MMPackTTSEngineState()

    override fun toString(): String = javaClass.simpleName
}
