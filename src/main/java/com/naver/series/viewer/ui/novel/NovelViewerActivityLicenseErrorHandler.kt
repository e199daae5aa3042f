/*
 * Coroutine exception handler for the novel viewer: it logs each uncaught exception, then shows an
 * error dialog on the activity, choosing the message from the exception's cause.
 */
package com.naver.series.viewer.ui.novel

import com.dalrinex.m.license.ExpiredLicenseException
import com.dalrinex.m.license.NotStartedLicenseException
import com.nhn.android.nbooks.R
import drm.ViewerLicenseException
import kotlinx.coroutines.CoroutineExceptionHandler
import com.naver.series.logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NovelViewerActivityLicenseErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val activity: NovelViewerActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception)
        val cause = exception.cause
        // Only the cause is checked, not the exception itself; a not-started or expired license
        // gets the license-check message, and any other cause, null included, gets the default
        // dialog.
        if (cause is NotStartedLicenseException || cause is ExpiredLicenseException) {
            activity.showErrorDialog(activity.getString(R.string.viewer_license_check_error))
        } else if (cause is ViewerLicenseException) {
            activity.showErrorDialog()
        } else {
            activity.showErrorDialog()
        }
    }
}
