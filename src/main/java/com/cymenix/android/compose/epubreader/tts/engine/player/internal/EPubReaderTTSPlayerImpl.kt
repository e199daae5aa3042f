/*
 * Drives a state machine over EPubReaderTTSInternalState: Idle until the engine reports Prepared,
 * then Ready, Play, Pause, Done or Release. Every change goes through setInternalState, so the
 * state listener sees each one as a public state. Playback work runs in coroutines on the default
 * dispatcher, and the playbackJob field holds the latest one. Each start cancels the previous job
 * before launching, and the speak step checks isActive under the player's monitor, which pause and
 * stop also take when cancelling. play, pause, resume and the skip calls in Idle or Release only
 * report a PlayerException.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.internal

import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.exception.PlayerEngineErrorInPlayingException
import com.cymenix.android.compose.epubreader.tts.engine.exception.PlayerEngineErrorInSetupException
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSPlayerSettings
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSInternalState
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSState
import com.cymenix.android.compose.epubreader.tts.engine.player.exception.PlayerException
import com.cymenix.android.compose.epubreader.tts.engine.player.exception.PlayerFatalException
import com.cymenix.android.compose.epubreader.tts.engine.player.external.EPubReaderTTSPlayer
import com.cymenix.android.compose.epubreader.tts.engine.player.external.EPubReaderTTSPlayerSentenceDelegate
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import com.cymenix.android.compose.epubreader.tts.engine.player.processor.EPubReaderTTSTextProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays the speech nodes sentence by sentence through the engine. The nodes come from the
 * [SpeechTextNodesDelegate] (from a cfi, or from the current screen when it is null), the
 * processor splits them into sentences, and each finished sentence moves on to the next one until
 * the last node is spoken (Done). Engine errors while playing reset the engine; setup and fatal
 * errors release the player. Every error also goes to the error listener.
 */
internal class EPubReaderTTSPlayerImpl(
    defaultEngine: EPubReaderTTSEngine,
    speed: Float,
    private val onStateChangedListener: EPubReaderTTSPlayer.OnStateChangedListener?,
    private val onErrorListener: EPubReaderTTSPlayer.OnErrorListener?,
    private val onEngineReadyListener: EPubReaderTTSPlayer.OnEngineReadyListener?,
    textProcessor: EPubReaderTTSTextProcessor,
    private val speechTextNodesDelegate: SpeechTextNodesDelegate?,
) : EPubReaderTTSPlayer {

    /**
     * Swapped by setEngine; methods read this field when they run, so work already in flight talks
     * to whichever engine is current at that moment.
     */
    private var engine: EPubReaderTTSEngine = defaultEngine

    /**
     * Holds the text nodes and their sentences; its errors go through onError, so they cause the
     * same reset or release as engine errors.
     */
    private val sentenceDelegate: EPubReaderTTSPlayerSentenceDelegate =
        EPubReaderTTSPlayerSentenceDelegateImpl(textProcessor = textProcessor, onError = ::onError)

    /**
     * SupervisorJob keeps one failed playback job from cancelling the others; release cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * The latest playback coroutine; every new start cancels it first so a stale job cannot speak
     * a sentence.
     */
    private var playbackJob: Job? = null
    /**
     * Starts Idle; only the engine's Prepared callback moves it to Ready, and play fails before
     * that.
     */
    private var internalState: EPubReaderTTSInternalState = EPubReaderTTSInternalState.Idle
    /**
     * Keeps the speed across engine swaps: setEngine copies in the new engineInfo, and
     * prepareEngine reapplies this speed to the new engine.
     */
    private var playerSettings: EPubReaderTTSPlayerSettings =
        EPubReaderTTSPlayerSettings(engineInfo = defaultEngine.engineInfo, speed = speed)

    /**
     * One instance, so the same listener can be attached to every engine set later.
     */
    private val engineStateListener =
        EPubReaderTTSEngine.OnEngineStateChangedListener { state -> onEngineStateChanged(state) }

    init {
        // Attached before prepareEngine, so a state the engine reports while preparing reaches the
        // player.
        engine.setOnEngineStateChangedListener(engineStateListener)
        prepareEngine()
    }

    private fun onEngineStateChanged(state: EPubReaderEngineState) {
        when (state) {
            EPubReaderEngineState.Init,
            EPubReaderEngineState.Ready,
            EPubReaderEngineState.Play,
            EPubReaderEngineState.Release,
            -> Unit

            // Prepared while in Pause, Ready or Done leaves the state as it is.
            EPubReaderEngineState.Prepared -> when (val current = internalState) {
                EPubReaderTTSInternalState.Idle -> {
                    setInternalState(EPubReaderTTSInternalState.Ready)
                    onEngineReadyListener?.onEngineReady(this)
                }
                // A new or reset engine while playing continues where the sentence stood.
                is EPubReaderTTSInternalState.Play ->
                    playFromIndex(current.runningInfo.index, current.runningInfo.latestOffset)
                // A PlayerFatalException makes onError call release again, so the state stays
                // Release and the listener is told once more.
                EPubReaderTTSInternalState.Release ->
                    onError(PlayerFatalException("Engine prepared but player is released."))
                else -> Unit
            }

            EPubReaderEngineState.Done -> {
                // Done means the current sentence finished. Example: in Play at index (2, 4),
                // getNextIndex gives the following position, spoken from offset 0; a null result
                // means nothing follows and playback finishes.
                val currentIndex = internalState.runningInfo?.index
                if (currentIndex == null) {
                    // Done while Idle, Ready or Release has no runningInfo; this is a plain
                    // PlayerException, so it is only reported.
                    onError(PlayerException("EngineState Done but runningInfo is null."))
                    return
                }
                sentenceDelegate.getNextIndex(currentIndex)?.let { playFromIndex(it, 0) } ?: finishPlayback()
            }

            is EPubReaderEngineState.Error -> onError(state.exception)
        }
    }

    /**
     * A plain PlayerException, or any other type not listed here, changes nothing and is only
     * passed to the listener.
     */
    private fun onError(exception: Exception) {
        when (exception) {
            is PlayerEngineErrorInPlayingException -> resetEngine()
            is PlayerEngineErrorInSetupException, is PlayerFatalException -> release()
        }
        onErrorListener?.onError(exception)
    }

    private fun prepareEngine() {
        try {
            engine.applySpeed(playerSettings.speed)
        } catch (exception: Exception) {
            // Any exception from applying the speed is fatal and releases the player.
            onError(PlayerFatalException("prepare failed.", exception))
        }
    }

    private fun resetEngine() {
        // A Play state is kept through the reset, so when the engine reports Prepared, the Play
        // branch replays from the stored index and offset.
        engine.reset()
        playbackJob?.cancel()
        prepareEngine()
    }

    private fun finishPlayback() {
        // When the stop result maps to a known sentence it gives the final position; otherwise the
        // last running info is kept, which may be null.
        val stopResult = engine.stop()
        playbackJob?.cancel()
        val sentence = stopResult?.let { sentenceDelegate.getSentence(it.index) }
        val runningInfo = if (stopResult != null && sentence != null) {
            EPubReaderTTSInternalState.RunningInfo(stopResult.index, stopResult.latestOffset, sentence)
        } else {
            internalState.runningInfo
        }
        setInternalState(EPubReaderTTSInternalState.Done(runningInfo, sentenceDelegate.getLastTextNodeIndex()))
    }

    private fun speakSentence(sentence: Sentence, index: EPubReaderTTSSpeechIndex, startOffset: Int) {
        // The engine gets the sentence, its start offset and the prefetch texts for PREFETCH_SIZE
        // positions; the Play state is set only after speak, with startOffset as the latest
        // offset.
        engine.speak(index, sentence.text, startOffset, sentenceDelegate.getPrefetchTexts(index, PREFETCH_SIZE))
        setInternalState(
            EPubReaderTTSInternalState.Play(
                runningInfo = EPubReaderTTSInternalState.RunningInfo(index, startOffset, sentence),
                lastTextNodeIndex = sentenceDelegate.getLastTextNodeIndex(),
            )
        )
    }

    /**
     * A node without sentences is skipped; a sentence index outside the node is fatal.
     */
    private fun playFromIndex(index: EPubReaderTTSSpeechIndex, startOffset: Int) {
        // Called from the caller's thread or from inside another playback coroutine; cancelling
        // first means only the newest launch can reach speakSentence.
        playbackJob?.cancel()
        playbackJob = scope.launch {
            val sentences = sentenceDelegate.getSentences(index.textNodeIndex)
            if (sentences == null) {
                onError(PlayerFatalException("textNode sentence list is null(${index.textNodeIndex}/${sentenceDelegate.getLastTextNodeIndex()})."))
                return@launch
            }
            if (sentences.isEmpty()) {
                // An empty node moves on; a run of empty nodes is passed through one new launch
                // per node.
                sentenceDelegate.getNextIndex(index)?.let { playFromIndex(it, 0) } ?: finishPlayback()
                return@launch
            }
            val sentence = sentences.getOrNull(index.sentenceIndex)
            if (sentence == null) {
                onError(PlayerFatalException("textNode sentence is null(${index.textNodeIndex}/${sentenceDelegate.getLastTextNodeIndex()})."))
                return@launch
            }
            // Pairs with the lock in pause and stop: a job cancelled there reads isActive as false
            // under the same lock, so it cannot speak after its state was set.
            synchronized(this@EPubReaderTTSPlayerImpl) {
                if (isActive) speakSentence(sentence, index, startOffset)
            }
        }
    }

    /**
     * Starts in the node at the character offset; with no sentence there, from the next node.
     */
    private fun playFromOffset(textNodeIndex: Int, offset: Int) {
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // The offset is a position in the node's text; speaking starts at offset 0 of the
            // sentence found there, not at the given offset.
            val sentenceInfo = sentenceDelegate.getSentenceInfo(textNodeIndex, offset)
            if (sentenceInfo == null) {
                // The next position is asked for from sentence 0 of this node.
                sentenceDelegate.getNextIndex(EPubReaderTTSSpeechIndex(textNodeIndex, 0))?.let { playFromIndex(it, 0) }
                    ?: finishPlayback()
                return@launch
            }
            synchronized(this@EPubReaderTTSPlayerImpl) {
                if (isActive) speakSentence(sentenceInfo.sentence, EPubReaderTTSSpeechIndex(textNodeIndex, sentenceInfo.sentenceIndex), 0)
            }
        }
    }

    private fun prepareFromCfi(cfi: String?) {
        val delegate = speechTextNodesDelegate
        if (delegate == null) {
            // Without a delegate there are no nodes to speak; this is a plain PlayerException, so
            // the state is unchanged.
            onError(PlayerException("SpeechTextNodesDelegate is not set."))
            return
        }
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // Cleared inside the new job before the delegate is asked, so a failed fetch leaves no
            // old sentences behind.
            sentenceDelegate.clear()
            val info = try {
                delegate.getSpeechTextNodes(cfi)
            } catch (exception: Exception) {
                // A throwing delegate is fatal and releases the player; a null result below is
                // only reported.
                onError(PlayerFatalException("getSpeechTextNodes failed.", exception))
                return@launch
            }
            if (info == null) {
                onError(PlayerException("no speech text nodes."))
                return@launch
            }
            sentenceDelegate.setTextNodes(info.nodes)
            // currentIndex picks the starting node and currentStartOffset the position within it.
            playFromOffset(info.currentIndex, info.currentStartOffset)
        }
    }

    private fun setInternalState(value: EPubReaderTTSInternalState) {
        internalState = value
        // The listener runs on whichever thread made the change, including the default-dispatcher
        // coroutines that call speakSentence.
        onStateChangedListener?.onStateChanged(value.toPublicState())
    }

    override fun setEngine(newEngine: EPubReaderTTSEngine) {
        val current = internalState
        // While playing, the spoken offset is saved before the old engine is released; the Play
        // state stays, so the new engine's Prepared continues from that offset.
        if (current is EPubReaderTTSInternalState.Play) {
            engine.stop()?.let { stopResult ->
                setInternalState(current.copy(runningInfo = current.runningInfo.copy(latestOffset = stopResult.latestOffset)))
            }
        }
        engine.release()
        // Attached before the engine becomes current and before prepareEngine, so the new engine's
        // Prepared reaches onEngineStateChanged.
        newEngine.setOnEngineStateChangedListener(engineStateListener)
        engine = newEngine
        playerSettings = playerSettings.copy(engineInfo = newEngine.engineInfo)
        prepareEngine()
    }

    override fun getState(): EPubReaderTTSState = internalState.toPublicState()

    override fun getSettings(): EPubReaderTTSPlayerSettings? = playerSettings

    override fun play() {
        startFrom(null)
    }

    override fun playFromCfi(cfi: String) {
        startFrom(cfi)
    }

    private fun startFrom(cfi: String?) {
        // Any state other than Idle or Release, including Play and Pause, refetches the nodes and
        // drops the current position.
        when (internalState) {
            EPubReaderTTSInternalState.Idle -> onError(PlayerException("player is not ready."))
            EPubReaderTTSInternalState.Release -> onError(PlayerException("player is released."))
            else -> prepareFromCfi(cfi)
        }
    }

    override fun pause() {
        when (val current = internalState) {
            is EPubReaderTTSInternalState.Play -> {
                // Cancelled under the monitor, so a job that has not yet spoken sees isActive
                // false; the engine is stopped afterwards to read how far it got.
                synchronized(this) { playbackJob?.cancel() }
                val stopResult = engine.stop()
                // Example: stop reports latestOffset 12, so resume speaks the same sentence
                // starting from 12.
                val runningInfo = if (stopResult != null) {
                    current.runningInfo.copy(latestOffset = stopResult.latestOffset)
                } else {
                    current.runningInfo
                }
                setInternalState(EPubReaderTTSInternalState.Pause(runningInfo, sentenceDelegate.getLastTextNodeIndex()))
            }
            EPubReaderTTSInternalState.Release -> onError(PlayerException("player is released."))
            else -> onError(PlayerException("pause failed. current state: $current"))
        }
    }

    override fun resume() {
        // Pause resumes in place; Ready and Done start over through play, which fetches the nodes
        // again.
        when (val current = internalState) {
            is EPubReaderTTSInternalState.Pause ->
                speakSentence(current.runningInfo.sentence, current.runningInfo.index, current.runningInfo.latestOffset)
            EPubReaderTTSInternalState.Ready, is EPubReaderTTSInternalState.Done -> play()
            is EPubReaderTTSInternalState.Play -> Unit
            EPubReaderTTSInternalState.Idle -> onError(PlayerException("player is not ready."))
            EPubReaderTTSInternalState.Release -> onError(PlayerException("player is released."))
        }
    }

    override fun stop() {
        synchronized(this) { playbackJob?.cancel() }
        engine.stop()
        // The sentences are cleared, so a later play fetches the nodes again.
        sentenceDelegate.clear()
        setInternalState(EPubReaderTTSInternalState.Ready)
    }

    override fun release() {
        engine.release()
        playbackJob?.cancel()
        // The scope is cancelled last; after this, launches on it do not run.
        scope.cancel()
        sentenceDelegate.clear()
        setInternalState(EPubReaderTTSInternalState.Release)
    }

    /**
     * A speed change while speaking restarts the sentence at the spoken offset.
     */
    override fun setSpeed(speed: Float) {
        val stopResult = engine.stop()
        engine.setSpeed(speed)
        playerSettings = playerSettings.copy(speed = speed)
        // A null stop result means nothing was speaking, so only the speed changes and the state
        // is left as it was.
        if (stopResult != null) {
            playFromIndex(stopResult.index, stopResult.latestOffset)
        }
    }

    override fun skipToNext() {
        when (val current = internalState) {
            is EPubReaderTTSInternalState.Play ->
                sentenceDelegate.getNextIndex(current.runningInfo.index)?.let { playFromIndex(it, 0) } ?: finishPlayback()
            is EPubReaderTTSInternalState.Pause -> {
                // While paused, the next sentence only becomes the paused position, spoken from 0
                // on resume; nothing is spoken now.
                val nextIndex = sentenceDelegate.getNextIndex(current.runningInfo.index)
                val nextSentence = nextIndex?.let { sentenceDelegate.getSentence(it) }
                if (nextIndex != null && nextSentence != null) {
                    setInternalState(current.copy(runningInfo = EPubReaderTTSInternalState.RunningInfo(nextIndex, 0, nextSentence)))
                } else {
                    // With no next sentence while paused, playback ends in Done.
                    finishPlayback()
                }
            }
            EPubReaderTTSInternalState.Ready -> play()
            is EPubReaderTTSInternalState.Done -> onError(PlayerException("tts is done."))
            EPubReaderTTSInternalState.Idle -> onError(PlayerException("player is not ready."))
            EPubReaderTTSInternalState.Release -> onError(PlayerException("player is released."))
        }
    }

    /**
     * Mirrors skipToNext; at the first sentence the current sentence starts over.
     */
    override fun skipToPrevious() {
        when (val current = internalState) {
            is EPubReaderTTSInternalState.Play ->
                playFromIndex(sentenceDelegate.getPreviousIndex(current.runningInfo.index) ?: current.runningInfo.index, 0)
            is EPubReaderTTSInternalState.Pause -> {
                val previousIndex = sentenceDelegate.getPreviousIndex(current.runningInfo.index) ?: current.runningInfo.index
                // At the first sentence the current index is reused; if its sentence cannot be
                // found, nothing changes and no error is reported.
                val previousSentence = sentenceDelegate.getSentence(previousIndex) ?: return
                setInternalState(current.copy(runningInfo = EPubReaderTTSInternalState.RunningInfo(previousIndex, 0, previousSentence)))
            }
            EPubReaderTTSInternalState.Ready -> play()
            is EPubReaderTTSInternalState.Done -> onError(PlayerException("tts is done."))
            EPubReaderTTSInternalState.Idle -> onError(PlayerException("player is not ready."))
            EPubReaderTTSInternalState.Release -> onError(PlayerException("player is released."))
        }
    }

    private companion object {
        /**
         * Sentences after the current one handed to the engine for preparation.
         */
        const val PREFETCH_SIZE = 3
    }
}
