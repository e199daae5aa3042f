/*
 * Passes selection events from the reader bridge to the context menu view that the web view
 * wrapper holds, converting the dp rectangles to pixels on the way. Every call goes through
 * getContextMenuWrapperView, so the menu view keeps all menu state and this class holds only a 200
 * ms debounce runner. A settled, active selection clears the menu at once and shows it again
 * through the debouncer. An ended or moving selection cancels any pending show.
 */
package com.cymenix.android.epubreader.internal.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebViewWrapperView
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import com.cymenix.android.epubreader.internal.library.DebounceRunner
import com.cymenix.android.epubreader.internal.library.extension.dpToPx

@SuppressLint("ClickableViewAccessibility")
internal class ContextMenuManager(
    private val webViewWrapperView: EPubReaderWebViewWrapperView,
) {
    private val context: Context = webViewWrapperView.context
    private val debounceRunner = DebounceRunner(200L)

    /**
     * Has no backing field: reads and writes go straight to the callback on the menu view.
     */
    var onClearSelection: () -> Unit
        get() = webViewWrapperView.getContextMenuWrapperView().onClearSelection
        set(value) {
            webViewWrapperView.getContextMenuWrapperView().onClearSelection = value
        }

    fun setConfiguration(configuration: EPubReaderContextMenuConfiguration) {
        webViewWrapperView.getContextMenuWrapperView().setContextMenuConfiguration(configuration)
    }

    fun setSelectionChangeData(data: BridgeSelectionChangeVO) {
        // The first and last rects only check that at least one rectangle exists; the show step
        // converts the whole list again when it runs.
        val firstRect = data.rects?.firstOrNull()?.let {
            Rect(
                it.left.dpToPx(context),
                it.top.dpToPx(context),
                it.right.dpToPx(context),
                it.bottom.dpToPx(context)
            )
        }
        val lastRect = data.rects?.lastOrNull()?.let {
            Rect(
                it.left.dpToPx(context),
                it.top.dpToPx(context),
                it.right.dpToPx(context),
                it.bottom.dpToPx(context)
            )
        }

        // An active, settled update with no rects matches neither branch, so the menu is left as
        // it is.
        if (data.isActive && !data.isMoving && firstRect != null && lastRect != null) {
            webViewWrapperView.getContextMenuWrapperView().clearSelection()
            // Show the menu only once the selection has stopped changing
            debounceRunner.run {
                webViewWrapperView.getContextMenuWrapperView().showSelection(
                    data.rects?.map {
                        Rect(
                            it.left.dpToPx(context),
                            it.top.dpToPx(context),
                            it.right.dpToPx(context),
                            it.bottom.dpToPx(context)
                        )
                    }.orEmpty()
                )
            }
        } else if (!data.isActive || data.isMoving) {
            // Cancelling first stops a show queued by an earlier settled update from appearing
            // after the selection has moved or ended.
            debounceRunner.cancel()
            webViewWrapperView.getContextMenuWrapperView().clearSelection()
        }
        // Stored after every update, whichever branch ran.
        webViewWrapperView.getContextMenuWrapperView().bridgeSelectionChange = data
    }

    fun setStyle(style: EPubReaderStyle) {
        webViewWrapperView.getContextMenuWrapperView().setStyle(style)
    }
}
