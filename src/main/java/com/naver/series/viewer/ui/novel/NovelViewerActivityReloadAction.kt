/*
 * Resets the activity's end view and then reloads the content, in that order.
 */
package com.naver.series.viewer.ui.novel

internal class NovelViewerActivityReloadAction(val activity: NovelViewerActivity) : Function0<Unit> {

    override fun invoke() {
        activity.endView.reset()
        activity.reloadContent()
    }
}
