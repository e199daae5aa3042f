/*
 * Decides how the novel viewer should open a volume by running three checks in a fixed order:
 * download state, then license, then last read position. Each check runs through executeSafely and
 * is unwrapped with dataOrNull. The first check whose outcome is not its success case returns a
 * ViewerSetupResult at once, so a later check runs only when every earlier one has passed. A
 * missing user id stops before any check runs, and a null result from the download or license
 * check becomes a DEFAULT error.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.viewer.model.NovelDownloadState
import com.naver.series.domain.viewer.model.ViewerSetupErrorType
import com.naver.series.domain.viewer.model.ViewerSetupResult
import javax.inject.Inject

/**
 * Holds no state of its own beyond the three injected use cases, so each execute call stands alone
 * and depends only on its Params.
 */
class ViewerSetupOrchestrationUseCase @Inject constructor(
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val checkLicenseUseCase: CheckNovelLicenseUseCase,
    private val provideReadLocationUseCase: ProvideNovelReadLocationUseCase,
) : CoroutineUseCase<ViewerSetupOrchestrationUseCase.Params, ViewerSetupResult>() {

    /**
     * isOffline goes to both the download and the license checks, requiredLicenseUpdate goes only
     * to the license check, and forceFirstPage affects only the read-position step.
     */
    data class Params(
        val userId: String?,
        val contentsNo: Int,
        val volumeNo: Int,
        val isOffline: Boolean,
        val forceFirstPage: Boolean,
        val requiredLicenseUpdate: Boolean
    )

    override suspend fun execute(parameters: Params): ViewerSetupResult {
        /**
         * A null userId returns NO_USER_ID before any sub-use-case is called, so the later steps
         * can use the non-null value.
         */
        val userId = parameters.userId
            ?: return ViewerSetupResult.Error(ViewerSetupErrorType.NO_USER_ID)

        // Step 1: Check download state
        val downloadStateResult = checkDownloadStateUseCase.executeSafely(
            CheckNovelDownloadStateUseCase.Params(
                userId = userId,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                isOffline = parameters.isOffline
            )
        ).dataOrNull() ?: return ViewerSetupResult.Error(ViewerSetupErrorType.DEFAULT)

        /**
         * Only DOWNLOAD_COMPLETE falls through to the license check. Every other state returns
         * here, and NONE_RIGHT and BLOCKED_USER pass on the errorMessage carried by the download
         * result.
         */
        when (downloadStateResult.state) {
            NovelDownloadState.DOWNLOAD_COMPLETE -> {
                // Continue to license check
            }
            NovelDownloadState.NEED_DOWNLOAD -> {
                return ViewerSetupResult.NeedDownload(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo
                )
            }
            NovelDownloadState.NEED_PURCHASE -> {
                return ViewerSetupResult.NeedPurchase(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo
                )
            }
            NovelDownloadState.FILE_DELETED -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.FILE_DELETED)
            }
            NovelDownloadState.NETWORK_ERROR -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.NETWORK_ERROR)
            }
            NovelDownloadState.NONE_RIGHT -> {
                return ViewerSetupResult.Error(
                    ViewerSetupErrorType.NO_RIGHT,
                    downloadStateResult.errorMessage
                )
            }
            NovelDownloadState.BLOCKED_USER -> {
                return ViewerSetupResult.BlockedUser(downloadStateResult.errorMessage)
            }
        }

        // Step 2: Check license
        val licenseResult = checkLicenseUseCase.executeSafely(
            CheckNovelLicenseUseCase.Params(
                userId = userId,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                requiredLicenseUpdate = parameters.requiredLicenseUpdate,
                isOffline = parameters.isOffline
            )
        ).dataOrNull() ?: return ViewerSetupResult.Error(ViewerSetupErrorType.DEFAULT)

        /**
         * Only LicenseOk falls through to the read-position step. BlockedUserError is matched with
         * "is" because it carries a message, while the other cases are compared as single values.
         */
        when (licenseResult) {
            CheckNovelLicenseUseCase.LicenseResult.LicenseOk -> {
                // Continue to read position
            }
            CheckNovelLicenseUseCase.LicenseResult.LimitOffline -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.LIMIT_OFFLINE)
            }
            CheckNovelLicenseUseCase.LicenseResult.CertificationUpdateError -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.CERTIFICATION_UPDATE_ERROR)
            }
            CheckNovelLicenseUseCase.LicenseResult.InvalidLicenseFail -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.INVALID_LICENSE_FAIL)
            }
            CheckNovelLicenseUseCase.LicenseResult.ApiError -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.API_ERROR)
            }
            CheckNovelLicenseUseCase.LicenseResult.NoneLicense -> {
                return ViewerSetupResult.Error(ViewerSetupErrorType.NONE_LICENSE)
            }
            is CheckNovelLicenseUseCase.LicenseResult.BlockedUserError -> {
                return ViewerSetupResult.BlockedUser(licenseResult.message)
            }
        }

        // Step 3: Get last read location
        if (parameters.forceFirstPage) {
            // When forceFirstPage is true, the saved position is never queried and the volume
            // opens with a null initial location.
            return ViewerSetupResult.ReadyToLoad(
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                initialLocation = null
            )
        }

        /**
         * Unlike the earlier steps, a failed or empty lookup here is not an error. A null result
         * falls to the first branch below and opens the volume with no initial location.
         */
        val readLocation = provideReadLocationUseCase.executeSafely(
            ProvideNovelReadLocationUseCase.Parameters(
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo
            )
        ).dataOrNull()

        return when (readLocation) {
            null -> ViewerSetupResult.ReadyToLoad(
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                initialLocation = null
            )
            is NovelViewerLastReadLocation.Remote -> {
                // A remote position asks the caller to choose through a sync dialog instead of
                // opening directly. The dialog gets the saved date, both the remote and local
                // locations, and the whole read-location object.
                ViewerSetupResult.NeedSyncDialog(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo,
                    remoteDate = readLocation.savedDate,
                    remoteLocation = readLocation.remoteLocation,
                    localLocation = readLocation.localLocation,
                    lastReadLocation = readLocation
                )
            }
            is NovelViewerLastReadLocation.Local -> {
                // A local position opens the volume directly at its stored location, with no
                // dialog.
                ViewerSetupResult.ReadyToLoad(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo,
                    initialLocation = readLocation.location
                )
            }
            is NovelViewerLastReadLocation.Speech -> {
                // A speech position is handled the same way as a local one: it opens directly at
                // its location.
                ViewerSetupResult.ReadyToLoad(
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo,
                    initialLocation = readLocation.location
                )
            }
        }
    }
}
