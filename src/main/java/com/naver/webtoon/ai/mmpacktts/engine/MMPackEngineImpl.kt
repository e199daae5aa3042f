/*
 * Text-to-speech engine that turns text into synthesized audio and plays it, generating upcoming
 * sentences in the background ahead of playback. prepare loads a model through a shared ONNX
 * manager coordinated by MMPackEngineLifecycleManager and builds a VITS generator. play then sends
 * a request to a conflated actor, which stops the old playback, rebuilds the upcoming-text list,
 * trims the cache and launches a playback job. That job reads encoded audio from
 * prefetchAudioCache or waits on a deferred in audioCompletions that the prefetch worker
 * completes; both maps are keyed by text and speaker id and guarded by cacheLock. Every state
 * change goes through updateState to a single listener.
 */
package com.naver.webtoon.ai.mmpacktts.engine

import android.content.Context
import android.os.SystemClock
import com.naver.webtoon.ai.mmpacktts.engine.codec.AacAudioCodec
import com.naver.webtoon.ai.mmpacktts.engine.codec.Pcm16AudioCodec
import com.naver.webtoon.ai.mmpacktts.engine.configs.AudioConfig
import com.naver.webtoon.ai.mmpacktts.engine.configs.EngineConfig
import com.naver.webtoon.ai.mmpacktts.engine.configs.ModelSpec
import com.naver.webtoon.ai.mmpacktts.engine.configs.OnnxConfig
import com.naver.webtoon.ai.mmpacktts.engine.generator.VITSAudioGenerator
import com.naver.webtoon.ai.mmpacktts.engine.onnx.MMPackONNXManagerImpl
import com.naver.webtoon.ai.mmpacktts.engine.player.MMPackTTSAudioPlayerImpl
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.G2pPreprocessor
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineInfo
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineState
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineUtterance
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSSpeechIndex
import com.naver.webtoon.ai.mmpacktts.engine.types.AudioCodecType
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioCodec
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioGenerator
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioPlayer
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSEngine
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Each config falls back to its default, so only context is required; audioCodecType decides how
 * generated float samples are stored in the prefetch cache.
 */
class MMPackEngineImpl @JvmOverloads constructor(
    context: Context,
    private val engineConfig: EngineConfig = EngineConfig.default(),
    private val audioConfig: AudioConfig = AudioConfig.default(),
    private val onnxConfig: OnnxConfig = OnnxConfig.default(),
    private val audioCodecType: AudioCodecType = AudioCodecType.NONE
) : MMPackTTSEngine {

    // Context - ApplicationContext for memory safety
    private val context: Context = context.applicationContext

    // Internal instance ID for tracking
    internal val instanceId = "Engine-${System.identityHashCode(this).toString(16)}"

    // Engine Info
    private val engineInfo = MMPackTTSEngineInfo(
        engineName = "MMPack TTS Engine",
        engineVersion = "1.0.15-SNAPSHOT",
        supportedLanguages = ModelSpec.SUPPORTED_LANGUAGES,
        sdkVersion = ModelSpec.TTS_SDK_MAJOR_VERSION,
        generatorType = "vits"
    )

    // Engine State
    private var currentState: MMPackTTSEngineState = MMPackTTSEngineState.Init
    /**
     * Single listener that receives every updateState call; setOnEngineStateChangedListener
     * replaces it and release sets it to null.
     */
    private var stateListener: MMPackTTSEngine.OnEngineStateChangedListener? = null

    // local cache for avoiding unnecessary state callbacks
    @Volatile internal var currentUtterance: MMPackTTSEngineUtterance? = null
    /**
     * Id of the utterance whose Done state was last reported; updateState compares against it to
     * drop a repeated Done for the same utterance.
     */
    private var previousUtteranceId: String? = null

    // Engine variables
    private var currentSpeakerId: Long = engineConfig.defaultSpeakerId
    /**
     * Set to true only after the generator is built; startPlayback, the prefetch worker and
     * generateAudio all check it before generating.
     */
    internal var isInitialized = false

    // System Specific - Not injectable
    internal var onnxManager: MMPackONNXManagerImpl? = null
    /**
     * Created once per engine and reused across every prepare; the playback listener is attached
     * to it in prepare.
     */
    private var audioPlayer = MMPackTTSAudioPlayerImpl(audioConfig)
    /**
     * Stays null until a model load succeeds and is set back to null by cleanupEngine, so readers
     * copy it to a local before use.
     */
    internal var audioGenerator: MMPackTTSAudioGenerator? = null

    // Resource Management - Engine Specific
    private var coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Coroutine running startPlayback for the latest request; processPlayRequest and stop cancel
     * it before anything else plays.
     */
    @Volatile internal var playbackJob: Job? = null

    // Resource Management - System Specific
    private val audioCodec: MMPackTTSAudioCodec? = when (audioCodecType) {
        // With no codec, encode and decode fall back to raw little-endian float bytes, 4 bytes per
        // sample.
        AudioCodecType.NONE -> null
        // AAC output depends on the configured sample rate, so the codec is built from
        // audioConfig.
        AudioCodecType.AAC -> AacAudioCodec(audioConfig.sampleRate)
        AudioCodecType.PCM16 -> Pcm16AudioCodec()
    }

    // Prefetch resources: Variables for background audio generation Ahead of current playback
    private var prefetchTexts = emptyList<String>()
    /**
     * Texts waiting to be synthesized, refilled in order by updatePrefetchQueue and drained from
     * the front by the prefetch worker.
     */
    internal val prefetchQueue = ConcurrentLinkedDeque<String>()
    /**
     * Encoded audio keyed by generateCacheKey; only the prefetch worker adds entries, and it does
     * so under cacheLock.
     */
    internal val prefetchAudioCache = ConcurrentHashMap<String, ByteArray>()
    /**
     * Deferreds that playback waits on after a cache miss; the worker removes each one and
     * completes it with the encoded bytes, an error, or a cancellation.
     */
    private val audioCompletions = ConcurrentHashMap<String, CompletableDeferred<ByteArray>>()
    /**
     * Background worker started by startPrefetchGeneration; a second start is skipped while this
     * job is active.
     */
    @Volatile internal var prefetchJob: Job? = null
    /**
     * Conflated, so several queue updates made before the worker wakes collapse into one signal,
     * and the worker drains the whole queue on each signal.
     */
    private var prefetchNotifier = Channel<Unit>(Channel.CONFLATED)
    /**
     * Actor that receives PlayRequest objects; it is recreated when null or closed for send and
     * closed by release.
     */
    private var playActor: SendChannel<PlayRequest>? = null

    // Lifecycle flags
    private val isReleasing = AtomicBoolean(false)

    // Synchronization objects
    private val prefetchLock = Any()
    /**
     * Guards creation and replacement of playActor so concurrent play calls cannot start two
     * actors.
     */
    private val playActorLock = Any()
    /**
     * Held while checking the cache and registering a deferred, while storing a worker result, and
     * while switching speaker, so these steps never interleave.
     */
    internal val cacheLock = Any()

    /**
     * Timing constants and the log tag shared by all instances.
     */
    companion object {
        private const val LOG_TAG = "MMPackTTS-Engine"

        // Minimum gap in milliseconds between two garbage-collection hints from hintGc.
        private const val GC_HINT_MIN_INTERVAL_MS = 3000L

        // Release waits this long for each job; cleanupEngine waits ten times as long, which is 10
        // seconds.
        private const val JOB_TIMEOUT_MS = 1000L
    }

    /**
     * One play call packed for the actor; startOffset is a character index into text, and
     * nextTexts lists the sentences to prefetch.
     */
    private data class PlayRequest(
        val index: MMPackTTSSpeechIndex,
        val text: String,
        val startOffset: Int,
        val nextTexts: List<String>?
    )

    // Helper class for within-lock operations
    private sealed class Either<out L, out R> {
        /**
         * Cache hit: the encoded bytes are already available.
         */
        data class Left<out L>(val value: L) : Either<L, Nothing>()
        /**
         * Cache miss: the deferred to await outside the lock.
         */
        data class Right<out R>(val value: R) : Either<Nothing, R>()
    }

    /**
     * The listener is still null at construction, so this call only records Init as the current
     * state.
     */
    init {
        updateState(MMPackTTSEngineState.Init)
    }

    /**
     * Text and speaker id joined by an underscore, for example "Hi" and 3 give "Hi_3". Cleanup
     * recovers the text with substringBeforeLast, so "a_b" with 3 gives "a_b_3", which still maps
     * back to "a_b".
     */
    internal fun generateCacheKey(text: String, speakerId: Long): String {
        return "${text}_${speakerId}"
    }

    /**
     * Empty input gives an empty array. Otherwise the bytes come from the codec, or from raw float
     * conversion when there is no codec. Results of 2,097,152 bytes or more, which is 524,288
     * samples when stored as raw floats, trigger a rate-limited GC hint.
     */
    private fun encodeAudioData(audioData: FloatArray): ByteArray {
        if (audioData.isEmpty()) return ByteArray(0)
        return try {
            val encoded = audioCodec?.encode(audioData) ?: floatArrayToByteArray(audioData)
            if (encoded.size >= 2 * 1024 * 1024) {
                hintGc("afterEncode(bytes=${encoded.size}, codec=$audioCodecType)")
            }
            encoded
        } catch (e: Exception) {
            // The error is logged here and then rethrown below.
            android.util.Log.e(LOG_TAG, "Failed to encode: ${e.message}", e)
            // Failures are rethrown so that the prefetch worker does not cache them as a result.
            throw e
        }
    }

    /**
     * Empty input and decode errors both give an empty FloatArray, so a bad cache entry ends up as
     * silent playback rather than an exception.
     */
    private fun decodeAudioData(encodedData: ByteArray): FloatArray {
        if (encodedData.isEmpty()) return FloatArray(0)
        return try {
            audioCodec?.decode(encodedData) ?: byteArrayToFloatArray(encodedData)
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "Failed to decode: ${e.message}", e)
            FloatArray(0)
        }
    }


    /**
     * Returns decoded audio for the current speaker, either straight from the cache or by waiting
     * for the prefetch worker. Returns null when the awaited deferred was cancelled by a speaker
     * change, cleanup or cache trimming.
     */
    private suspend fun getAudioData(currentText: String): FloatArray? {
        // Fails fast with a cancellation if the engine scope has already been cancelled by
        // release.
        coroutineScope.ensureActive()

        // The cache check and the deferred registration happen under one lock, and the worker
        // stores and completes results under the same lock, so a result cannot arrive between the
        // miss and the registration and leave the waiter hanging.
        val result: Pair<String, Either<ByteArray, CompletableDeferred<ByteArray>>> = synchronized(cacheLock) {
            // step S1: check cache again
            val cacheKey = generateCacheKey(currentText, currentSpeakerId)
            val cachedData = prefetchAudioCache[cacheKey]
            if (cachedData != null) {
                // case P1: if cache hit, return it
                cacheKey to Either.Left(cachedData)
            } else {
                // waiting for prefetch completion
                val completion = audioCompletions.getOrPut(cacheKey) { CompletableDeferred() }
                // getOrPut means two waiters for the same key share one deferred, and the worker
                // completes both of them at once.
                cacheKey to Either.Right(completion)
            }
        }

        val (_, either) = result
        return when (either) {
            is Either.Left -> decodeAudioData(either.value)
            is Either.Right -> try {
                // If the worker completed the deferred with an error, await rethrows it; that is
                // not caught here and reaches the catch in the playback job, which reports an
                // Error state.
                val audioData: ByteArray? = either.value.await()
                if (audioData != null) {
                    decodeAudioData(audioData)
                } else {
                    null
                }
            } catch (e: CancellationException) {
                // On the JVM the coroutine CancellationException is this same class. If this
                // coroutine itself was cancelled, ensureActive rethrows; if only the deferred was
                // cancelled, null is returned and nothing is played.
                kotlin.coroutines.coroutineContext.ensureActive()
                null
            }
        }
    }

    /**
     * Makes the text about to play the head of the prefetch list. For example, current "B" with
     * next ["C","D"] gives ["B","C","D"], next ["B","C"] is kept as is, and null or empty gives
     * ["B"].
     */
    private fun updateSubNextTexts(currentText: String, nextTexts: List<String>?) {
        // step S2: update next texts
        prefetchTexts = if (nextTexts.isNullOrEmpty()) {
            // case N1: if next texts are empty, set current text to list
            listOf(currentText)
        } else {
            // Only the first element is compared, so a current text that appears later in the list
            // is kept there as well as prepended.
            if (nextTexts.first() != currentText) {
                // if next texts don't start with current text, prepend it
                listOf(currentText) + nextTexts
            } else {
                // if next texts already start with current text, use them as is
                nextTexts
            }
        }
    }

    // Engine-Specific
    internal fun startPlayActor() {
        // Closing the old actor ends its loop once its buffered request is handled, and the new
        // actor takes over later sends.
        synchronized(playActorLock) {
            // If actor is already running, close it first
            playActor?.close()

            // Start new actor for processing play requests
            playActor = coroutineScope.actor(capacity = Channel.CONFLATED) {
                // With a conflated channel only the newest unhandled request is buffered, so
                // requests sent while one is being processed replace each other.
                // processPlayRequest returns soon after launching the playback job.
                for (request in channel) {
                    try {

                        // Runs on the actor coroutine, so two requests never rebuild the prefetch
                        // list or cache at the same time.
                        processPlayRequest(request)
                    } catch (e: CancellationException) {
                        // Normal cancellation - rethrow
                        throw e
                    } catch (e: Exception) {
                        android.util.Log.e(LOG_TAG, "Failed to process play request: ${e.message}", e)
                        // Errors are reported as a state, and the loop keeps serving later
                        // requests.
                        updateState(MMPackTTSEngineState.Error(e))
                    }
                }
            }
        }
    }

    /**
     * Prepares shared prefetch state for a new request and hands the actual playback to a separate
     * job, so the actor is free for the next request.
     */
    private suspend fun processPlayRequest(request: PlayRequest) {
        // Stop previous playback
        audioPlayer.stop()
        // The previous job is cancelled before playbackJob is overwritten, so at most one playback
        // job is tracked at a time.
        playbackJob?.cancel()
        playbackJob = null

        // check if startOffset is greater than text length
        val currentText = when {
            // An offset at or past the end gives a single space. For example, "Hi" with offset 5
            // gives " ", offset 1 gives "i", and offset 0 gives "Hi". ifEmpty turns an empty text
            // into a space as well.
            request.startOffset >= request.text.length -> " "
            request.startOffset > 0 -> request.text.substring(request.startOffset)
            else -> request.text
        }.ifEmpty { " " }

        // step 1: update subNextTexts
        updateSubNextTexts(currentText, request.nextTexts)

        // step2: update prefetch queue
        updatePrefetchQueue()

        // step 3: prefetch cache cleanup
        updateCacheAndCompletions()

        // step 4: Start playback in background
        playbackJob = coroutineScope.launch {
            // Failures inside playback become an Error state instead of reaching the SupervisorJob
            // scope.
            try {
                // The full text and offset are kept for the utterance record, while processedText
                // is what gets synthesized and used as the cache key.
                startPlayback(
                    speechIndex = request.index,
                    text = request.text,
                    processedText = currentText,
                    startOffset = request.startOffset
                )
            } catch (e: kotlinx.coroutines.CancellationException) {
                // operation was cancelled - rethrow to maintain cancellation hierarchy
                throw e
            } catch (e: Exception) {
                // Covers validation errors, generation errors passed through await, and exceptions
                // from the player.
                updateState(MMPackTTSEngineState.Error(e))
            }
        }
    }

    /**
     * Records the current utterance, waits for its audio and plays it.
     */
    private suspend fun startPlayback(speechIndex: MMPackTTSSpeechIndex, text: String, processedText: String, startOffset: Int) {
        // Validate engine state

        if(currentState is MMPackTTSEngineState.Init) {
            // An engine that was reset, or never prepared, is still in Init, so playback is
            // refused with an error.
            updateState(
                MMPackTTSEngineState.Error(
                    IllegalStateException("Engine is not initialized, currentState: $currentState")
                )
            )
            return
        }

        // Covers a failed or unfinished model load, and the window after release or cleanup clears
        // the generator.
        if (!isInitialized || audioGenerator == null) {
            updateState(
                MMPackTTSEngineState.Error(
                    IllegalStateException("Engine is not initialized, isInitialized: $isInitialized, audioGenerator: $audioGenerator")
                )
            )
            return
        }

        // Stops here if stop or a newer request cancelled this job while validation ran.
        kotlin.coroutines.coroutineContext.ensureActive()

        // Create utterance object
        currentUtterance = MMPackTTSEngineUtterance(
            index = speechIndex,
            text = text,
            startOffset = startOffset,
            audioData = FloatArray(0)
        )

        // processedText is also the head of prefetchTexts, so this key matches what the worker was
        // told to generate first.
        val audioData = getAudioData(processedText)
        if (audioData != null) {
            // When getAudioData returns null, nothing is played and the state is left as it was.
            audioPlayer.play(audioData)
        }

        // clear current utterance
        kotlin.coroutines.coroutineContext.ensureActive()

        // Cleared again after play returns; the completion listener also clears it.
        currentUtterance = null
    }

    /**
     * Stores the new state and forwards it to the listener. A Done that repeats the previous Done
     * for the same utterance is dropped. The utterance id is sentence index, paragraph index and
     * text hash; for example sentence 2, paragraph 1 gives "2_1_<hash>", and with no utterance the
     * id is null.
     */
    private fun updateState(newState: MMPackTTSEngineState) {
        // Prevent consecutive duplicate callbacks for Done state
        if (currentState == newState && newState is MMPackTTSEngineState.Done) {
            val currentUtteranceId = currentUtterance?.let {
                "${it.index.sentenceIndex}_${it.index.paragraphIndex}_${it.text.hashCode()}"
            }

            // Two consecutive Done states with no current utterance both yield a null id, so the
            // second one is dropped too.
            if (currentUtteranceId == previousUtteranceId) {
                return  // Skip duplicate callback
            }

            previousUtteranceId = currentUtteranceId
        }

        // The state is stored before the callback, so a listener that reads engine state sees the
        // new value.
        currentState = newState
        val listener = stateListener
        if (listener != null) {
            try {
                // Listener exceptions are logged and swallowed so they cannot break playback or
                // actor loops.
                listener.onChanged(newState)
            } catch (e: Exception) {
                android.util.Log.e(LOG_TAG, "Failed to notify listener: ${e.message}", e)
            }
        }
    }

    // Prefetch: Start background generation process
    internal fun startPrefetchGeneration() {
        // Only one worker runs per engine; play calls this on every request.
        if (prefetchJob?.isActive == true) {
            return
        }


        // Worker that waits for queue notifications, synthesizes each queued text, stores the
        // encoded result and completes any waiting deferred.
        prefetchJob = coroutineScope.launch {
            // Generate audio for queued texts whenever the queue is updated
            for (notification in prefetchNotifier) {
                // Drains the queue until it is empty or the job is cancelled, then waits for the
                // next signal.
                while (isActive) {
                    val text = prefetchQueue.pollFirst() ?: break
                    // The speaker id is captured before generation so a speaker change during
                    // synthesis can be detected afterwards.
                    val speakerId = currentSpeakerId
                    val cacheKey = generateCacheKey(text, speakerId)
                    // Already cached text is skipped without touching its deferred; a waiter for
                    // that key would have been served by the cache hit in getAudioData.
                    if (prefetchAudioCache.containsKey(cacheKey)) continue

                    val generator = audioGenerator
                    // Stops draining when the engine is not ready; the remaining texts stay queued
                    // until the next notification.
                    if (!isInitialized || generator == null) break

                    var failure: Exception? = null
                    val encoded = try {
                        // A null from the generator gives a null result with no failure, which
                        // cancels the waiter below.
                        generator.createAudioChunks(text, speakerId, null)?.let { encodeAudioData(it) }
                    } catch (e: CancellationException) {
                        // Cancellation of the worker is rethrown so the job actually stops.
                        throw e
                    } catch (e: Exception) {
                        failure = e
                        null
                    }

                    // Storing and completing happen under the same lock as the lookup in
                    // getAudioData.
                    synchronized(cacheLock) {
                        // drop results generated for a previous speaker
                        if (speakerId != currentSpeakerId) return@synchronized
                        // The deferred is removed before completing, so a later cache miss creates
                        // a fresh one.
                        val completion = audioCompletions.remove(cacheKey)
                        if (encoded != null) {
                            prefetchAudioCache[cacheKey] = encoded
                            completion?.complete(encoded)
                        } else {
                            val error = failure
                            // Errors reach the waiter through await, while a null result is
                            // delivered as a cancellation, which getAudioData turns into null.
                            if (error != null) completion?.completeExceptionally(error) else completion?.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the queue with the first maxCacheSize upcoming texts and wakes the worker. A
     * maxCacheSize of 0 or less is treated as 1.
     */
    private fun updatePrefetchQueue() {
        if (prefetchTexts.isEmpty()) {
            return
        }

        prefetchQueue.clear()

        prefetchTexts.take(engineConfig.maxCacheSize.coerceAtLeast(1)).forEach { text ->
            prefetchQueue.offerLast(text)
        }

        // trySend does not suspend; on a conflated channel it keeps one pending signal, and on a
        // closed channel the signal is simply lost.
        prefetchNotifier.trySend(Unit)
    }

    /**
     * Removes cached audio, pending deferreds and queued texts whose text is not among the first
     * maxCacheSize upcoming texts.
     */
    private fun updateCacheAndCompletions() {
        if (prefetchTexts.isEmpty()) {
            return
        }

        // set up what to keep
        val keepLimit = engineConfig.maxCacheSize.coerceAtLeast(1)
        // For example, maxCacheSize 2 with upcoming ["A","B","C"] keeps {"A","B"}, and entries for
        // "C" or older texts are removed.
        val keepSet = prefetchTexts.take(keepLimit).toSet()

        // clean up cache
        val cacheRemoveKeys = prefetchAudioCache.keys.filter { key ->
            val text = key.substringBeforeLast("_")
            // Only the text part is compared, so entries for the same text are kept whatever
            // speaker id they were generated for.
            text !in keepSet
        }
        var freedBytes = 0L
        // Bytes freed are summed only for the GC hint message.
        cacheRemoveKeys.forEach { key -> freedBytes += prefetchAudioCache.remove(key)?.size ?: 0 }
        if (cacheRemoveKeys.isNotEmpty()) {
            // Only runs when at least one entry was removed.
            hintGc("cacheCleanup(removed=${cacheRemoveKeys.size}, bytes=$freedBytes)")
        }

        // clean up completions to avoid dangling deferreds
        val completionRemoveKeys = audioCompletions.keys.filter { key ->
            val text = key.substringBeforeLast("_")
            text !in keepSet
        }
        completionRemoveKeys.forEach { key ->
            audioCompletions[key]?.cancel()
            audioCompletions.remove(key)
        }

        // clean up queue to avoid re-generating cleaned items
        prefetchQueue.removeIf { it !in keepSet }
    }

    /**
     * Asks the runtime to collect garbage and run finalizers, at most once every
     * GC_HINT_MIN_INTERVAL_MS. The reason is not used.
     */
    private fun hintGc(@Suppress("UNUSED_PARAMETER") reason: String) {
        val now = SystemClock.uptimeMillis()

        // hint gc only if the last hint was at least 3 seconds ago
        if (now - lastGcHintAtMs >= GC_HINT_MIN_INTERVAL_MS) {
            // The timestamp is updated before the calls, so a hint that throws still starts a new
            // interval.
            lastGcHintAtMs = now
            try {
                // Both calls are only requests to the runtime and may return without collecting
                // anything.
                Runtime.getRuntime().gc()
                System.runFinalization()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Starts at 0, so the first hint goes through whenever uptime is already at least 3000 ms.
     */
    @Volatile private var lastGcHintAtMs: Long = 0L

    // Engine-Specific - Initialization methods
    private suspend fun initializeEngine(modelKey: String): Boolean = withContext(Dispatchers.Default) {
        // Loads a model through a singleton ONNX manager and builds the generator. Each failed
        // step reports its own Error state and returns false.
        try {
            // Stops the old worker and generator before loading, so nothing generates with a
            // half-replaced model.
            cleanupEngine()
            clearPlaybackState()

            // load model
            val onnxManager = MMPackONNXManagerImpl.getInstance(onnxConfig)
            // Stored before initialization, so the field keeps the manager even when a later step
            // fails.
            this@MMPackEngineImpl.onnxManager = onnxManager

            // initialize has to succeed before loadModel is called.
            if(!onnxManager.initialize()) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to initialize ONNX Manager")))
                return@withContext false
            }

            // modelKey is passed through to the manager unchanged.
            if (!onnxManager.loadModel(context.applicationContext, engineConfig.modelName, modelKey)) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to load TTS model")))
                return@withContext false
            }

            // get current session
            val session = onnxManager.currentSession
            // The session and environment are read only after a successful load.
            if(session == null) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to get current session")))
                return@withContext false
            }

            // get current environment
            val environment = onnxManager.currentEnvironment
            if(environment == null) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to get current environment")))
                return@withContext false
            }

            // initialize VITS generator
            audioGenerator = VITSAudioGenerator(context.applicationContext, session, environment).apply {
                // isInitialized below is set only if this initialize does not throw.
                initialize()
            }

            // Set last, so workers never see a ready flag without a generator.
            isInitialized = true
            return@withContext true
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "Failed to initialize engine: ${e.message}", e)
            updateState(MMPackTTSEngineState.Error(e))
            return@withContext false
        }
    }

    /**
     * Coordinated engine initialization for the lifecycle manager
     * This method is called from the coordinated callback within prepare()
     */
    internal suspend fun initializeEngineCoordinated(modelKey: String?): Boolean = withContext(Dispatchers.Default) {
        // Same steps as initializeEngine, but the ONNX manager comes from the lifecycle manager so
        // several engines can share it.
        try {
            cleanupEngine()
            clearPlaybackState()

            // Get shared ONNX manager instead of creating new one
            onnxManager = MMPackEngineLifecycleManager.getOrCreateOnnxManager(onnxConfig)

            // load model
            val onnxManager = onnxManager
            // A null manager returns false without its own Error; prepare then reports a generic
            // failure.
            if (onnxManager == null) {
                return@withContext false
            }

            // Each failure below reports a specific Error state before prepare adds its generic
            // one.
            if(!onnxManager.initialize()) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to initialize ONNX Manager")))
                return@withContext false
            }

            // modelKey may be null here and is passed to the manager as is.
            if (!onnxManager.loadModel(context.applicationContext, engineConfig.modelName, modelKey)) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to load TTS model")))
                return@withContext false
            }

            // get current session
            val session = onnxManager.currentSession
            // The generator needs both the session and the environment of the loaded model.
            if(session == null) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to get current session")))
                return@withContext false
            }

            // get current environment
            val environment = onnxManager.currentEnvironment
            if(environment == null) {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Failed to get current environment")))
                return@withContext false
            }

            // initialize VITS generator
            audioGenerator = VITSAudioGenerator(context.applicationContext, session, environment).apply {
                // Runs before isInitialized is set, so prefetch and playback wait until the
                // generator is fully built.
                initialize()
            }

            // Reached only after every step above has succeeded.
            isInitialized = true
            return@withContext true
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "[$instanceId] Failed to initialize engine: ${e.message}", e)
            updateState(MMPackTTSEngineState.Error(e))
            return@withContext false
        }
    }

    /**
     * Coordinated preprocessor initialization for the lifecycle manager
     */
    internal suspend fun initializePreprocessor(): Boolean = withContext(Dispatchers.Default) {
        // Returns whether the G2P dictionary reports itself as loaded; any exception gives false.
        try {
            G2pPreprocessor.loadDictionary(context.applicationContext)
            return@withContext G2pPreprocessor.isLoaded()
        } catch (e: Exception) {
            return@withContext false
        }
    }

    /**
     * Stops the prefetch worker, waiting up to JOB_TIMEOUT_MS times 10, then disposes the
     * generator and marks the engine uninitialized. A timeout is caught by the catch below, and
     * the remaining steps are then skipped.
     */
    private suspend fun cleanupEngine() {
        try {
            prefetchJob?.cancel()
            withTimeout(JOB_TIMEOUT_MS * 10) {
                prefetchJob?.join()
            }
            prefetchJob = null

            audioGenerator?.cleanup()
            audioGenerator = null

            // Clean up state
            isInitialized = false
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "Failed to cleanup engine: ${e.message}", e)
        }
    }

    /**
     * Empties the cache, the upcoming list and the queue, and cancels every pending deferred so
     * waiting playback returns null.
     */
    internal fun clearPlaybackState() {
        prefetchAudioCache.clear()
        prefetchTexts = emptyList()
        prefetchQueue.clear()

        audioCompletions.values.forEach { it.cancel() }
        audioCompletions.clear()
    }

    /**
     * Maps player callbacks onto engine states: started to Play, completed to Done, error to
     * Error, canceled to Ready.
     */
    private fun createPlaybackListener(): MMPackTTSAudioPlayer.PlaybackListener {
        return object : MMPackTTSAudioPlayer.PlaybackListener {
            override fun onPlaybackStarted() {
                updateState(MMPackTTSEngineState.Play)
            }

            override fun onPlaybackCompleted() {
                // Done is reported while the utterance is still set, so updateState can build its
                // duplicate id from it.
                updateState(MMPackTTSEngineState.Done)
                // Clear current utterance when playback completes
                currentUtterance = null
            }

            override fun onPlaybackError(error: Exception) {
                updateState(MMPackTTSEngineState.Error(error))
            }

            override fun onPlaybackCanceled(error: kotlinx.coroutines.CancellationException) {
                // A cancelled playback leaves the engine ready for the next request instead of
                // reporting an error.
                updateState(MMPackTTSEngineState.Ready)
            }
        }
    }

    /**
     * Reads little-endian floats; trailing bytes that do not make a full float are ignored, so 10
     * bytes give 2 floats.
     */
    private fun byteArrayToFloatArray(byteArray: ByteArray): FloatArray {
        val floatArray = FloatArray(byteArray.size / 4) // 4바이트(32비트) 단위로 float
        val buffer = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN)
        for (i in floatArray.indices) {
            floatArray[i] = buffer.float
        }
        return floatArray
    }

    /**
     * The inverse of byteArrayToFloatArray: 3 floats give 12 bytes.
     */
    private fun floatArrayToByteArray(floatArray: FloatArray): ByteArray {
        val buffer = ByteBuffer.allocate(floatArray.size * 4).order(ByteOrder.LITTLE_ENDIAN)
        floatArray.forEach { buffer.putFloat(it) }
        return buffer.array()
    }

    // MMPackTTSEngine interface implementation
    override suspend fun generateAudio(text: String, speakerId: Long?): FloatArray? {
        // Returns an empty array instead of null while the engine is releasing or not ready.
        if (isReleasing.get()) {
            return FloatArray(0)
        }

        if(!isInitialized || audioGenerator == null) {
            return FloatArray(0)
        }

        return withContext(Dispatchers.Default) {
            return@withContext try {
                // The generator is read again inside the context because release or cleanup may
                // have cleared it in the meantime.
                val generator = audioGenerator ?: return@withContext FloatArray(0)
                // A null speakerId uses the engine's current speaker; neither the cache nor
                // currentSpeakerId is touched.
                val currentSid = speakerId ?: currentSpeakerId
                generator.createAudioChunks(text, currentSid, null) ?: FloatArray(0)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation propagates so the caller's scope can stop.
                throw e
            } catch (e: Exception) {
                android.util.Log.e(LOG_TAG, "Failed to generate audio: ${e.message}", e)
                // Generation errors are logged and turned into an empty array.
                FloatArray(0)
            }
        }

    }

    /**
     * Set while startPlayback runs and cleared on completion or stop.
     */
    override fun getCurrentUtterance(): MMPackTTSEngineUtterance? {
        return currentUtterance
    }

    override fun getEngineInfo(): MMPackTTSEngineInfo {
        return engineInfo
    }

    override fun getSpeakerId(): Long {
        return currentSpeakerId
    }

    /**
     * Delegates to the player's flag; it is not derived from the engine state.
     */
    override fun isPlaying(): Boolean {
        return audioPlayer.isPlaying
    }

    /**
     * Queues a play request and returns at once. Calls made while the engine is preparing or
     * releasing are ignored.
     */
    override fun play(index: MMPackTTSSpeechIndex, text: String, startOffset: Int, nextTexts: List<String>?) {
        if (isReleasing.get() || isPreparing.get()) return
        if(currentState is MMPackTTSEngineState.Play){
            // An active playback is stopped first, so it moves to Ready before the new request is
            // sent.
            stop()
        }

        // Ensure prefetch generation is started
        if (prefetchJob?.isActive != true) {
            // The worker must be running before the request is processed, or queued prefetch texts
            // would never be generated.
            startPrefetchGeneration()
        }
        
        // Ensure playActor is initialized before sending
        if (playActor == null || playActor?.isClosedForSend == true) {
            // Recreated here because release closes the actor and sets the field to null.
            startPlayActor()
        }

        coroutineScope.launch {
            try {
                // Sent from a coroutine so play never waits on the channel.
                playActor?.send(PlayRequest(index, text, startOffset, nextTexts))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.e(LOG_TAG, "[PLAY] Error sending request: ${e.message}")
            }
        }
    }

    /**
     * Blocks the calling thread until the coordinated prepare finishes, and only acts from the
     * Init or Release state. isPreparing makes a second concurrent call return at once.
     */
    override fun prepare(speed: Float, modelKey: String?) {
        if (!isPreparing.compareAndSet(false, true)) return
        
        try {
            when (currentState) {
                is MMPackTTSEngineState.Init, is MMPackTTSEngineState.Release -> {
                    // Reset releasing flag at start
                    isReleasing.set(false)

                    // Recreate coroutine scopes if needed
                    if (!coroutineScope.isActive) {
                        // release cancels the scope, so a prepare after release needs a fresh one
                        // for the actor, the worker and playback.
                        coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
                    }

                    // Recreate channels if closed
                    synchronized(prefetchLock) {
                        // release closes the notifier, and a closed channel cannot be reused.
                        if (prefetchNotifier.isClosedForReceive || prefetchNotifier.isClosedForSend) {
                            prefetchNotifier = Channel(Channel.CONFLATED)
                        }
                    }

                    // Initialize audio player
                    audioPlayer.setSpeed(speed)
                    // A new listener is attached on each prepare so player events reach this
                    // engine's updateState.
                    audioPlayer.setPlaybackListener(createPlaybackListener())

                    // Use coordinated lifecycle management
                    runBlocking {
                        // The lifecycle manager decides when the callback runs and what result to
                        // return; the callback loads the model.
                        val success = MMPackEngineLifecycleManager.coordinatedPrepare(this@MMPackEngineImpl, instanceId) {
                            initializeEngineCoordinated(modelKey)
                        }

                        if (success) {
                            // On success the state is Prepared.
                            updateState(MMPackTTSEngineState.Prepared)
                        } else {
                            updateState(MMPackTTSEngineState.Error(IllegalStateException("Coordinated prepare failed")))
                        }
                    }
                }
                else -> {} // Skip if already in another state
            }
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "[$instanceId] Prepare failed: ${e.message}", e)
            // The original exception is wrapped in a new message, so its stack trace is not kept.
            updateState(MMPackTTSEngineState.Error(Exception("Failed to prepare engine: ${e.message}")))
        } finally {
            // Cleared in finally so a failed prepare does not block later ones.
            isPreparing.set(false)
        }
    }

    /**
     * Stops playback, cancels the engine scope and hands job waiting and resource release to the
     * lifecycle manager in a separate scope. Then it resets the flags and the speaker, and reports
     * Release.
     */
    override fun release() {
        // Prevent multiple release calls with atomic check
        if (!isReleasing.compareAndSet(false, true)) return

        // Check if already released
        if (currentState == MMPackTTSEngineState.Release) return
        
        // Stopping first reports Ready for an active playback before Release is reported.
        try {
            // Stop any ongoing playback first
            stop()
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "[$instanceId] Failed to stop: ${e.message}", e)
        }

        try {
            // Closing the actor ends its request loop; play recreates it on demand.
            playActor?.close()
            playActor = null
        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "[$instanceId] Failed to close actor: ${e.message}", e)
        }

        // Clean up resources
        try {

            try {
                // Cancelling the scope cancels its children, including the actor, the prefetch
                // worker and the playback job.
                coroutineScope.cancel()
            } catch (e: Exception) {
                android.util.Log.e(LOG_TAG, "[$instanceId] Failed to cancel coroutine scope: ${e.message}", e)
            }

            val capturedPrefetchJob = prefetchJob
            val capturedPlaybackJob = playbackJob
            // A new scope is needed because the engine scope was just cancelled and cannot launch
            // more work.
            val capturedScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
            val capturedAudioCodec = audioCodec
            val capturedAudioPlayer = audioPlayer
            val capturedPrefetchNotifier = prefetchNotifier

            // Execute coordinated release using the captured scope
            capturedScope.launch {
                // References are captured so this cleanup still works on the old objects if
                // prepare replaces the fields later.
                MMPackEngineLifecycleManager.coordinatedRelease(this@MMPackEngineImpl, instanceId) {
                    // Release jobs in background using captured references
                    capturedPrefetchJob?.let { prefetch ->
                        if (!prefetch.isCompleted) prefetch.cancel()
                        try {
                            // runBlocking keeps a Default thread busy for up to JOB_TIMEOUT_MS per
                            // job while waiting.
                            runBlocking {
                                withTimeout(JOB_TIMEOUT_MS) { prefetch.join() }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    capturedPlaybackJob?.let { playback ->
                        if (!playback.isCompleted) playback.cancel()
                        try {
                            runBlocking {
                                withTimeout(JOB_TIMEOUT_MS) { playback.join() }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // Clear collections and close channels
                    try {
                        capturedAudioCodec?.release()
                        // The player object itself stays in the field and is reused by a later
                        // prepare.
                        capturedAudioPlayer.release()

                        // The notifier is closed here, and prepare recreates it when it finds it
                        // closed.
                        if (!capturedPrefetchNotifier.isClosedForReceive) {
                            capturedPrefetchNotifier.close()
                        }

                        // Cancel the release coroutine
                        (this@launch.coroutineContext[Job] as? Job)?.cancel()

                    } catch (e: Exception) {
                        android.util.Log.e(LOG_TAG, "[$instanceId] Failed during coordinated cleanup: ${e.message}", e)
                    }
                }
            }

        } catch (e: Exception) {
            android.util.Log.e(LOG_TAG, "[$instanceId] Failed to cleanup jobs: ${e.message}", e)
        }

        // Clear engine state
        isInitialized = false
        // The speaker goes back to the configured default for the next prepare.
        currentSpeakerId = engineConfig.defaultSpeakerId
        updateState(MMPackTTSEngineState.Release)

        // Clear callback references (but not the listener implementation)
        stateListener = null
        previousUtteranceId = null
    }

    /**
     * Stops playback and, under lifecycle coordination, clears prefetch state while keeping the
     * loaded model. It then reports Init, so play refuses to run until prepare is called again.
     */
    override fun reset() {
        stop()

        // Always use coordinated lifecycle management
        runBlocking {
            val success = MMPackEngineLifecycleManager.coordinatedPrepare(this@MMPackEngineImpl, instanceId) {
                // During reset, keep the ONNX manager and just clear playback state
                clearPlaybackState()
                // The callback result is always true, so success depends only on the lifecycle
                // manager.
                true // Always return true for reset
            }

            if (success) {
                updateState(MMPackTTSEngineState.Init)
            } else {
                updateState(MMPackTTSEngineState.Error(IllegalStateException("Coordinated reset failed")))
            }
        }
    }

    // Flag to prevent concurrent prepare operations
    private val isPreparing = AtomicBoolean(false)

    @Volatile private var pendingPrepareJob: Job? = null


    /**
     * The new listener is told the current state only when it replaces no previous listener;
     * replacing one listener with another sends no callback.
     */
    override fun setOnEngineStateChangedListener(listener: MMPackTTSEngine.OnEngineStateChangedListener?) {
        val previousListener = stateListener
        stateListener = listener

        // Notify new listener of current state upon registration
        if (previousListener == null && listener != null) {
            try {
                listener.onChanged(currentState)
            } catch (e: Exception) {
                android.util.Log.e(LOG_TAG, "Failed to set listener: ${e.message}", e)
            }
        }
    }

    /**
     * Switches the speaker, dropping all cached audio, pending deferreds and queued texts for the
     * old one. The same id returns early without clearing anything.
     */
    override fun setSpeakerId(speakerId: Long) {
        val pendingCompletions = synchronized(cacheLock) {
            if (currentSpeakerId == speakerId) return

            // change current speaker ID
            currentSpeakerId = speakerId

            // clear prefetch audio cache
            prefetchAudioCache.clear()

            // clear audio completions: collect pending deferred jobs and remove them
            val completions = audioCompletions.values.toList()
            // Collected before clearing so they can be cancelled after the lock is released.
            audioCompletions.clear()

            // clear prefetch queue
            prefetchQueue.clear()

            completions
        }

        // cancel pending deferred jobs outside the lock
        pendingCompletions.forEach { it.cancel() }
    }

    /**
     * Applied to the player directly; it does not change the engine state.
     */
    override fun setSpeed(speed: Float) {
        audioPlayer.setSpeed(speed)
    }

    /**
     * Stops audio and the playback job, and returns a copy of the current utterance with its
     * progress filled in, or null when nothing was playing.
     */
    override fun stop(): MMPackTTSEngineUtterance? {
        return try {
            val playedUtterance = currentUtterance
            // Read before stopping, since stopping the player may reset its position.
            val playbackPosition = audioPlayer.currentPlaybackPosition

            audioPlayer.stop()
            playbackJob?.cancel()
            playbackJob = null

            // Example: text length 100, startOffset 20 and position 0.5 give 20 + 40 = 60. The
            // result is clamped to the range 20 to 100.
            val updatedUtterance = playedUtterance?.let {
                MMPackTTSEngineUtterance(
                    it.index,
                    it.text,
                    it.startOffset,
                    it.audioData,
                    (it.startOffset + ((it.text.length - it.startOffset) * playbackPosition).toInt())
                        .coerceIn(it.startOffset, it.text.length),
                    false
                )
            }

            // Cleared so getCurrentUtterance reports nothing after the stop.
            currentUtterance = null

            // Only Play moves to Ready; other states such as Done or Error are left as they are.
            if(currentState is MMPackTTSEngineState.Play) {
                updateState(MMPackTTSEngineState.Ready)
            }

            return updatedUtterance

        } catch (e: Exception) {
            // Any failure while stopping makes this return null instead of an utterance.
            null
        }
    }
}
