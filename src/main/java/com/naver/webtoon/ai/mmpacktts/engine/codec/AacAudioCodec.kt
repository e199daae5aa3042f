/*
 * Both directions push data through one shared run loop around a platform MediaCodec that is
 * created, configured and released per call. Pcm16AudioCodec converts between float samples and
 * the 16-bit PCM the codec consumes and produces. encode drops codec-config output and
 * length-prefixes each remaining frame; decode reads those prefixes back and, since the config was
 * dropped, rebuilds it from sampleRate, so both sides must use the same sampleRate.
 */
package com.naver.webtoon.ai.mmpacktts.engine.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Compresses mono float PCM to AAC-LC with the platform MediaCodec. Encoded form: a sequence of
 * [4-byte little-endian frame length][raw AAC frame]; decode feeds the frames back through a decoder.
 */
class AacAudioCodec(private val sampleRate: Int) : MMPackTTSAudioCodec {

    private fun format() = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1).apply {
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        setInteger(MediaFormat.KEY_BIT_RATE, 64000)
    }

    override fun encode(pcmData: FloatArray): ByteArray {
        val pcm = Pcm16AudioCodec().encode(pcmData)
        val out = ByteArrayOutputStream()
        run(MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC), format(), true, listOf(pcm)) { frame, flags ->
            if (flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(frame.size).array())
                out.write(frame)
            }
        }
        return out.toByteArray()
    }

    override fun decode(encodedData: ByteArray): FloatArray {
        val frames = mutableListOf<ByteArray>()
        val buffer = ByteBuffer.wrap(encodedData).order(ByteOrder.LITTLE_ENDIAN)
        while (buffer.remaining() >= 4) {
            val size = buffer.int
            // A negative or over-long length ends parsing, so a truncated tail is dropped and the
            // frames before it are still decoded; trailing bytes shorter than 4 are ignored the
            // same way.
            if (size < 0 || size > buffer.remaining()) break
            frames.add(ByteArray(size).also { buffer.get(it) })
        }
        // AudioSpecificConfig for AAC-LC mono: object type 2, sampling-frequency index, 1 channel.
        val freqIndex = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000)
            .indexOf(sampleRate).coerceAtLeast(0)
        // Example for 32000 Hz: index 5 gives bytes (2 shl 3) or 2 = 18 and (1 shl 7) or 8 = 136.
        // A rate missing from the list gives index 0.
        val csd = byteArrayOf(((2 shl 3) or (freqIndex shr 1)).toByte(), (((freqIndex and 1) shl 7) or (1 shl 3)).toByte())
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1).apply {
            setByteBuffer("csd-0", ByteBuffer.wrap(csd))
        }
        val pcm = ByteArrayOutputStream()
        run(MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC), format, false, frames) { frame, _ -> pcm.write(frame) }
        return Pcm16AudioCodec().decode(pcm.toByteArray())
    }

    /** Feeds [inputs] through [codec] (each input split to fit the codec's buffers) and hands every output buffer to [onOutput]. */
    private fun run(codec: MediaCodec, format: MediaFormat, encoder: Boolean, inputs: List<ByteArray>, onOutput: (ByteArray, Int) -> Unit) {
        codec.configure(format, null, null, if (encoder) MediaCodec.CONFIGURE_FLAG_ENCODE else 0)
        codec.start()
        try {
            val info = MediaCodec.BufferInfo()
            var inputIndex = 0
            var inputOffset = 0
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    // 10 ms timeout (the argument is in microseconds), so the loop alternates
                    // between feeding input and draining output instead of blocking on either.
                    val slot = codec.dequeueInputBuffer(10_000)
                    if (slot >= 0) {
                        val target = codec.getInputBuffer(slot)!!
                        if (inputIndex >= inputs.size) {
                            // End of stream is signalled only after every input has been queued;
                            // an empty inputs list signals it at once.
                            codec.queueInputBuffer(slot, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            val input = inputs[inputIndex]
                            // An input larger than the buffer is split across slots, and
                            // inputOffset remembers where the next slot continues. All buffers
                            // carry presentation time 0.
                            val length = minOf(target.remaining(), input.size - inputOffset)
                            target.put(input, inputOffset, length)
                            codec.queueInputBuffer(slot, 0, length, 0, 0)
                            inputOffset += length
                            if (inputOffset >= input.size) { inputIndex++; inputOffset = 0 }
                        }
                    }
                }
                val outSlot = codec.dequeueOutputBuffer(info, 10_000)
                if (outSlot >= 0) {
                    val bytes = ByteArray(info.size)
                    // Copies info.size bytes starting at info.offset before the buffer is returned
                    // to the codec.
                    codec.getOutputBuffer(outSlot)?.apply { position(info.offset); get(bytes) }
                    codec.releaseOutputBuffer(outSlot, false)
                    if (bytes.isNotEmpty()) onOutput(bytes, info.flags)
                    // The loop ends only on an output buffer flagged end of stream; the finally
                    // block stops and releases the codec even if a call throws.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
        } finally {
            codec.stop()
            codec.release()
        }
    }

    /**
     * Nothing to free: each codec is released inside run.
     */
    override fun release() = Unit
}
