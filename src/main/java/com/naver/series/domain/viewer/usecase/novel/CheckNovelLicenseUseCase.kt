/*
 * Decides whether a downloaded novel volume may be opened and returns the outcome as a
 * LicenseResult. execute first resolves the download path through GetDownloadPathUseCase. When the
 * reader is offline, it checks the legacy volume record for an offline-limit date. Only then does
 * it ask LicenseRepository to refresh the license. Each known exception maps to its own result,
 * and any other exception falls back to local verification. The three injected fields must be set
 * before execute runs.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import javax.inject.Inject

class CheckNovelLicenseUseCase : CoroutineUseCase<CheckNovelLicenseUseCase.Params, CheckNovelLicenseUseCase.LicenseResult>() {
    /**
     * These are the outcomes that execute can return. BlockedUserError carries the exception's
     * userMessage, which may be null.
     */
    sealed interface LicenseResult {
        data object LicenseOk : LicenseResult

        data object CertificationUpdateError : LicenseResult

        data object InvalidLicenseFail : LicenseResult

        data object NoneLicense : LicenseResult

        data object LimitOffline : LicenseResult

        data class BlockedUserError(val message: String?) : LicenseResult

        data object ApiError : LicenseResult
    }

    /**
     * requiredLicenseUpdate is passed to refreshLicense as forceUpdate. isOffline only decides
     * whether the offline-limit check runs before the refresh.
     */
    data class Params(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val requiredLicenseUpdate: Boolean,
        val isOffline: Boolean
    )

    @Inject
    lateinit var licenseRepository: LicenseRepository
    @Inject
    lateinit var novelViewerDownloadRepository: NovelViewerDownloadRepository
    @Inject
    lateinit var getDownloadPathUseCase: GetDownloadPathUseCase

    /**
     * Returns true only when a legacy volume exists for this user, content and volume and its
     * limitOfflineStartDate is set. A missing record gives false.
     */
    private suspend fun checkLimitOffline(userId: String, contentsNo: Int, volumeNo: Int): Boolean {
        val deletedNovelViewerVolume: DownloadVolume? = novelViewerDownloadRepository.getLegacyVolume(userId, contentsNo, volumeNo)
        return deletedNovelViewerVolume?.limitOfflineStartDate != null
    }

    override suspend fun execute(parameters: Params): LicenseResult {
        // When no path comes back, execute stops here with NoneLicense, so the later steps never
        // run without a path.
        val downloadPath = getDownloadPathUseCase.executeSafely(
            GetDownloadPathUseCase.Params(
                userId = parameters.userId,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo
            )
        ).dataOrNull() ?: return LicenseResult.NoneLicense

        // Offline reads of a volume with an offline-limit date stop here, before any refresh is
        // attempted.
        if (parameters.isOffline && checkLimitOffline(parameters.userId, parameters.contentsNo, parameters.volumeNo)) {
            return LicenseResult.LimitOffline
        }

        // The specific exceptions are caught before the general Exception, so each one maps to its
        // own result instead of reaching the fallback.
        return try {
            licenseRepository.refreshLicense(
                filePath = downloadPath,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                forceUpdate = parameters.requiredLicenseUpdate,
                userId = parameters.userId
            )
            LicenseResult.LicenseOk
        } catch (e: CertificationUpdateException) {
            LicenseResult.CertificationUpdateError
        } catch (e: InvalidLicenseFailException) {
            LicenseResult.InvalidLicenseFail
        } catch (e: LimitOfflineException) {
            LicenseResult.LimitOffline
        } catch (e: BlockedUserException) {
            LicenseResult.BlockedUserError(e.userMessage)
        } catch (e: Exception) {
            // Refresh failed for another reason: fall back to the locally stored license
            if (licenseRepository.verifyLicense(downloadPath, parameters.userId)) {
                LicenseResult.LicenseOk
            } else {
                LicenseResult.NoneLicense
            }
        }
    }
}
