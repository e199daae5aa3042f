package com.naver.webtoon.ai.mmpacktts.interfaces

/**
 * Both create methods may return null instead of audio, and speakerId and speakerName default to
 * null.
 */
interface MMPackTTSAudioGenerator {
    /**
     * Generates the audio buffer for the given [text].
     *
     * @param speakerId Optional speaker ID.
     * @param speakerName Optional speaker name.
     * @return The raw floating point PCM array.
     */
    suspend fun createAudio(text: String, speakerId: Long? = null, speakerName: String? = null): FloatArray?

    /**
     * Generates the audio for the given [text] in chunks.
     */
    suspend fun createAudioChunks(text: String, speakerId: Long? = null, speakerName: String? = null): FloatArray?

    /**
     * Releases the underlying resources.
     */
    fun cleanup()
}
