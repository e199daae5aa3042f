/*
 * Declares the contract for a text-to-speech engine: speed and speaker settings, preparation with
 * an optional model path, playback and stopping of indexed utterances, direct audio generation,
 * and state changes pushed to one optional listener.
 */
package com.naver.webtoon.ai.mmpacktts.interfaces

import com.naver.webtoon.ai.mmpacktts.engine.configs.ModelSpec
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineInfo
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineState
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineUtterance
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSSpeechIndex

interface MMPackTTSEngine {
    companion object {
        /**
         * This is a getter, so the value is read from ModelSpec on each access rather than stored
         * in the interface.
         */
        val ttsSdkMajorVersion: Int
            get() = ModelSpec.TTS_SDK_MAJOR_VERSION
    }

    fun setSpeed(speed: Float)
    fun getSpeakerId(): Long
    fun setSpeakerId(speakerId: Long)
    fun play(
        index: MMPackTTSSpeechIndex,
        text: String,
        startOffset: Int,
        nextTexts: List<String>?
    )
    fun stop(): MMPackTTSEngineUtterance?
    suspend fun generateAudio(text: String, speakerId: Long? = null): FloatArray?
    fun release()
    fun reset()

    fun setOnEngineStateChangedListener(
        listener: OnEngineStateChangedListener?
    )

    fun getEngineInfo(): MMPackTTSEngineInfo
    fun isPlaying(): Boolean

    fun prepare(speed: Float, modelPath: String? = null)
    fun getCurrentUtterance(): MMPackTTSEngineUtterance?

    fun interface OnEngineStateChangedListener {
        // Because this is a fun interface, a Kotlin lambda can be passed wherever this listener is
        // expected.
        fun onChanged(state: MMPackTTSEngineState)
    }
}
