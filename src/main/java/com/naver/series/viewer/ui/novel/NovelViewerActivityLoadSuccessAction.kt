/*
 * Registered by LoadBlock as the load success callback. It moves the presenter to the given page
 * index and offset, rebinds the binder to the current TTS state and fires a fixed sequence of
 * activity callbacks. It then applies the optional dialog, end-page, ready, TTS and prompt steps,
 * installs the bookmark listener and unlocks page turning. A command still pending on the
 * presenter is dispatched last, once the listener and page turning have been restored.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService
import viewerdialog.ViewerDialogFragment

internal class NovelViewerActivityLoadSuccessAction(
    private val activity: NovelViewerActivity,
    private val pageIndex: Int,
    private val pageOffset: Int,
    private val skipReady: Boolean,
    private val startTts: Boolean,
    private val clearPrompt: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.getSomePresenter().moveTo(pageIndex, pageOffset)
        activity.getBinder().bind(activity.ttsDelegateOf().currentState())
        activity.onScrollReset()
        activity.onVolumesRequested()
        activity.onViewerClosed()
        activity.reloadContent()
        if (activity.viewerViewModelOf().shouldShowDialog()) {
            ViewerDialogFragment.show(activity.supportFragmentManager)
        }
        // A null end-page value counts as not shown and takes the onViewerPaused branch.
        if (activity.viewerViewModelOf().isEndPageShown().value == true) {
            activity.onEndPagesReset()
        } else {
            activity.onViewerPaused()
        }
        if (!skipReady) {
            activity.onViewerReady()
        }
        if (startTts) {
            NovelViewerTTSService.start(activity)
            activity.ttsViewModelOf().setSelection(null)
        }
        if (clearPrompt) {
            activity.getPromptController().setPrompt(null)
        }
        activity.getBookmarkController().setListener(NovelViewerActivityScrapListSelector(activity))
        activity.setPageTurnLocked(false)
        val p = activity.getSomePresenter()
        val writeCommandSupplier = p.pendingCommand().value
        // A null pending command means there is nothing to dispatch.
        if (writeCommandSupplier != null) {
            activity.dispatchCommandFromLambda(writeCommandSupplier)
        }
    }
}
