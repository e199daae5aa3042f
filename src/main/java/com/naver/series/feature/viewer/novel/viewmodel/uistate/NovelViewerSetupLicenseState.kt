/*
 * Defines the closed set of license setup outcomes. Only BlockedUserError carries data, and its
 * message from the API may be null.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

/**
 * Because the class is sealed, a when expression over these states can be exhaustive without an
 * else branch.
 */
sealed class NovelViewerSetupLicenseState {

    data object NoneLicense : NovelViewerSetupLicenseState()

    data object InvalidLicenseFail : NovelViewerSetupLicenseState()

    data object LicenseOk : NovelViewerSetupLicenseState()

    data object LimitOffline : NovelViewerSetupLicenseState()

    data class BlockedUserError(val apiErrorMessage: String?) : NovelViewerSetupLicenseState()

    data object NeedDrmFileReplacement : NovelViewerSetupLicenseState()

    data object ApiError : NovelViewerSetupLicenseState()

    data object CertificationUpdateError : NovelViewerSetupLicenseState()
}
