package com.naver.series.common.ui.viewer

/**
 * Outcome of the viewer's licence check for one volume; collectors keep only the states of the
 * volume they show (contentsNo and volumeNo).
 */
sealed class ViewerSetupLicenseState {
    abstract val contentsNo: Int
    abstract val volumeNo: Int

    data class Pass(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class NoLicense(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class InvalidLicense(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class NeedDrmFileReplacement(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class LimitOffline(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class CertificationUpdateError(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()

    data class ApiError(override val contentsNo: Int, override val volumeNo: Int) : ViewerSetupLicenseState()
}
