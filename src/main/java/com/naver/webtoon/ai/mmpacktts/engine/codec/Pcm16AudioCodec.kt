/*
 * Converts between float samples and the 16-bit PCM byte form that AacAudioCodec feeds to
 * MediaCodec.
 */
package com.naver.webtoon.ai.mmpacktts.engine.codec

import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioCodec
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Stores float samples (-1..1) as 16-bit little-endian PCM: half the size of raw floats. */
class Pcm16AudioCodec : MMPackTTSAudioCodec {
    override fun encode(pcmData: FloatArray): ByteArray {
        val buffer = ByteBuffer.allocate(pcmData.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Clamped then truncated toward zero: 0.5 becomes 16383 and -1 becomes -32767, so -32768
        // is never written.
        pcmData.forEach { buffer.putShort((it.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort()) }
        return buffer.array()
    }

    override fun decode(encodedData: ByteArray): FloatArray {
        val buffer = ByteBuffer.wrap(encodedData).order(ByteOrder.LITTLE_ENDIAN)
        // An odd trailing byte is ignored; 16383 decodes to about 0.49998.
        return FloatArray(encodedData.size / 2) { buffer.short.toFloat() / Short.MAX_VALUE }
    }

    override fun release() = Unit
}
