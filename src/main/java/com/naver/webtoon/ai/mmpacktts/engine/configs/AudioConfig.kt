package com.naver.webtoon.ai.mmpacktts.engine.configs

/**
 * Output audio format of the engine: mono float PCM at the model's sample rate (32 kHz, the rate
 * AudioSilenceAnalyzer assumes).
 */
data class AudioConfig(
    val sampleRate: Int = 32000,
) {
    companion object {
        fun default() = AudioConfig()
    }
}
