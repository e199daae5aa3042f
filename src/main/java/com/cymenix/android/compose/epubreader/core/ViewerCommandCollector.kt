/*
 * Dispatches each EPubViewerState.ViewerCommand collected from a flow to one EPubWebView call, so
 * the collector bridges viewer state and the web view. Navigation, highlight, search, scrap,
 * selection, touch and auto-read commands each map to a single method. Commands that carry data
 * pass their fields through, mostly unchanged. Commands reach the view in the order they are
 * emitted, since emit runs in the collecting coroutine.
 */
package com.cymenix.android.compose.epubreader.core

import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.AddScrap
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.ClearSpeechHighlight
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.GetSpeechTextNodes
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.Highlight
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MoveCfi
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MoveNext
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MoveNextAutoRead
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MovePrevAutoRead
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MovePrevious
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MoveProgress
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.MoveViewerEnd
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.PauseAutoRead
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.PlayAutoRead
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.RemoveScrap
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.ResumeAutoRead
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.Search
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.SelectionClear
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.SelectionEnable
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.SetAutoReadSpeed
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.SetInterceptTouch
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.SetScrap
import com.cymenix.android.compose.epubreader.EPubViewerState.ViewerCommand.StopAutoRead
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import kotlinx.coroutines.flow.FlowCollector

/**
 * [EPubViewerState.ViewerCommand] 를 [EPubWebView] 내부 명령으로 변환하는 Collector.
 *
 * `when` 분기로 커맨드 타입을 매핑한다.
 */
internal class ViewerCommandCollector(private val view: EPubWebView) : FlowCollector<ViewerCommand> {
    /**
     * Beyond the renamed calls, two commands change their data: ClearSpeechHighlight always passes
     * force = true, and MoveViewerEnd turns a null currentIndex into -1 before calling
     * moveViewerEnd. SetScrap replaces the view's scrap property outright, while AddScrap and
     * RemoveScrap go through the add and remove methods.
     */
    override suspend fun emit(command: ViewerCommand) {
        // Several commands map to view methods of other names: ClearSpeechHighlight calls
        // clearAutoReadHighlight, SelectionEnable calls setSelectionMode, and GetSpeechTextNodes
        // calls requestSpeechTextNodes (the result comes back through the nodes listener).
        when (command) {
            is MoveCfi -> view.moveToCfi(command.cfi)
            is MoveProgress -> view.seekToProgress(command.progress)
            // MoveNext and the other commands without arguments are matched by equality, not by an
            // is check, because they carry no data.
            MoveNext -> view.next()
            MovePrevious -> view.prev()
            is Highlight -> view.highlightSpeechNode(command.startOffset, command.endOffset, command.node, command.isTts)
            is ClearSpeechHighlight -> view.clearAutoReadHighlight(force = true)
            is Search -> view.search(command.query)
            is AddScrap -> view.addScraps(command.scraps)
            is RemoveScrap -> view.removeScraps(command.scraps)
            is SetScrap -> view.scrap = command.scraps
            // SelectionClear only clears the current selection; turning selection mode on or off
            // goes through SelectionEnable.
            SelectionClear -> view.clearSelection()
            is SelectionEnable -> view.setSelectionMode(command.enable)
            is GetSpeechTextNodes -> view.requestSpeechTextNodes(command.cfi)
            is SetInterceptTouch -> view.setInterceptTouchEnabled(command.enabled)
            is MoveViewerEnd -> view.moveViewerEnd(command.index, command.currentIndex ?: -1)
            is PlayAutoRead -> view.playAutoRead(command.nodes, command.startIndex, command.startOffset)
            // Stopping ends the whole session, while pausing keeps it for resume; keep the two
            // apart when renaming either side.
            StopAutoRead -> view.stopAutoRead(preserveSession = true)
            // PauseAutoRead and ResumeAutoRead pass nothing, so the view itself must keep whatever
            // position the resume continues from.
            PauseAutoRead -> view.pauseAutoRead()
            ResumeAutoRead -> view.resumeAutoRead()
            is SetAutoReadSpeed -> view.setAutoReadSpeed(command.cpm)
            // During auto-read, next and previous use the auto-read skip calls, not the page
            // moves.
            MoveNextAutoRead -> view.skipToNextAutoReadNode()
            // MovePrevAutoRead mirrors MoveNextAutoRead in the backward direction; neither passes
            // a node or index, so the view picks the target node itself.
            MovePrevAutoRead -> view.skipToPrevAutoReadNode()
        }
    }
}
