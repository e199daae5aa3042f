/*
 * Handles exceptions thrown by the coroutines that load a volume's contents in the novel viewer.
 * The activity's applyContents result for this handler's contents and volume numbers decides
 * whether handling goes on. When it does, the TTS prompt state is cleared and the error is logged.
 * Then either a license error dialog appears or the volume-load failure path runs.
 */
package com.naver.series.feature.viewer.novel.activity

import com.dalrinex.m.license.ExpiredLicenseException
import com.dalrinex.m.license.NotStartedLicenseException
import com.naver.series.core.viewer.drm.DRMFileInitializingException
import com.naver.series.feature.viewer.novel.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class LoadContentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: NovelViewerActivity,
    private val contentsNo: Int,
    private val volumeNo: Int
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A false result ends handling here, before any prompt state is reset or anything is
        // logged.
        if (!activity.applyContents(contentsNo, volumeNo, false)) {
            return
        }

        with(activity) {
            ttsPromptState = null
            isPromptDialogShown = false
            Timber.e(exception)

            // Only the cause is inspected, not the exception itself, so a license exception thrown
            // directly falls through to the else branch.
            when (exception.cause) {
                is NotStartedLicenseException, is ExpiredLicenseException -> {
                    showErrorDialog(getString(R.string.viewer_license_check_error)) {}
                }

                is DRMFileInitializingException -> {
                    handleVolumeLoadFailure()
                }

                else -> {
                    handleVolumeLoadFailure()
                }
            }
        }
    }
}
