/*
 * Coroutine exception handler for the novel viewer: every uncaught exception is logged under the
 * NovelViewer tag, then shown as an error alert, using the server's message for SeriesApiException
 * and the default alert otherwise.
 */
package com.naver.series.viewer.novel

import com.naver.series.repository.remote.SeriesApiException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class NovelViewerExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val activity: NovelViewerActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("NovelViewer").e(exception)
        if (exception is SeriesApiException) {
            activity.showErrorAlert(exception.apiError.message)
        } else {
            activity.showErrorAlert()
        }
    }
}
