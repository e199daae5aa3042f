package com.naver.webtoon.ai.mmpacktts.interfaces

/**
 * Encodes and decodes raw float-based PCM audio buffers to and from a compressed byte format.
 */
interface MMPackTTSAudioCodec {
    /** Encodes a raw [pcmData] buffer into an encoded byte array. */
    fun encode(pcmData: FloatArray): ByteArray

    /** Decodes an [encodedData] byte array back into a PCM format float array. */
    fun decode(encodedData: ByteArray): FloatArray

    /** Releases underlying codec resources. */
    fun release()
}
