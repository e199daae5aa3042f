/*
 * Coroutine exception handler for the viewer that logs each failure it receives under the
 * ComicViewer tag and then shows the activity's error dialog.
 */
package com.naver.series.viewer.oldcomic

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import pm.PurchaseException
import timber.log.Timber

private class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val activity: OldComicViewerActivity) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("ComicViewer").e(exception)
        // Purchase failures pass their own message, and the second argument is true only when the
        // error code equals 2002.
        if (exception is PurchaseException) {
            activity.showErrorDialog(exception.error.message, exception.error.code == 2002)
        } else {
            // falls back to the dialog's default message and flag
            activity.showErrorDialog()
        }
    }

}
