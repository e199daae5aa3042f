/*
 * Suspend block that ignores its coroutine scope and only shows the activity's error dialog with
 * no argument.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.CoroutineScope

internal class ExceptionHandlerLaunchBlock(
    private val activity: ComicViewerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.showErrorDialog()
    }
}
