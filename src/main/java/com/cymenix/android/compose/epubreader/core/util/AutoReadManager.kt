/*
 * Runs a timed reading highlight over a list of speech nodes. start() stores the nodes and a
 * starting node and offset, then playNextNode walks forward, splits each node's text with
 * TextChunker.splitIntoRanges and emits one AutoReadState per range, waiting an estimated reading
 * time after each. The position lives in currentNodeIndex, currentRanges and currentRangeIndex,
 * which playback, showHighlightOnly and the calculateNextMove/calculatePrevMove helpers all read
 * or overwrite. pause and resume flip a flag that the loop polls, and running past the last node
 * emits endOfPage. When start exits, stop clears everything and emits an all-null state, unless
 * prepareSkip was called first.
 */
package com.cymenix.android.compose.epubreader.core.util

import com.cymenix.android.compose.epubreader.model.AutoReadState
import com.cymenix.android.compose.epubreader.model.TtsRange
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode
import com.cymenix.android.compose.epubreader.model.toTtsSpeechNode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive

class AutoReadManager {
    /**
     * Neither flow replays, so a collector sees only what is emitted after it subscribes; every
     * emit uses tryEmit, which never suspends and drops the value when the single extra buffer
     * slot is still full.
     */
    private val _state =
        MutableSharedFlow<AutoReadState>(replay = 0, extraBufferCapacity = 1)
    val state = _state.asSharedFlow()

    private val _endOfPage = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val endOfPage = _endOfPage.asSharedFlow()

    /**
     * -1 means no active node: both calculate methods return null on it, and stop puts it back to
     * -1; currentRangeIndex -1 means before the first entry of currentRanges.
     */
    private var currentNodeIndex = -1
    private var currentRangeIndex = -1
    private var currentRanges: List<TtsRange> = emptyList()

    /**
     * The start offset applies only to the node at startNodeIndex and is cleared once used, so
     * later nodes always start at offset 0.
     */
    private var startNodeIndex = 0
    private var startOffset = 0

    public var nodes: List<WebtoonEPubSpeechNode> = emptyList()
        private set

    var isPaused: Boolean = false
        private set

    var isRunning: Boolean = false
        private set

    /**
     * 350 is the baseline speed at which estimateDelay uses a ratio of 1.
     */
    private var charsPerMinute: Int = 350

    private var isSkipping: Boolean = false

    fun setCharsPerMinute(cpm: Int) {
        charsPerMinute = cpm.coerceIn(100, 1000)
    }

    /**
     * Counts space-separated pieces (at least 3), allows 200 ms each and scales by
     * charsPerMinute/350, clamped to 600–5000 ms; e.g. 10 words at 350 cpm give 2000 ms and at 700
     * cpm 1000 ms, while 3 words at 1000 cpm give 210 ms, raised to 600.
     */
    private fun estimateDelay(text: String): Long {
        val words = maxOf(text.split(" ").size, 3)
        val speedRatio = maxOf(charsPerMinute / 350f, 0.001f)
        return (words * 200L / speedRatio).toLong().coerceIn(600L, 5_000L)
    }

    /**
     * Drops ranges that end at or before offset and trims a first range that straddles it; e.g.
     * [0,10),[10,25),[25,40) with offset 15 gives [15,25),[25,40), offset 10 leaves [10,25) as is,
     * and an offset past every end gives an empty list.
     */
    private fun sliceRangesFromOffset(ranges: List<TtsRange>, offset: Int): List<TtsRange> {
        val sliced = mutableListOf<TtsRange>()
        var started = false
        for (range in ranges) {
            if (!started) {
                if (range.end <= offset) continue
                started = true
            }
            sliced.add(range)
        }
        if (sliced.isEmpty()) return sliced
        if (sliced.first().start < offset && offset < sliced.first().end) {
            return listOf(TtsRange(offset, sliced.first().end)) + sliced.drop(1)
        }
        return sliced
    }

    /**
     * Zeroes startOffset as it slices, so the offset is consumed the first time the start node is
     * reached.
     */
    private fun applyPendingOffset(ranges: List<TtsRange>): List<TtsRange> {
        return if (currentNodeIndex == startNodeIndex && startOffset > 0) {
            sliceRangesFromOffset(ranges, startOffset).also { startOffset = 0 }
        } else {
            ranges
        }
    }

    private suspend fun emitCurrentRange(node: WebtoonEPubSpeechNode, range: TtsRange) {
        log("emitCurrentRange: nodeIndex=$currentNodeIndex rangeIndex=$currentRangeIndex range=${range.start}-${range.end} textLength=${node.text.length}")
        // The state is emitted before the wait, so the delay is how long this range stays
        // highlighted before the loop moves on.
        _state.tryEmit(
            AutoReadState(
                ttsSpeechNode = node.toTtsSpeechNode(),
                ttsRange = range,
                nodeIndex = currentNodeIndex
            )
        )
        if (range.start >= 0 && range.end <= node.text.length && range.start < range.end) {
            val talkingText = node.text.substring(range.start, range.end)
            val delayTime = estimateDelay(talkingText)
            log("emitCurrentRange: delay=${delayTime}ms")
            delay(delayTime)
        } else {
            log("emitCurrentRange: invalid range=${range.start}-${range.end} textLength=${node.text.length} -> skip delay")
        }
    }

    /**
     * When starting paused, shows the range that playback will highlight first, without moving the
     * position or consuming startOffset.
     */
    private fun emitPausedPreview() {
        val preview = findPausedPreview()
        if (preview == null) {
            log("start: paused preview not found")
            return
        }
        val (nodeIndex, node, range) = preview
        _state.tryEmit(
            AutoReadState(
                ttsSpeechNode = node.toTtsSpeechNode(),
                ttsRange = range,
                nodeIndex = nodeIndex
            )
        )
        log("start: paused preview emitted range=${range.start}-${range.end} textLength=${node.text.length}")
    }

    /**
     * Repeats playNextNode's rules (skip blank nodes and nodes with no ranges, slice only the
     * start node) but only reads startOffset, so the real loop applies it again later.
     */
    private fun findPausedPreview(): Triple<Int, WebtoonEPubSpeechNode, TtsRange>? {
        for (index in startNodeIndex until nodes.size) {
            val node = nodes[index]
            if (node.text.isBlank()) continue

            val ranges = TextChunker.splitIntoRanges(node.text)
            if (ranges.isEmpty()) continue

            val filtered = if (index == startNodeIndex && startOffset > 0) {
                sliceRangesFromOffset(ranges, startOffset)
            } else {
                ranges
            }
            if (filtered.isNotEmpty()) {
                return Triple(index, node, filtered.first())
            }
        }
        return null
    }

    /**
     * Each pass either steps to the next range of the current node or moves to the next node.
     * Because start sets currentNodeIndex to startIndex - 1, the first pass lands on startIndex.
     * The loop ends when the coroutine is cancelled, which delay reports by throwing, or after
     * endOfPage.
     */
    private suspend fun playNextNode() {
        while (currentCoroutineContext().isActive) {
            // The pause is checked only between ranges, every 100 ms, so a range already in its
            // delay plays out before the pause takes hold.
            while (isPaused && currentCoroutineContext().isActive) {
                delay(100)
            }

            if (currentRangeIndex + 1 < currentRanges.size) {
                currentRangeIndex++
                val node = nodes[currentNodeIndex]
                log("playNextNode: move within node index=$currentNodeIndex rangeIndex=$currentRangeIndex")
                val range = currentRanges[currentRangeIndex]
                emitCurrentRange(node, range)
                continue
            }

            // Moving to a new node resets the range state, so the checks below decide whether that
            // node is skipped or played.
            currentNodeIndex++
            currentRangeIndex = -1
            currentRanges = emptyList()

            if (currentNodeIndex >= nodes.size) {
                log("playNextNode: reached end of page")
                // After this return, start's finally block calls stop unless a skip was prepared.
                _endOfPage.tryEmit(Unit)
                return
            }

            val nextNode = nodes[currentNodeIndex]
            if (nextNode.text.isBlank()) {
                log("playNextNode: skip blank node index=$currentNodeIndex")
                continue
            }

            val sentenceRanges = TextChunker.splitIntoRanges(nextNode.text)
            if (sentenceRanges.isEmpty()) {
                log("playNextNode: sentenceRanges is empty node index=$currentNodeIndex")
                continue
            }

            // Empty when startOffset lies past every range of the start node, in which case the
            // whole node is skipped.
            val nextRanges = applyPendingOffset(sentenceRanges)
            if (nextRanges.isEmpty()) {
                startOffset = 0
                log("playNextNode: filteredRanges is empty node index=$currentNodeIndex")
                continue
            }

            currentRanges = nextRanges
            currentRangeIndex = 0
            emitCurrentRange(nextNode, currentRanges[0])
        }
    }

    // Logging hook; currently a no-op.
    private fun log(message: String) {}

    /**
     * Reads the position without changing it: the next chunk of the current node, else offset 0 of
     * the next node (blank or not), else null at the last node; e.g. ranges [0,12),[12,30) at
     * index 0 give (node, 12).
     */
    fun calculateNextMove(): Pair<Int, Int>? {
        if (nodes.isEmpty() || currentNodeIndex == -1) {
            log("calculateNextMove: no active node")
            return null
        }
        if (currentRangeIndex + 1 < currentRanges.size) {
            val nextRange = currentRanges[currentRangeIndex + 1]
            log("calculateNextMove: same node index=$currentNodeIndex start=${nextRange.start}")
            return Pair(currentNodeIndex, nextRange.start)
        }
        val nextNodeIndex = currentNodeIndex + 1
        return if (nextNodeIndex < nodes.size) {
            log("calculateNextMove: next node index=$nextNodeIndex")
            Pair(nextNodeIndex, 0)
        } else {
            log("calculateNextMove: end of page")
            null
        }
    }

    /**
     * Tries targets in order: the start of the sentence the current chunk sits in, the previous
     * chunk, the previous sentence of a fresh split, then the last range of the nearest earlier
     * non-blank node. The fresh split matters because currentRanges may have been trimmed by a
     * start offset; e.g. sentences [0,20),[20,40) and current chunk [25,40) give (node, 20).
     */
    fun calculatePrevMove(): Pair<Int, Int>? {
        if (nodes.isEmpty() || currentNodeIndex == -1) {
            log("calculatePrevMove: no active node")
            return null
        }

        val currentNode = nodes[currentNodeIndex]
        val sentenceRanges = TextChunker.splitIntoRanges(currentNode.text)
        val currentRange = currentRanges.getOrNull(currentRangeIndex)

        if (currentRange != null && sentenceRanges.isNotEmpty()) {
            val currentSentenceRange =
                sentenceRanges.firstOrNull { currentRange.start in it.start..<it.end }
            if (currentSentenceRange != null && currentRange.start > currentSentenceRange.start) {
                log("calculatePrevMove: go original sentence start=${currentSentenceRange.start} in current node=$currentNodeIndex")
                return Pair(currentNodeIndex, currentSentenceRange.start)
            }
        }

        // Prev chunked range in the current node.
        if (currentRangeIndex - 1 >= 0) {
            val prevRange = currentRanges[currentRangeIndex - 1]
            log("calculatePrevMove: previous range in current node start=${prevRange.start}")
            return Pair(currentNodeIndex, prevRange.start)
        }

        // At the first chunked range, move back to the previous original sentence before the current one.
        if (currentRange != null && sentenceRanges.isNotEmpty()) {
            val currentSentenceIndex = sentenceRanges.indexOfFirst {
                currentRange.start in it.start..<it.end
            }
            // indexOfFirst returns -1 when no sentence holds the chunk's start, and this check
            // excludes both that case and the first sentence.
            if (currentSentenceIndex > 0) {
                val prevSentenceRange = sentenceRanges[currentSentenceIndex - 1]
                log("calculatePrevMove: previous original range start=${prevSentenceRange.start}")
                return Pair(currentNodeIndex, prevSentenceRange.start)
            }
        }

        // Move back to the previous non-blank node.
        for (prevNodeIndex in currentNodeIndex - 1 downTo 0) {
            val prevNode = nodes[prevNodeIndex]
            if (prevNode.text.isBlank()) continue

            val prevSentenceRanges = TextChunker.splitIntoRanges(prevNode.text)
            if (prevSentenceRanges.isEmpty()) continue

            val lastRange = prevSentenceRanges.last()
            log("calculatePrevMove: previous node index=$prevNodeIndex start=${lastRange.start}")
            return Pair(prevNodeIndex, lastRange.start)
        }

        // There is no previous move. Clamp to the current page start.
        log("calculatePrevMove: clamp to start 0:0")
        // Also reached when the current chunk is already the first of the first readable node, so
        // repeated calls stay at (0, 0).
        return Pair(0, 0)
    }

    fun pause() {
        isPaused = true
        log("pause: isPaused=true")
    }

    /**
     * Makes stop a no-op until the flag is cleared again, which happens on entry to start and in
     * start's finally block, so the current position and nodes survive the end of that loop.
     */
    fun prepareSkip() {
        isSkipping = true
        log("prepareSkip: isSkipping=true")
    }

    /**
     * Has no effect unless paused, so a second resume does nothing.
     */
    fun resume() {
        if (isPaused) {
            isPaused = false
            log("resume: isPaused=false")
        } else {
            log("resume: ignored because already running")
        }
    }

    /**
     * Moves the position without playing: it overwrites the same fields the loop and the calculate
     * methods use, but leaves isRunning, isPaused and startOffset untouched. Ranges are not
     * sliced, so the whole range holding startOffset is highlighted.
     */
    fun showHighlightOnly(nodeIndex: Int, startOffset: Int) {
        if (nodeIndex !in nodes.indices) {
            log("showHighlightOnly: invalid nodeIndex=$nodeIndex size=${nodes.size}")
            return
        }
        val node = nodes[nodeIndex]
        val ranges = TextChunker.splitIntoRanges(node.text)
        if (ranges.isEmpty()) {
            log("showHighlightOnly: no sentence ranges nodeIndex=$nodeIndex")
            return
        }

        // When startOffset falls outside every range, e.g. past the end of the text, the first
        // range is used.
        val range = ranges.firstOrNull { startOffset in it.start..<it.end } ?: ranges.firstOrNull() ?: return

        currentNodeIndex = nodeIndex
        currentRanges = ranges
        currentRangeIndex = ranges.indexOf(range)

        _state.tryEmit(
            AutoReadState(
                ttsSpeechNode = node.toTtsSpeechNode(),
                ttsRange = range,
                nodeIndex = nodeIndex
            )
        )
        log("showHighlightOnly: emitted nodeIndex=$nodeIndex rangeIndex=$currentRangeIndex range=${range.start}-${range.end}")
    }

    /**
     * Suspends until playback ends. An empty list or an out-of-range startIndex only emits
     * endOfPage and returns without touching state, and stop is not called.
     */
    suspend fun start(
        nodes: List<WebtoonEPubSpeechNode>,
        startIndex: Int,
        startOffset: Int,
        startPaused: Boolean
    ) {
        log("start: nodes=${nodes.size}, startIndex=$startIndex, startOffset=$startOffset, startPaused=$startPaused")
        isSkipping = false

        if (nodes.isEmpty()) {
            log("start: nodes is empty -> emit endOfPage")
            _endOfPage.tryEmit(Unit)
            return
        }

        if (startIndex !in nodes.indices) {
            log("start: invalid startIndex=$startIndex (size=${nodes.size}) -> emit endOfPage")
            _endOfPage.tryEmit(Unit)
            return
        }

        this.nodes = nodes
        this.startNodeIndex = startIndex
        currentNodeIndex = startIndex - 1
        this.startOffset = startOffset
        currentRangeIndex = -1
        currentRanges = emptyList()
        // With startPaused, the loop waits in its pause poll while the preview emitted just below
        // stays visible.
        isPaused = startPaused
        isRunning = true

        if (startPaused) {
            emitPausedPreview()
        }

        try {
            log("start: playback loop begin")
            playNextNode()
        } catch (e: CancellationException) {
            log("start: cancelled (${e.message})")
            throw e
        } finally {
            isRunning = false
            if (!isSkipping) {
                stop("start-finally")
            } else {
                log("start-finally: skip stop because isSkipping=true")
            }
            isSkipping = false
            log("start-finally: completed")
        }
    }

    /**
     * Only resets fields and emits a cleared state; it does not cancel the coroutine running
     * start. currentRanges is not cleared, but both calculate methods return null while
     * currentNodeIndex is -1.
     */
    fun stop(reason: String) {
        if (isSkipping) {
            log("stop($reason): ignored because isSkipping=true")
            return
        }
        // Already stopped when nothing is running and no node or list is held, so repeated calls
        // emit nothing new.
        if (!isRunning && currentNodeIndex == -1 && nodes.isEmpty()) {
            log("stop($reason): ignored because already stopped")
            return
        }
        log("stop($reason): clear state currentNodeIndex=$currentNodeIndex, nodes=${nodes.size}, isPaused=$isPaused, isRunning=$isRunning")
        currentNodeIndex = -1
        nodes = emptyList()
        startOffset = 0
        isPaused = false
        isRunning = false
        // A state with all-null fields tells collectors to remove any highlight.
        _state.tryEmit(AutoReadState(ttsSpeechNode = null, ttsRange = null, nodeIndex = null))
        log("stop($reason): emitted clear state")
    }

    companion object
}
