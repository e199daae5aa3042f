/*
 * Passes a license update for one path, contents and volume straight to the view model's license
 * repository.
 */
package com.naver.series.viewer

internal suspend fun ViewerViewModel.applyLicenseUpdate(
    path: String,
    contentsNo: Int,
    volumeNo: Int,
    requiredLicenseUpdate: Boolean
) {
    licenseRepository.updateLicense(path, contentsNo, volumeNo, requiredLicenseUpdate)
}
