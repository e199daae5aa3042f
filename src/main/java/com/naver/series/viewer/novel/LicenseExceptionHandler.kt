/*
 * Coroutine exception handler that logs each uncaught failure under the activity's tag, then
 * reacts based on the failure's cause. License start or expiry problems show an alert and keep the
 * viewer open. A DRM initialization failure closes the viewer.
 */
package com.naver.series.viewer.novel

import com.dalrinex.m.license.ExpiredLicenseException
import com.dalrinex.m.license.NotStartedLicenseException
import com.naver.series.core.viewer.drm.DRMFileInitializingException
import com.naver.series.R
import com.naver.series.common.log.TAG
import com.nhncorp.nelo2.android.NeloLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Shows license errors and closes the viewer on other failures while opening a file.
 */
class LicenseExceptionHandler(key: CoroutineContext.Key<*>, private val activity: NovelViewerActivity) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag(activity.TAG).e(exception)

        // Only the wrapped cause is checked. A license exception thrown directly, or a null cause,
        // falls through to the final branch.
        val cause = exception.cause
        if (cause is NotStartedLicenseException || cause is ExpiredLicenseException) {
            val errorMessage = activity.getString(R.string.viewer_license_check_error)
            activity.showErrorAlert(errorMessage)
        } else if (cause is DRMFileInitializingException) {
            // For debug users, a logcat dump is uploaded before the viewer closes.
            if (activity.remoteLogManager.isDebugUser) {
                NeloLog.sendLogcat("DRMFileInitializingException", "logcat dump")
            }

            activity.finishWithError()
        } else {
            activity.finishWithError()
        }
    }
}
