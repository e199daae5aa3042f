/*
 * Turns text into float audio samples by running an ONNX VITS session with token, length, scale,
 * speaker-id and sdp-ratio tensors. initialize() must finish first; until then, and after
 * cleanup(), both generators return an empty array. createAudio and createAudioChunks both hold
 * generateMutex, so one instance runs one generation at a time. Each session run also holds the
 * manager's loadMutex and is skipped while the manager is unloading. createAudioChunks splits long
 * token sequences at token 7, pads chunk edges, runs each chunk, trims silence where chunks join
 * and concatenates the results.
 */
package com.naver.webtoon.ai.mmpacktts.engine.generator

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.configs.SpeakerConfig
import com.naver.webtoon.ai.mmpacktts.engine.configs.SpeakerConfigManager
import com.naver.webtoon.ai.mmpacktts.engine.onnx.MMPackONNXManagerImpl
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.MBiSTFTVITsPreProcessor
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.symbols
import com.naver.webtoon.ai.mmpacktts.engine.types.TrimModeType
import com.naver.webtoon.ai.mmpacktts.engine.utils.AudioSilenceAnalyzer
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioGenerator
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Audio generation service using VITS models.
 * 
 * This class is responsible for:
 * - Converting tokens into audio using VITS models
 * - Direct audio generation and chunked audio processing
 * - Intelligent text splitting and silence trimming
 */
class VITSAudioGenerator(
    private val context: Context,
    private val vitsSession: OrtSession,
    private val environment: OrtEnvironment
) : MMPackTTSAudioGenerator {
    
    // Coroutine utilities 
    private val initMutex = Mutex()
    /**
     * Held by both generators and by the release job in cleanup, so the preprocessor and buffer
     * pool are never released in the middle of a generation.
     */
    private val generateMutex = Mutex()
    /**
     * Used only by cleanup's background job; SupervisorJob keeps one failed job from cancelling
     * the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Volatile because initialize and cleanup write it while generation coroutines on
     * Dispatchers.Default threads read it.
     */
    @Volatile
    private var preProcessor : MBiSTFTVITsPreProcessor? = null
    @Volatile
    private var initialized = false


    // Managers and utilities
    private val speakerConfigManager = SpeakerConfigManager()
    private val silenceAnalyzer = AudioSilenceAnalyzer()

    private val logTag = "MMPackTTS-VideoGenerator"
    
    // Pre-computed symbol lookup by index
    private val symbolById: Map<Int, String> = symbols
        .withIndex().associate { (i, s) -> i to s }

    /**
     * Buffers whose capacity is above 65536 bytes are dropped on release rather than kept.
     */
    private val bufferPool = DirectBufferPool(65536)

    /**
     * Safely extract audio samples from OrtSession.Result.
     */
    private fun extractSamples(result: OrtSession.Result): FloatArray {
        // Expects output 0 to be nested as batch, then row, then FloatArray, and takes batch 0,
        // row 0. Any other shape, an empty level or an exception gives an empty array, so callers
        // cannot tell a failed read from no audio.
        return try {
            if (result.size() == 0) return floatArrayOf()

            val value = result.get(0).value

            if (value !is Array<*>) {
                return floatArrayOf()
            }
            if (value.isEmpty()) return floatArrayOf()

            val firstElement = value[0]
            if (firstElement !is Array<*>) {
                return floatArrayOf()
            }
            if (firstElement.isEmpty()) return floatArrayOf()

            val audio = firstElement[0]
            if (audio !is FloatArray) {
                return floatArrayOf()
            }

            // Return samples directly without conversion
            audio
        } catch (_: Exception) {
            floatArrayOf()
        }
    }

    /**
     * Generate audio using VITS model from tokens.
     */
    private suspend fun generateAudioFromTokens(
        tokenIds: LongArray,
        speakerConfig: SpeakerConfig
    ): FloatArray {
        // Checks for cancellation before any native tensors are allocated, so a cancelled call
        // allocates nothing.
        coroutineContext.ensureActive()
        // Configure tensors
        val inputTensor = OnnxTensor.createTensor(environment, arrayOf(tokenIds))
        // A single-element length tensor holding the token count; for example, 42 tokens give
        // [42].
        val inputLengthsTensor = OnnxTensor.createTensor(environment, longArrayOf(tokenIds.size.toLong()))
        val scalesTensor = OnnxTensor.createTensor(environment, speakerConfig.scales)
        val sidTensor = OnnxTensor.createTensor(environment, longArrayOf(speakerConfig.id))
        val sdpRatioTensor = OnnxTensor.createTensor(environment, floatArrayOf(speakerConfig.sdpRatio))
        // Nullable so the finally block closes a result only when run actually produced one.
        var result: OrtSession.Result? = null

        try {
            coroutineContext.ensureActive()
            val inputs = mapOf(
                "input" to inputTensor,
                "input_lengths" to inputLengthsTensor,
                "scales" to scalesTensor,
                "sid" to sidTensor,
                "sdp_ratio" to sdpRatioTensor
            )
            coroutineContext.ensureActive()

            // Holding the manager's loadMutex during run keeps the session from being unloaded
            // mid-run. If unloading is already set, an empty array is returned and the finally
            // block still closes the tensors.
            MMPackONNXManagerImpl.loadMutex.withLock {
                if (MMPackONNXManagerImpl.unloading) return FloatArray(0)
                result = vitsSession.run(inputs)
            }

            // Non-null here, because reaching this line means run returned and assigned result.
            return extractSamples(result!!)
        } finally {
            // Use withContext(NonCancellable) to avoid leaks even if scope is cancelled
            withContext(NonCancellable) {
                // A failure to close the result is logged and swallowed, so the tensor closes
                // below still run.
                try {
                    result?.close()
                } catch (e: Exception) {
                    Log.e(logTag, "Failed to close OrtSession.Result", e)
                }
            }
            // The tensors are closed in creation order. If one close throws, the error is logged
            // and the closes after it in this block do not run.
            try {
                inputTensor.close()
                inputLengthsTensor.close()
                scalesTensor.close()
                sidTensor.close()
                sdpRatioTensor.close()
            } catch (e: Exception) {
                Log.e(logTag, "Failed to close tensors", e)
            }
        }
    }

    /**
     * Split token IDs into processable chunks.
     */
    private fun splitIntoChunks(tokenIds: LongArray): List<List<Long>> {
        // Builds chunks of about 100 tokens. A chunk is cut right after a token 7, preferring a 7
        // that follows a 1, so each emitted piece ends on that 7.
        val chunks = mutableListOf<List<Long>>()
        val currentChunk = mutableListOf<Long>()
        // Both markers are chunk sizes measured just after the latest qualifying 7, and 0 means
        // none has been seen since the last cut. A 7/1 marker is set only together with
        // lastTrueIndex, so it never exceeds it.
        var lastTrueIndex = 0
        var lastExclamationIndex = 0

        for (i in tokenIds.indices) {
            val current = tokenIds[i]
            currentChunk.add(current)

            if (current == 7L) {
                // Reads the previous token from the full array, so a 1 left as the last token of
                // the previous chunk still counts.
                if (i > 0 && tokenIds[i-1] == 1L) {
                    lastExclamationIndex = currentChunk.size
                }
                lastTrueIndex = currentChunk.size
            }

            // If chunk significantly fills the limit
            if (currentChunk.size >= 100) {
                
                // Adjust lastTrueIndex based on exclamation mark
                var splitIdx = 0
                // Example: the chunk reaches 100 tokens with the last 1-then-7 ending at size 80,
                // so splitIdx is 80. If the latest 7 is at size 40 and no 1-then-7 lies past 50,
                // all 100 tokens are emitted as one chunk.
                when {
                    lastExclamationIndex > 50 -> {
                        splitIdx = lastExclamationIndex
                    }

                    lastExclamationIndex <= 50 && lastTrueIndex > 50 -> {
                        splitIdx = lastTrueIndex
                    }

                    lastTrueIndex <= 50 -> {
                        chunks.add(currentChunk.toList())
                        currentChunk.clear()
                        lastTrueIndex = 0
                        lastExclamationIndex = 0
                    }
                }

                // True only when one of the first two branches chose splitIdx. The third branch
                // has already reset both markers, so this block is skipped after it.
                if (lastTrueIndex > 50 || lastExclamationIndex > 50) {
                    chunks.add(currentChunk.subList(0, splitIdx).toList())
                    // The remainder is shorter than 50 tokens because splitIdx exceeds 50. Its
                    // markers start at 0, so any 7s inside it are forgotten.
                    val remainder = currentChunk.subList(splitIdx, currentChunk.size).toMutableList()
                    currentChunk.clear()
                    currentChunk.addAll(remainder)
                    lastTrueIndex = 0
                    lastExclamationIndex = 0
                }
            }
        }

        // The tail after the last cut becomes the final chunk; an input that never reached 100
        // tokens comes back as one chunk.
        if (currentChunk.isNotEmpty()) {
            chunks.add(currentChunk.toList())
        }

        return chunks
    }

    /**
     * The flags are cleared at once, so new calls return empty immediately. The release job then
     * waits on generateMutex until any running generation ends. This method returns before the
     * release is done.
     */
    override fun cleanup() {
        initialized = false
        preProcessor = null

        scope.launch {
            generateMutex.withLock {
                try {

                    // Clear the singleton instance
                    MBiSTFTVITsPreProcessor.release()
                    // A pool-clear failure is logged on its own and does not hide the preprocessor
                    // release above.
                    try {
                        bufferPool.clear()
                    } catch (e: Exception) {
                        Log.e(logTag, "Failed to clear DirectBuffer pool", e)
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "Failed to cleanup VITSAudioGenerator", e)
                }
            }
        }
    }

    /**
     * Generates audio for the given text using the specified speaker.
     * Directly tokenizes the entire text without chunking.
     * 
     * @param text The text to process
     * @param speakerId ID of the speaker (used if speakerName is null)
     * @param speakerName Name of the speaker (takes precedence over speakerId; default speaker is used if neither is given)
     * @return Generated audio samples as FloatArray, or empty FloatArray on error
     */
    override suspend fun createAudio(
        text: String,
        speakerId: Long?,
        speakerName: String?
    ): FloatArray = generateMutex.withLock {
        // Generation runs on Dispatchers.Default while generateMutex is still held.
        withContext(Dispatchers.Default) {
            try {
                // Missing initialization, a missing preprocessor or text that encodes to no tokens
                // all give an empty array rather than an error.
                if (!initialized) return@withContext FloatArray(0)
                val processor = preProcessor ?: return@withContext FloatArray(0)
                val sampleTokens = processor.encode(text)
                if (sampleTokens.isEmpty()) return@withContext FloatArray(0)

                // The name wins over the id. An unknown name falls back to the default speaker,
                // not to the id; for example, an unknown name with id 3 uses the default.
                val speakerConfig = when {
                    (speakerName != null) -> speakerConfigManager.getSpeakerByName(speakerName) ?: speakerConfigManager.getDefaultSpeaker()
                    (speakerId != null) -> speakerConfigManager.getSpeakerById(speakerId) ?: speakerConfigManager.getDefaultSpeaker()
                    else -> speakerConfigManager.getDefaultSpeaker()
                }

                // The tokens are wrapped in an outer array, which gives a batch of one.
                val inputTensor = OnnxTensor.createTensor(environment, arrayOf(sampleTokens))
                val inputLengthsTensor = OnnxTensor.createTensor(environment, longArrayOf(sampleTokens.size.toLong()))
                val scalesTensor = OnnxTensor.createTensor(environment, speakerConfig.scales)
                val sidTensor = OnnxTensor.createTensor(environment, longArrayOf(speakerConfig.id))
                val sdpRatioTensor = OnnxTensor.createTensor(environment, floatArrayOf(speakerConfig.sdpRatio))

                // result is null when the manager is unloading. The tensors are closed in the
                // finally block whether run succeeds, fails or is skipped.
                val result = try {
                    val inputs = mapOf(
                        "input" to inputTensor,
                        "input_lengths" to inputLengthsTensor,
                        "scales" to scalesTensor,
                        "sid" to sidTensor,
                        "sdp_ratio" to sdpRatioTensor
                    )

                    MMPackONNXManagerImpl.loadMutex.withLock {
                        if (MMPackONNXManagerImpl.unloading) null else vitsSession.run(inputs)
                    }
                } catch (e: Exception) {
                    // The rethrown exception is caught by the outer handler below and turned into
                    // an empty array.
                    Log.e(logTag, "vitsSession.run() failed: ${e.message}", e)
                    throw e
                } finally {
                    // Ensure resources are always released
                    try {
                        inputTensor.close()
                        inputLengthsTensor.close()
                        scalesTensor.close()
                        sidTensor.close()
                        sdpRatioTensor.close()
                    } catch (e: Exception) {
                        Log.e(logTag, "Failed to close tensors", e)
                    }
                }

                if (result == null) return@withContext FloatArray(0)

                // use closes the ORT result once the samples have been extracted.
                result.use { res ->
                    extractSamples(res)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so the caller sees it as cancellation instead of an
                // empty result.
                throw e
            } catch (e: Exception) {
                Log.e(logTag, "Failed to create audio after ${e.message}", e)
                FloatArray(0)
            }
        }
    }

    /**
     * Generates audio for the given text using the specified speaker,
     * automatically handling text chunking for long texts.
     * 
     * @param text The text to process
     * @param speakerId ID of the speaker (used if speakerName is null)
     * @param speakerName Name of the speaker (takes precedence over speakerId; default speaker is used if neither is given)
     * @return Merged audio samples of all chunks as FloatArray, or empty FloatArray on error
     */
    override suspend fun createAudioChunks(
        text: String,
        speakerId: Long?,
        speakerName: String?
    ):FloatArray = generateMutex.withLock {
        withContext(Dispatchers.Default) {
            try {
                // Here ensureActive is the CoroutineScope extension of withContext, so it checks
                // this block's job.
                ensureActive()
                if (!initialized) return@withContext FloatArray(0)
                val processor = preProcessor ?: return@withContext FloatArray(0)
                val allTokens = processor.encode(text)
                ensureActive()
                if (allTokens.isEmpty()) return@withContext FloatArray(0)

                val speakerConfig = when {
                    (speakerName != null) -> speakerConfigManager.getSpeakerByName(speakerName) ?: speakerConfigManager.getDefaultSpeaker()
                    (speakerId != null) -> speakerConfigManager.getSpeakerById(speakerId) ?: speakerConfigManager.getDefaultSpeaker()
                    else -> speakerConfigManager.getDefaultSpeaker()
                }

                // Up to 100 tokens go straight through one run with no padding or trimming; for
                // example, 100 tokens take this path and 101 are split.
                if (allTokens.size <= 100) {
                    ensureActive()
                    return@withContext generateAudioFromTokens(allTokens, speakerConfig)
                }

                val tokenChunks = splitIntoChunks(allTokens)
                val audioChunks = ArrayList<FloatArray>(tokenChunks.size)
                var totalSamples = 0

                for ((chunkIdx, originalChunk) in tokenChunks.withIndex()) {
                    ensureActive()
                    // The chunk is copied so padding below does not change originalChunk, which
                    // still decides completeness and trim mode.
                    val chunk = originalChunk.toMutableList()
                    val isLastChunk = chunkIdx == tokenChunks.size - 1
                    val isFirstChunk = chunkIdx == 0
                    
                    // A chunk is complete when it ends with 1, or with 1 followed by 7; for
                    // example, [..., 1, 7] is complete.
                    val isComplete = (originalChunk.lastOrNull() == 1L) ||
                                   (originalChunk.size >= 2 && originalChunk[originalChunk.size - 2] == 1L && originalChunk.last() == 7L)

                    // The first chunk gets a leading 7 unless it already starts with one.
                    if (isFirstChunk && originalChunk.firstOrNull() != 7L) chunk.add(0, 7L)
                    
                    // Every chunk except the last that is incomplete gets 7, 1, 7 appended; for
                    // example, [20, 21] becomes [20, 21, 7, 1, 7].
                    if (!isLastChunk) {
                        if (!isComplete) {
                            // Append a terminating token sequence to an incomplete chunk
                            chunk.add(7L)
                            chunk.add(1L)
                            chunk.add(7L)
                        }
                    }

                    val audio = generateAudioFromTokens(chunk.toLongArray(), speakerConfig)
                    ensureActive()

                    // Chooses which edges trimSilence cuts. The first chunk is trimmed at the end
                    // only if it was padded, the last chunk at the start, a complete middle chunk
                    // at the start, and an incomplete middle chunk at both ends.
                    val trimMode = when {
                        tokenChunks.size == 1 -> TrimModeType.NONE
                        isFirstChunk -> if (isComplete) TrimModeType.NONE else TrimModeType.TRAILING
                        isLastChunk -> TrimModeType.LEADING
                        isComplete -> TrimModeType.LEADING
                        else -> TrimModeType.BOTH
                    }

                    val trimmed = silenceAnalyzer.trimSilence(audio, trimMode)
                    ensureActive()
                    // Chunks left empty after trimming are dropped, and totalSamples counts only
                    // the chunks that are kept.
                    if (trimmed.isNotEmpty()) {
                        audioChunks.add(trimmed)
                        totalSamples += trimmed.size
                    }
                }

                // If every chunk trimmed to nothing, the result is an empty array rather than a
                // zero-length merge.
                if (totalSamples == 0) return@withContext FloatArray(0)

                // Allocates one array of the exact total size and copies each chunk at a running
                // offset; for example, chunks of 3000 and 2000 samples put the second at offset
                // 3000.
                val mergedAudio = FloatArray(totalSamples)
                var offset = 0

                for (chunk in audioChunks) {
                    ensureActive()
                    chunk.copyInto(mergedAudio, offset)
                    offset += chunk.size
                }

                mergedAudio
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(logTag, "Failed to create audio chunks", e)
                FloatArray(0)
            }
        }
    }

    /**
     * Idempotent under initMutex: once initialized is true, later calls return at once. The
     * preprocessor comes from the shared getOrCreate instance, which cleanup releases. On failure
     * the error is logged, initialized stays false and a later call can retry.
     */
    suspend fun initialize() {
        initMutex.withLock {
            if (initialized) return@withLock
            withContext(Dispatchers.Default) {
                try {
                    preProcessor = MBiSTFTVITsPreProcessor.getOrCreate(context)
                    initialized = true
                } catch (e: Exception) {
                    Log.e(logTag, "Failed to initialize VITSAudioGenerator", e)
                }
            }
        }
    }

    companion object

    /**
     * Pool of direct buffers whose capacity does not exceed maxPooledBytes.
     */
    private class DirectBufferPool(private val maxPooledBytes: Int) {
        /**
         * Starts with room for 8 buffers. release checks only each buffer's capacity, not how many
         * buffers are kept.
         */
        private val buffers = ArrayDeque<ByteBuffer>(8)

        @Synchronized
        fun clear() {
            buffers.clear()
        }

        @Synchronized
        fun release(buffer: ByteBuffer) {
            // Oversized buffers are not kept; the caller's reference is simply dropped.
            if (buffer.capacity() > maxPooledBytes) return
            (buffer as Buffer).clear()
            // The buffer was cleared just above, so it returns to the pool with position 0 and
            // limit at its capacity.
            buffers.addLast(buffer)
        }
    }

    /**
     * Tensor whose backing buffer is returned to the pool when closed.
     */
    private data class PooledTensor(
        private val tensor: OnnxTensor,
        private val pool: DirectBufferPool?,
        private val buffer: ByteBuffer?
    ) : AutoCloseable {
        /**
         * The tensor is closed first. The finally block still returns the buffer if that close
         * throws, and nothing is returned when the pool or buffer is null.
         */
        override fun close() {
            try {
                tensor.close()
            } finally {
                val pool = this.pool
                if (pool != null) {
                    val buffer = this.buffer
                    if (buffer != null) {
                        pool.release(buffer)
                    }
                }
            }
        }
    }
}
