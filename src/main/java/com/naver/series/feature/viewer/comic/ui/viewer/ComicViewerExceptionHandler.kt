/*
 * Logs any uncaught coroutine exception, then asks the viewer activity to report the error from a
 * coroutine on the activity's lifecycle scope.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import androidx.lifecycle.lifecycleScope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class ComicViewerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: ComicViewerActivity,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // Launched on the lifecycle scope, so reporting does not run once that scope is cancelled.
        activity.lifecycleScope.launch { activity.reportUnhandledError() }
    }
}
