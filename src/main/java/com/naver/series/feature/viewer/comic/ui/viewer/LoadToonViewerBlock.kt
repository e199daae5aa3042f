/*
 * Suspend block that reports a captured viewer-loading exception by choosing the error dialog text
 * from the exception's type, then tells the view model the load failed.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.dalrinex.m.license.ExpiredLicenseException
import com.dalrinex.m.license.NotStartedLicenseException
import com.naver.series.core.viewer.drm.DRMFileInitializingException
import com.naver.series.feature.viewer.comic.R

import kotlinx.coroutines.CoroutineScope

internal class LoadToonViewerBlock(
    private val exception: Exception,
    private val activity: ComicViewerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Only the two license exceptions get the license-check message; every other exception,
        // DRM file initialization included, calls showErrorDialog with no argument.
        if ((exception is NotStartedLicenseException) || (exception is ExpiredLicenseException)) {
            val string = activity.getString(R.string.viewer_license_check_error)

            activity.showErrorDialog(string)
            // In every branch onViewerLoadFailed runs after the dialog call.
            activity.viewerViewModel.onViewerLoadFailed()
        } else if (exception is DRMFileInitializingException) {
            activity.showErrorDialog()
            activity.viewerViewModel.onViewerLoadFailed()
        } else {
            activity.showErrorDialog()
            activity.viewerViewModel.onViewerLoadFailed()
        }
    }
}
