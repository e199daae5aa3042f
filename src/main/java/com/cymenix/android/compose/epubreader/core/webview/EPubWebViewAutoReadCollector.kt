package com.cymenix.android.compose.epubreader.core.webview

import com.cymenix.android.compose.epubreader.model.fromTtsSpeechNode

/**
 * Collects auto-read state updates and drives TTS playback or stop handling.
 *
 * When a state carries no range or node and auto-read is not marked as running,
 * the stopped listener is notified and the content is refreshed.
 */
internal class EPubWebViewAutoReadCollector(
    private val view: EPubWebView,
) {
    suspend fun collect() {
        view.autoReadState.collect { autoReadState ->
            val range = autoReadState.range
            val node = autoReadState.node

            // A state missing the range or the node has nothing to speak; it counts as a stop only
            // while auto-read is not running, otherwise it is ignored.
            if (range == null || node == null) {
                if (!view.isAutoReadRunning()) {
                    view.onAutoReadStoppedListener?.onStopped()
                    view.refreshContent(isAutoRead = true)
                }
                return@collect
            }

            view.clearAutoReadHighlight(internal = false)
            val nodeIndex = autoReadState.nodeIndex
            // Progress is reported only for a known, non-negative node index; speech starts either
            // way.
            if (nodeIndex != null && nodeIndex >= 0) {
                view.onAutoReadProgressListener?.onProgress(nodeIndex, range.start)
            }
            view.speakNode(
                startOffset = range.start,
                endOffset = range.end,
                node = node.fromTtsSpeechNode(),
                notifyStart = false,
            )
        }
    }
}
