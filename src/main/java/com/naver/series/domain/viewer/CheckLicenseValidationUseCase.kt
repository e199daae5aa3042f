/*
 * Decides whether a downloaded volume may be opened in the viewer. It reads the logged-in user id,
 * requires a COMPLETE download state, blocks offline use inside the volume's limit-offline window,
 * then verifies, refreshes and verifies the license file again. The first verify result acts as a
 * fallback: if it passed, a failing refresh or second verify still yields true; if it failed,
 * their exceptions propagate.
 */
package com.naver.series.domain.viewer

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 라이선스를 검사하기 위한 useCase
 */
class CheckLicenseValidationUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadStateRepository: DownloadStateRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val licenseRepository: LicenseRepository
) : CoroutineUseCase<CheckLicenseValidationUseCase.Parameters, Boolean>() {

    override suspend fun execute(parameters: Parameters): Boolean {
        // Only the first emitted login state is read, and a null user id throws.
        val userId = loginRepository.state.first().userId ?: throw IllegalStateException("User ID is null")

        val downloadState = downloadStateRepository.getDownloadState(
            userId,
            parameters.contentsNo,
            parameters.volumeNo
        ) ?: throw IllegalStateException("download-state does not exists")
        // Any status other than COMPLETE throws, with that status in the message.
        if (downloadState.status != DownloadStatus.COMPLETE) {
            throw IllegalStateException("invalid download-status. ${downloadState.status}")
        }

        if (parameters.isOffline) {
            val downloadVolume = downloadVolumeRepository.getDownloadVolume(
                userId,
                parameters.contentsNo,
                parameters.volumeNo
            ) ?: throw IllegalStateException("download-volume does not exists")

            val startDate = downloadVolume.limitOfflineStartDate
            val endDate = downloadVolume.limitOfflineEndDate

            // The window is checked only when both dates are set. The dates are compared
            // inclusively, so with start 100 and end 200 a currentTime of 200 throws
            // LimitOfflineException.
            if(startDate != null && endDate != null) {
                val startTime = startDate.toLong()
                val endTime = endDate.toLong()
                val currentTime = parameters.currentTime
                if (startTime <= currentTime && currentTime <= endTime) {
                    throw LimitOfflineException()
                }
            }
        }

        val filePath = downloadState.path
        // This first result is kept so that later failures can fall back to it.
        val verifyResult = licenseRepository.verifyLicense(filePath, userId)
        try {
            // Refresh runs even when the first verify returned false.
            licenseRepository.refreshLicense(filePath, parameters.contentsNo, parameters.volumeNo, parameters.forceUpdate, userId)
        } catch (ex: Exception) {
            // verify 실패한 경우만 exception
            if (!verifyResult) {
                throw ex
            } else {
                return true
            }
        }

        // The returned value comes from this post-refresh verify, so a false here is returned even
        // when the first verify passed.
        return try {
            licenseRepository.verifyLicense(filePath, userId)
        } catch (ex: Exception) {
            // verify 실패한 경우만 exception
            if (!verifyResult) {
                throw ex
            } else {
                true
            }
        }
    }

    /**
     * currentTime is supplied by the caller, not read here, and is compared directly against the
     * limit-offline dates.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val forceUpdate: Boolean,
        val isOffline: Boolean,
        val currentTime: Long
    )
}
