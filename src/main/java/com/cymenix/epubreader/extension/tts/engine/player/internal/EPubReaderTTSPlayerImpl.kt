/*
 * Drives text-to-speech reading of an EPUB by pairing a speech engine with a reader adapter.
 * play() asks the adapter for the text nodes around a CFI and hands them to a sentence delegate.
 * Sentences are then spoken one at a time through speakSentence, which starts the engine, records
 * the index and offset in a Play state and highlights the sentence through the adapter. Engine
 * events drive progress: Prepared moves Idle to Ready or restarts a Play state, and Done advances
 * to the next index or finishes. Asynchronous work runs in one coroutine scope, and the single
 * playbackJob slot is cancelled by each new request. internalState is what every public command
 * branches on, and each change is pushed to the state listener.
 */
package com.cymenix.epubreader.extension.tts.engine.player.internal

import com.cymenix.android.epubreader.external.adapter.EPubReaderTTSAdapter
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNodeInfo
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderEngineState
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngine.OnEngineStateChangedListener
import com.cymenix.epubreader.extension.tts.engine.exception.PlayerEngineErrorInPlayingException
import com.cymenix.epubreader.extension.tts.engine.exception.PlayerEngineErrorInSetupException
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSPlayerSettings
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.epubreader.extension.tts.engine.model.Sentence
import com.cymenix.epubreader.extension.tts.engine.player.EPubReaderTTSInternalState
import com.cymenix.epubreader.extension.tts.engine.player.EPubReaderTTSState
import com.cymenix.epubreader.extension.tts.engine.player.exception.AdapterNotAttachedException
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerException
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerFatalException
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerNotReadyException
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerReleasedException
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer.OnEngineReadyListener
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer.OnErrorListener
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer.OnPlayerSettingsChangedListener
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer.OnStateChangedListener
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayerSentenceDelegate
import com.cymenix.epubreader.extension.tts.engine.player.processor.EPubReaderTTSTextProcessor

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Constructor values only seed the mutable fields below. The engine and the listeners can be
 * replaced later through the setters, and speed only fills the initial playerSettings.
 */
internal class EPubReaderTTSPlayerImpl(
    engine: EPubReaderTTSEngine,
    speed: Float,
    stateChangedListener: OnStateChangedListener?,
    errorListener: OnErrorListener?,
    engineReadyListener: OnEngineReadyListener?,
    textProcessor: EPubReaderTTSTextProcessor,
) : EPubReaderTTSPlayer {

    /**
     * Replaced in setTTSEngine. Every engine call in the player reads this field, so after a swap
     * all calls reach the new engine.
     */
    private var engine: EPubReaderTTSEngine = engine
    /**
     * Null until setAdapter and again after releaseAdapter. While null, highlight calls do nothing
     * and getTextNodesInfo reports AdapterNotAttachedException.
     */
    private var adapter: EPubReaderTTSAdapter? = null
    private var stateListener: OnStateChangedListener? = stateChangedListener
    private var errorListener: OnErrorListener? = errorListener
    private var readyListener: OnEngineReadyListener? = engineReadyListener
    private var settingsListener: OnPlayerSettingsChangedListener? = null
    private var textProcessor = textProcessor
    /**
     * Created on first use. It receives onError so that its own failures go through the same
     * reset, release and report handling as the player's.
     */
    private val sentenceDelegate: EPubReaderTTSPlayerSentenceDelegate by lazy {
        EPubReaderTTSPlayerSentenceDelegateImpl(
            textProcessor = textProcessor,
            onError = this::onError
        )
    }
    /**
     * The Default dispatcher keeps sentence work off the caller's thread. SupervisorJob keeps one
     * failing child from cancelling the scope. Only release() cancels the scope, and later
     * launches on it never run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Only an engine Prepared event moves the player out of Idle into Ready, apart from stop(),
     * which sets Ready directly.
     */
    private var internalState: EPubReaderTTSInternalState = EPubReaderTTSInternalState.Idle
    private var playerSettings: EPubReaderTTSPlayerSettings =
        EPubReaderTTSPlayerSettings(engineInfo = null, speed = speed)
    /**
     * Holds at most one pending job. playFromIndex, playSlicedSentence and prepareFromCfi each
     * cancel the previous job before storing their own.
     */
    private var playbackJob: Job? = null

    /**
     * One instance is kept so that setTTSEngine can attach the same listener to a replacement
     * engine.
     */
    private val engineStateListener =
        OnEngineStateChangedListener { state -> onEngineStateChanged(this, state) }

    /**
     * The listener is registered before prepare, so a Prepared event reported during prepare still
     * reaches this player. If prepare throws, onError releases the player and reports to the
     * listener given to the constructor.
     */
    init {
        this.engine.setOnEngineStateChangedListener(engineStateListener)
        prepareEngine()
    }

    /**
     * Stop current engine and release other resources.
     * Setup the player state with [EPubReaderTTSInternalState.Done]
     */
    private fun finishPlayback() {
        // The stop result carries the index and offset where the engine stopped, or null when it
        // reports none.
        val stopResult = engine.stop()
        playbackJob?.cancel()
        updateHighlight(null)
        // The sentence is looked up so that the Done state can name the last spoken sentence.
        val sentence = stopResult?.let { sentenceDelegate.getSentence(it.index) }
        val runningInfo =
            if (stopResult != null && sentence != null) {
                EPubReaderTTSInternalState.RunningInfo(stopResult.index, stopResult.latestOffset, sentence)
            } else {
                errorListener?.onError(PlayerException("done but sentence is null."))
                internalState.runningInfo
            }
        // Done keeps runningInfo so that refreshHighlight and movePrevSentence can still work from
        // the last sentence.
        setInternalState(
            EPubReaderTTSInternalState.Done(
                runningInfo = runningInfo,
                lastTextNodeIndex = sentenceDelegate.getLastTextNodeIndex()
            )
        )
    }

    /**
     * Always called with this player, from engineStateListener.
     */
    private fun onEngineStateChanged(
        player: EPubReaderTTSPlayerImpl,
        state: EPubReaderEngineState,
    ) {
        // Only Prepared, Done and Error change anything. The other engine states need no player
        // action.
        when (state) {
            EPubReaderEngineState.Init,
            EPubReaderEngineState.Ready,
            is EPubReaderEngineState.Play,
            EPubReaderEngineState.Release,
            -> Unit

            // Prepared arrives after the first prepare and again after resetEngine or setTTSEngine
            // prepare an engine. In Play it restarts from the saved index and offset, which is how
            // playback continues after an engine error or an engine swap. Pause and Done wait for
            // a user command.
            EPubReaderEngineState.Prepared -> {
                when (player.internalState) {
                    EPubReaderTTSInternalState.Idle -> {
                        player.setInternalState(EPubReaderTTSInternalState.Ready)
                        player.readyListener?.onReady(player)
                    }

                    EPubReaderTTSInternalState.Ready -> {
                        // Ignore
                    }

                    is EPubReaderTTSInternalState.Play -> {
                        val statusRunningInfo = player.internalState.runningInfo
                        if (statusRunningInfo == null) {
                            // A Play state without a position cannot be resumed, so the fatal
                            // exception makes onError release the player.
                            player.onError(PlayerFatalException("Engine prepared. Status.PLAY but runningInfo lost."))
                            return
                        }
                        player.playFromIndex(statusRunningInfo.index, statusRunningInfo.latestOffset)
                    }

                    is EPubReaderTTSInternalState.Pause,
                    is EPubReaderTTSInternalState.Done,
                    -> Unit

                    EPubReaderTTSInternalState.Release -> {
                        player.onError(PlayerFatalException("Engine prepared but player is released."))
                    }
                }
            }

            // The engine finished the current sentence. For example, at index (node 3, sentence 2)
            // the delegate returns the following index, which is played from offset 0. A null next
            // index means the book has run out, so finishPlayback ends in Done.
            EPubReaderEngineState.Done -> {
                val statusRunningInfo = player.internalState.runningInfo
                val currentIndex = statusRunningInfo?.index
                if (currentIndex == null) {
                    player.onError(PlayerException("EngineState Done but runningInfo is null."))
                    return
                }
                player.sentenceDelegate.getNextIndex(currentIndex)?.let {
                    player.playFromIndex(it, 0)
                } ?: run {
                    player.finishPlayback()
                }
            }

            is EPubReaderEngineState.Error -> {
                player.updateHighlight(null)
                player.onError(state.exception)
            }
        }
    }

    /**
     * While waiting for [adapter] to respond, do nothing.
     */
    private suspend fun getTextNodesInfo(cfi: String?): EPubReaderSpeechTextNodeInfo? =
        adapter?.let {
            // A silent adapter ends this wait after 5000 ms with a TimeoutCancellationException.
            // The error listener is told, then the launching coroutine stops and playback never
            // starts.
            try {
                withTimeout(5000) {
                    // Bridges the adapter's callback API into this coroutine. On failure, onError
                    // receives a fatal exception and releases the player. continuation.cancel()
                    // then ends the wait, so prepareFromCfi never submits a node list.
                    suspendCancellableCoroutine<EPubReaderSpeechTextNodeInfo> { continuation ->
                        it.getSpeechTextNodeInfo(
                            cfi = cfi,
                            onSuccess = { continuation.resume(it) },
                            onFail = { exception ->
                                onError(PlayerFatalException("getSpeechTextNodeInfo Failed.", exception))
                                continuation.cancel()
                            }
                        )
                    }
                }
            } catch (timeout: TimeoutCancellationException) {
                onError(PlayerException("getSpeechTextNodeInfo timed out."))
                throw timeout
            }
        } ?: run {
            // With no adapter, the error is reported and null is returned, so prepareFromCfi stops
            // without touching the delegate.
            onError(AdapterNotAttachedException())
            null
        }

    /**
     * Helper method to handle various errors and update the player state.
     */
    private fun onError(exception: Exception) {
        // An engine error while playing only resets and re-prepares the engine, keeping
        // internalState so that the next Prepared resumes the sentence. Setup and fatal errors
        // release everything. Any other exception is only reported. The listener is told after the
        // state change, so it already sees Release.
        when (exception) {
            is PlayerEngineErrorInPlayingException -> {
                resetEngine()
            }

            is PlayerEngineErrorInSetupException,
            is PlayerFatalException,
            -> {
                release()
            }
        }
        errorListener?.onError(exception)
    }

    /**
     * [sentence] to be played.
     * This will set the internal state as [EPubReaderTTSInternalState.Play] and update the highlight.
     *
     * @param sentence [Sentence] to be played
     * @param index [EPubReaderTTSSpeechIndex] of the sentence
     * @param startOffset offset of the sentence
     */
    private fun speakSentence(
        sentence: Sentence,
        index: EPubReaderTTSSpeechIndex,
        startOffset: Int,
    ) {
        // The engine is started before the state is set, so listeners observe Play only after play
        // has been issued. The highlight follows last.
        engine.play(index, sentence.text, startOffset)
        // lastTextNodeIndex is copied from the delegate at each state change, so listeners get the
        // node count as it is now.
        setInternalState(
            EPubReaderTTSInternalState.Play(
                runningInfo = EPubReaderTTSInternalState.RunningInfo(index, startOffset, sentence),
                lastTextNodeIndex = sentenceDelegate.getLastTextNodeIndex()
            )
        )
        updateHighlight(sentence)
    }

    @Synchronized
    private fun playFromIndex(index: EPubReaderTTSSpeechIndex, startOffset: Int) {
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // textNodeIndex picks the node and sentenceIndex picks the sentence within that node's
            // list.
            val sentenceList = sentenceDelegate.getSentenceList(index.textNodeIndex)
            if (sentenceList == null) {
                onError(PlayerFatalException("textNode sentence list is null(${index.textNodeIndex}/${sentenceDelegate.getLastTextNodeIndex()})."))
                return@launch
            }

            // move to the next textNode if sentenceList is empty
            if (sentenceList.isEmpty()) {
                sentenceDelegate.getNextIndex(index)?.let {
                    // The nested call cancels this coroutine's own job and launches a new one.
                    // This coroutine then returns at once. For example, an empty node 5 skips to
                    // whatever index the delegate gives after it.
                    playFromIndex(it, 0)
                } ?: run {
                    finishPlayback()
                }
                return@launch
            }

            // getOrNull turns an out-of-range sentence index into null instead of an exception.
            // That null is treated as fatal.
            val sentence = sentenceList.getOrNull(index.sentenceIndex)
            if (sentence == null) {
                onError(PlayerFatalException("textNode sentence is null(${index.textNodeIndex}/${sentenceDelegate.getLastTextNodeIndex()})."))
                return@launch
            }

            speakSentence(
                sentence,
                index,
                startOffset,
            )
        }
    }

    /**
     * Speak sentences from the [textNodeIndex] using the [slicedOffset] as the starting character position.
     *
     * @param textNodeIndex index of the [EPubReaderTextNode] to speak.
     * @param slicedOffset offset of the sliced node. it's just a number, does not mean the actual start offset of the sentence
     */
    @Synchronized
    private fun playSlicedSentence(textNodeIndex: Int, slicedOffset: Int) {
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // The delegate maps the sliced offset to a sentence in this node. Null means no
            // sentence was found there.
            val slicedSentenceList = sentenceDelegate.getSlicedSentenceByOffset(textNodeIndex, slicedOffset)
            if (slicedSentenceList == null) {
                // The next index is computed as if sentence 0 of this node were current. Playback
                // continues from there, or finishes if the delegate returns null.
                val nextIndex = sentenceDelegate.getNextIndex(
                    EPubReaderTTSSpeechIndex(
                        textNodeIndex = textNodeIndex,
                        sentenceIndex = 0,
                    )
                )
                if (nextIndex != null) {
                    playFromIndex(nextIndex, 0)
                } else {
                    finishPlayback()
                }
                return@launch
            }

            val startIndex = EPubReaderTTSSpeechIndex(
                textNodeIndex = textNodeIndex,
                sentenceIndex = slicedSentenceList.sentenceIndex,
            )
            // Speaking starts at offset 0 of the found sentence. The sliced offset only selects
            // the sentence, not a position inside it.
            speakSentence(
                slicedSentenceList.sentence,
                startIndex,
                0,
            )
        }
    }

    /**
     * Speed is read from playerSettings, so a re-prepared or replacement engine keeps the current
     * speed. Any throw is fatal and releases the player.
     */
    private fun prepareEngine() {
        try {
            engine.prepare(playerSettings.speed)
        } catch (exception: Exception) {
            onError(PlayerFatalException("prepare failed.", exception))
        }
    }

    @Synchronized
    private fun prepareFromCfi(cfi: String?) {
        // This coroutine is kept in playbackJob, so stop(), pause() and release() cancel a pending
        // adapter request. The delegate is cleared
        // first so the node list comes only from this request.
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // Clearing inside the coroutine means a cancelled request never clears a list that a
            // later request has already submitted.
            sentenceDelegate.clear()
            getTextNodesInfo(cfi)?.let { speechTextNodeData ->
                sentenceDelegate.submitTextNodeList(speechTextNodeData.list)
                // The adapter's currentIndex and currentStartOffset choose the starting node and
                // the sliced offset inside it.
                playSlicedSentence(speechTextNodeData.currentIndex, speechTextNodeData.currentStartOffset)
            }
        }
    }

    /**
     * internalState is left as it is, so a Play state is picked up again by the Prepared handler
     * once prepareEngine completes.
     */
    private fun resetEngine() {
        updateHighlight(null)
        engine.reset()
        playbackJob?.cancel()
        prepareEngine()
    }

    /**
     * If player has no [sentence] to show, do clean up the highlight.
     */
    private fun updateHighlight(sentence: Sentence?) {
        if (sentence == null) {
            adapter?.clearHighlight()
            return
        }

        // For example, a range of 10..24 becomes startOffset 10 and endOffset 25.
        adapter?.setHighlight(
            textNode = sentence.originalTextNode,
            startOffset = sentence.range.first,
            endOffset = sentence.range.last + 1 // end offset inclusive, java substring exclusive
        )
    }

    /**
     * Every state change goes through here. The listener is called synchronously on the caller's
     * thread, which may be a Default dispatcher thread when called from playbackJob.
     */
    private fun setInternalState(value: EPubReaderTTSInternalState) {
        this.internalState = value
        stateListener?.onChanged(value.toExternal())
    }

    private fun setPlayerSettings(settings: EPubReaderTTSPlayerSettings) {
        this.playerSettings = settings
        settingsListener?.onChanged(playerSettings)
    }

    override fun getCurrentState(): EPubReaderTTSState {
        // Recomputed from internalState on each call. No external state is stored.
        return internalState.toExternal()
    }

    override fun getPlayerSettings(): EPubReaderTTSPlayerSettings {
        return playerSettings
    }

    // #region external method implementation
    override fun moveNextSentence() {
        // From Ready, the player starts at the adapter's current position. From Play, it jumps to
        // the next index and speaks it from offset 0. From Pause, it only moves the stored
        // position and the highlight, so a later resume speaks the new sentence. At the end of the
        // list it finishes instead.
        when (val currentState = internalState) {
            EPubReaderTTSInternalState.Idle -> {
                onError(PlayerNotReadyException())
            }

            EPubReaderTTSInternalState.Ready -> {
                play(null)
            }

            is EPubReaderTTSInternalState.Play -> {
                val nextEntry = sentenceDelegate.getNextIndex(currentState.runningInfo.index)
                if (nextEntry != null) {
                    playFromIndex(nextEntry, 0)
                } else {
                    finishPlayback()
                }
            }

            is EPubReaderTTSInternalState.Pause -> {
                sentenceDelegate.getNextIndex(currentState.runningInfo.index)?.let { nextSpeechIndex ->
                    val nextSentence = sentenceDelegate.getSentence(nextSpeechIndex)
                    if (nextSentence != null) {
                        setInternalState(
                            currentState.copy(
                                runningInfo = EPubReaderTTSInternalState.RunningInfo(nextSpeechIndex, 0, nextSentence)
                            )
                        )
                        refreshHighlight()
                    } else {
                        onError(PlayerFatalException("cannot find next sentence."))
                    }
                } ?: run {
                    finishPlayback()
                }
            }

            is EPubReaderTTSInternalState.Done -> {
                onError(PlayerException("tts is done."))
            }

            EPubReaderTTSInternalState.Release -> {
                onError(PlayerReleasedException())
            }
        }
    }

    override fun movePrevSentence() {
        // Mirrors moveNextSentence, except that at the first sentence getPrevIndex returns null
        // and nothing happens in Play, Pause or Done. In Done and Pause the position and highlight
        // move back without speaking.
        when (val currentState = internalState) {
            EPubReaderTTSInternalState.Idle -> {
                onError(PlayerNotReadyException())
            }

            EPubReaderTTSInternalState.Ready -> {
                play(null)
            }

            is EPubReaderTTSInternalState.Play -> {
                val prevEntry = sentenceDelegate.getPrevIndex(currentState.runningInfo.index)
                if (prevEntry != null) {
                    playFromIndex(prevEntry, 0)
                }
            }

            is EPubReaderTTSInternalState.Done -> {
                val runningInfo = currentState.runningInfo
                if (runningInfo == null) {
                    onError(PlayerException("movePrevSentence but runningInfo is null. internalState:$currentState"))
                    return
                }
                val prevSpeechIndex = sentenceDelegate.getPrevIndex(runningInfo.index)
                if (prevSpeechIndex != null) {
                    val prevSentence = sentenceDelegate.getSentence(prevSpeechIndex)
                    if (prevSentence != null) {
                        setInternalState(
                            currentState.copy(
                                runningInfo = EPubReaderTTSInternalState.RunningInfo(
                                    index = prevSpeechIndex,
                                    latestOffset = 0,
                                    sentence = prevSentence
                                ),
                            )
                        )
                        refreshHighlight()
                    } else {
                        onError(PlayerFatalException("cannot find next sentence."))
                    }
                }
            }

            is EPubReaderTTSInternalState.Pause -> {
                sentenceDelegate.getPrevIndex(currentState.runningInfo.index)?.let { prevSpeechIndex ->
                    val prevSentence = sentenceDelegate.getSentence(prevSpeechIndex)
                    if (prevSentence != null) {
                        setInternalState(
                            currentState.copy(
                                runningInfo = EPubReaderTTSInternalState.RunningInfo(prevSpeechIndex, 0, prevSentence)
                            )
                        )
                        refreshHighlight()
                    } else {
                        onError(PlayerFatalException("cannot find next sentence."))
                    }
                }
            }

            EPubReaderTTSInternalState.Release -> {
                onError(PlayerReleasedException())
            }
        }
    }

    /**
     * Stops the current playback and updates the player state to [EPubReaderTTSInternalState.Pause].
     * If the current state is not [EPubReaderTTSInternalState.Play],
     * this will trigger [errorListener]
     */
    override fun pause() {
        // The offset the engine reports is stored so that resume continues mid-sentence rather
        // than from the start.
        when (val currentState = internalState) {
            is EPubReaderTTSInternalState.Play -> {
                val runningInfo = currentState.runningInfo // not null

                // engine.stop() is called before playbackJob.cancel()
                val stopResult = engine.stop()

                playbackJob?.cancel()
                // The new offset is kept only if the delegate still knows the stopped sentence.
                // Otherwise the offset from the last play start is kept, and the problem is
                // reported straight to the listener.
                if (stopResult != null) {
                    val runningInfo =
                        if (sentenceDelegate.getSentence(stopResult.index) != null) {
                            runningInfo.copy(latestOffset = stopResult.latestOffset)
                        } else {
                            errorListener?.onError(PlayerException("pause but sentence is null."))
                            runningInfo
                        }
                    setInternalState(
                        EPubReaderTTSInternalState.Pause(
                            runningInfo = runningInfo,
                            lastTextNodeIndex = sentenceDelegate.getLastTextNodeIndex()
                        )
                    )
                } else {
                    // Without a stop result, the Pause state keeps the offset the sentence was
                    // started at.
                    errorListener?.onError(PlayerException("pause but stopResult is null."))
                    setInternalState(
                        EPubReaderTTSInternalState.Pause(
                            runningInfo = runningInfo,
                            lastTextNodeIndex = sentenceDelegate.getLastTextNodeIndex()
                        )
                    )
                }
            }

            EPubReaderTTSInternalState.Idle -> {
                onError(PlayerNotReadyException())
            }

            EPubReaderTTSInternalState.Ready,
            is EPubReaderTTSInternalState.Pause,
            is EPubReaderTTSInternalState.Done,
            -> {
                onError(PlayerException("pause failed. current state: $currentState"))
            }

            EPubReaderTTSInternalState.Release -> {
                onError(PlayerReleasedException())
            }
        }
    }

    /**
     * If the previous internal state is [EPubReaderTTSInternalState.Idle], this triggers an error via the [errorListener].
     *
     * If the current state is [EPubReaderTTSInternalState.Ready], [EPubReaderTTSInternalState.Play], [EPubReaderTTSInternalState.Pause],
     * or [EPubReaderTTSInternalState.Done] this starts playback using the specified [cfi].
     */
    override fun play(cfi: String?) {
        // Every state except Idle and Release restarts from the given CFI. The CFI, null included,
        // is passed to the adapter as it stands.
        when (val currentState = internalState) {
            EPubReaderTTSInternalState.Idle -> {
                onError(PlayerNotReadyException())
            }

            EPubReaderTTSInternalState.Ready,
            is EPubReaderTTSInternalState.Play,
            is EPubReaderTTSInternalState.Pause,
            is EPubReaderTTSInternalState.Done,
            -> {
                prepareFromCfi(cfi)
            }

            EPubReaderTTSInternalState.Release -> {
                onError(PlayerReleasedException())
            }
        }
    }

    override fun refreshHighlight() {
        // Idle, Ready and Release carry no runningInfo, so the highlight is cleared for them.
        val currentRunningInfo = internalState.runningInfo
        // if it is Play or Pause, highlight current sentence
        // if it is Done, the player must have runningInfo(latest sentence) information
        updateHighlight(sentence = currentRunningInfo?.sentence)
    }

    /**
     * Release all resources.
     * Player status will set to [EPubReaderTTSInternalState.Release].
     */
    override fun release() {
        // The highlight is cleared while the adapter is still attached, before releaseAdapter
        // drops it. The scope is cancelled so that no queued work runs afterwards. The state is
        // set last, so the listener sees Release only once resources are gone.
        updateHighlight(null)
        engine.release()
        playbackJob?.cancel()
        scope.cancel()
        releaseAdapter()
        sentenceDelegate.clear()
        setInternalState(EPubReaderTTSInternalState.Release)
    }

    /**
     * Afterwards, highlight calls are skipped and the next play reports
     * AdapterNotAttachedException.
     */
    override fun releaseAdapter() {
        adapter = null
    }

    /**
     * If the current internal state is [EPubReaderTTSInternalState.Idle], this will trigger an error using [errorListener].
     *
     * If the current state is [EPubReaderTTSInternalState.Pause], this resumes playback from the paused position.
     * Otherwise, it starts playback from the beginning for [EPubReaderTTSInternalState.Ready] or [EPubReaderTTSInternalState.Done].
     */
    override fun resume() {
        // From Pause, the paused sentence is spoken directly on the caller's thread without a
        // playbackJob. For example, paused at offset 37, the engine plays the same index from 37.
        // From Ready or Done, the player starts again at the adapter's current position.
        when (val currentState = internalState) {
            EPubReaderTTSInternalState.Idle -> {
                onError(PlayerNotReadyException())
            }

            is EPubReaderTTSInternalState.Pause -> {
                speakSentence(
                    currentState.runningInfo.sentence,
                    currentState.runningInfo.index,
                    currentState.runningInfo.latestOffset,
                )
            }

            EPubReaderTTSInternalState.Ready,
            is EPubReaderTTSInternalState.Done,
            -> {
                play(null)
            }

            is EPubReaderTTSInternalState.Play -> {
                // do nothing
            }

            EPubReaderTTSInternalState.Release -> {
                onError(PlayerReleasedException())
            }
        }
    }

    /**
     * Replaces any earlier adapter. Only one is held at a time.
     */
    override fun setAdapter(adapter: EPubReaderTTSAdapter) {
        this.adapter = adapter
    }

    /**
     * Each listener setter replaces the current listener, so only one of each kind is held.
     */
    override fun setOnErrorListener(listener: OnErrorListener) {
        this.errorListener = listener
    }

    override fun setOnPlayerSettingsChangedListener(
        listener: OnPlayerSettingsChangedListener,
    ) {
        this.settingsListener = listener
    }

    override fun setOnStateChangeListener(listener: OnStateChangedListener) {
        this.stateListener = listener
    }

    /**
     * This immediately stops the current playback,
     * sets the given [speed] as the new playback speed in [engine], and
     * restarts playback of the sentence from its latest offset.
     *
     * @param speed playback speed
     */
    override fun setSpeed(speed: Float) {
        // The engine is stopped first so that its position can be captured before the speed
        // changes. For example, stopped at index (2, 4) offset 15, the player restarts with
        // playFromIndex((2, 4), 15) at the new speed. When stop returns null, only the settings
        // change.
        val stopResult = engine.stop()
        engine.setSpeed(speed)
        setPlayerSettings(playerSettings.copy(speed = speed))
        if (stopResult != null) {
            playFromIndex(stopResult.index, stopResult.latestOffset)
        }
    }

    /**
     * If current state is [EPubReaderTTSInternalState.Play], stop current [engine] and start playback with new [newEngine] with its internal settings.
     */
    override fun setTTSEngine(newEngine: EPubReaderTTSEngine) {
        // In Play, the old engine's stop offset is saved into the state. When the new engine
        // reports Prepared, the Prepared handler resumes from that index and offset. In other
        // states, the swap changes no state.
        val currentInternalState = internalState
        if (currentInternalState is EPubReaderTTSInternalState.Play) {
            val stopResult = engine.stop()
            if (stopResult != null) {
                setInternalState(
                    currentInternalState.copy(
                        runningInfo = currentInternalState.runningInfo.copy(
                            latestOffset = stopResult.latestOffset,
                        )
                    )
                )
            }
        }
        // The old engine is released before the swap. The shared listener is attached to the new
        // engine before prepareEngine, so its Prepared event is handled.
        engine.release()
        newEngine.setOnEngineStateChangedListener(engineStateListener)
        engine = newEngine
        setPlayerSettings(playerSettings.copy(engineInfo = newEngine.engineInfo)) // set new engine info
        // prepare new engine with maintaining speed
        prepareEngine()
    }

    /**
     * This immediately stops the current playback and clears the highlight.
     * The player's state is then set to [EPubReaderTTSInternalState.Ready].
     */
    override fun stop() {
        // Works from every state except Release, Idle included, and always ends in Ready. Clearing
        // the delegate means the next play must fetch the node list from the adapter again.
        if (internalState == EPubReaderTTSInternalState.Release) {
            onError(PlayerReleasedException())
            return
        }
        updateHighlight(null)
        engine.stop()
        playbackJob?.cancel()
        sentenceDelegate.clear()
        setInternalState(EPubReaderTTSInternalState.Ready)
    }
    // #endregion
}
