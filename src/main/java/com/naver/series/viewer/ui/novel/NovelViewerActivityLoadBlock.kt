/*
 * Configures one viewer load: it sets the file source, the enabled flag, the font and line-height
 * presets, the icons and the label, attaches an event handler from the view model's action
 * provider when one exists, and registers success and error callbacks. The page position, TTS and
 * prompt parameters are not used here; they are forwarded to NovelViewerActivityLoadSuccessAction
 * so they take effect in the success callback.
 */
package com.naver.series.viewer.ui.novel

import viewerconfig.LoadConfiguration
import viewerextension.ActionProvider

internal class NovelViewerActivityLoadBlock(
    private val activity: NovelViewerActivity,
    private val sourcePath: String,
    private val isNewSession: Boolean,
    private val label: String,
    private val pageIndex: Int,
    private val pageOffset: Int,
    private val skipReady: Boolean,
    private val startTts: Boolean,
    private val clearPrompt: Boolean,
) : (LoadConfiguration) -> Unit {
    override fun invoke(load: LoadConfiguration) {
        load.fileSource(NovelViewerActivityFileSourceProvider(sourcePath))
        // The enabled supplier yields true only when isNewSession is false.
        load.enabled(NovelViewerActivityInvertedFlag(isNewSession))
        load.fontSizesConfiguration(FontSizesConfigurer)
        load.lineHeightsConfiguration(LineHeightsConfigurer)
        load.bookmarkIcon(BookmarkIconProvider)
        load.memoIcon(MemoIconProvider)
        load.label(ConstantStringProvider(label))
        // A null provider, or a null action from createAction, leaves the event handler unset.
        val provider = activity.viewerViewModelOf().actionProvider().value as ActionProvider?
        if (provider != null) {
            val handler = provider.createAction(activity, EmptyAction)
            if (handler != null) {
                load.eventHandler(handler)
            }
        }
        load.onLoaded(
            NovelViewerActivityLoadSuccessAction(
                activity,
                pageIndex,
                pageOffset,
                skipReady,
                startTts,
                clearPrompt,
            )
        )
        load.onError(NovelViewerActivityErrorHandler(activity))
    }
}
