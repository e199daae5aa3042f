package com.naver.webtoon.ai.mmpacktts.engine.generator

import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioGenerator

/**
 * Placeholder implementation for GPT + SoVITS audio generation.
 * All generation methods currently return empty audio.
 */
class GPTSOVITSAudioGenerator: MMPackTTSAudioGenerator {
    
    /**
     * Returns a zero-length array whatever the text or speaker, so callers get no samples.
     */
    override suspend fun createAudio(text: String, speakerId: Long?, speakerName: String?): FloatArray {
        return FloatArray(0)
    }
    
    override suspend fun createAudioChunks(text: String, speakerId: Long?, speakerName: String?): FloatArray {
        return FloatArray(0)
    }
    
    override fun cleanup() {
    }
}
