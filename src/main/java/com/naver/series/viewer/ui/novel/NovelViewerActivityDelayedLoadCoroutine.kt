/*
 * Coroutine body that shows the activity's loading dialog, optionally after a half-second pause,
 * and only if a load is still pending when the check runs.
 */
package com.naver.series.viewer.ui.novel

import dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NovelViewerActivityDelayedLoadCoroutine(
    val withDelay: Boolean,
    val activity: NovelViewerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (withDelay) {
            // The check below runs after this 500 ms wait, so it sees the request count and dialog
            // as they are then.
            delay(500L)
        }
        // Only create the dialog while a load is pending and none is shown yet
        if (activity.loadingRequestCount >= 1 && activity.loadingDialog == null) {
            activity.loadingDialog = LoadingDialog(activity, activity.loadingDialogConfig)
            activity.loadingDialog?.showWithOptions(NovelViewerActivityWindowThemeAction(activity))
        }
    }
}
