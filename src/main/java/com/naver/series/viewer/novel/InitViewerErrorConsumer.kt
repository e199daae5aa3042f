/*
 * Handles errors raised while the novel viewer initializes: each error is logged first, then a
 * response is chosen. Certificate update failures and expired licenses show an error alert. Any
 * other error falls back to checking the local license for this volume's file, opening the file if
 * a license is found and showing the expired alert otherwise.
 */
package com.naver.series.viewer.novel

import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.getTAG
import com.naver.series.download.LicenseRepository
import com.naver.series.drm.CertificationUpdateException
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.repository.remote.SeriesApiException
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import timber.log.Timber

private class InitViewerErrorConsumer(private val activity: NovelViewerActivity): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.tag(activity.getTAG()).e(e)
        when {
            e is CertificationUpdateException -> {
                activity.showErrorAlert(activity.getString(R.string.cert_update_error_message))
            }
            e is LicenseRepository.InvalidLicenseFailException -> {
                // 만료된 라이센스입니다.
                activity.showErrorAlert(
                    activity.getString(R.string.viewer_expired_rights))
            }
            // API error code 4005 is handled the same way as an invalid license.
            e is SeriesApiException && e.apiError.code == 4005 -> {
                // 만료된 라이센스입니다.
                activity.showErrorAlert(
                    activity.getString(R.string.viewer_expired_rights))
            }
            else -> {
                // Runs the license check in the activity's default scope, so the consumer returns
                // without waiting for it.
                activity.defaultScope.launch {
                    val hasLicense = withSafetyIOContext {
                        val licenseRepository =
                            LicenseRepository()
                        licenseRepository.hasLicense(activity.getFilePath(SLoginManager.userId ?: "", activity.contentsNo, activity.volumeNo))
                    }
                    // Comparing with true means a null result also shows the expired alert.
                    if (hasLicense == true) {
                        activity.openFile()
                    } else {
                        // 만료된 라이센스입니다.
                        activity.showErrorAlert(
                            activity.getString(R.string.viewer_expired_rights))
                    }
                }
            }
        }
    }

}
