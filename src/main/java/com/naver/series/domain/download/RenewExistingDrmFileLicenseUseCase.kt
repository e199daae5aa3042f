/*
 * Renews DRM licenses for already downloaded volumes of one content and returns how many were
 * renewed. execute reads the user id once from login state, looks up each volume's download state,
 * and filters it through isReissueTarget. Each qualifying volume goes through renewLicense, which
 * checks the device's content right, saves it, and then fetches a license for the file. Failures
 * are handled per volume, so one failing volume does not stop the rest, while coroutine
 * cancellation still ends the whole run.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.download.DrmType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.device.DeviceIdRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.right.ContentsRightRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class RenewExistingDrmFileLicenseUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadStateRepository: DownloadStateRepository,
    private val contentsRightRepository: ContentsRightRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val licenseRepository: LicenseRepository,
    private val logger: Logger
) : CoroutineUseCase<RenewExistingDrmFileLicenseUseCase.Parameters, Int>() {

    /**
     * A null purchaseSequence is allowed; renewLicense then uses the purchase sequence from the
     * checked content right.
     */
    data class PurchasedVolume(val volumeNo: Int, val purchaseSequence: Long?)

    data class Parameters(val contentsNo: Int, val volumes: List<PurchasedVolume>)

    /**
     * Only completed DALRINEX downloads whose file is still on disk qualify. The file check runs on
     * the IO dispatcher because it blocks.
     */
    private suspend fun isReissueTarget(downloadState: DownloadState) =
        downloadState.status == DownloadStatus.COMPLETE
            && downloadState.drmType == DrmType.DALRINEX
            && withContext(Dispatchers.IO) { File(downloadState.path).exists() }

    /**
     * The right is checked and saved before the license fetch, so if either step throws, no
     * license is fetched for that volume.
     */
    private suspend fun renewLicense(
        userId: String,
        contentsNo: Int,
        volume: PurchasedVolume,
        filePath: String
    ) {
        val contentsRight = contentsRightRepository.checkContentsRight(
            contentsNo,
            volume.volumeNo,
            deviceIdRepository.getDeviceId()
        )

        // check throws IllegalStateException when endDate is null; execute catches and logs it, so
        // the right is not saved and the volume is not counted.
        check(contentsRight.endDate != null) { "권한 정보가 올바르지 않다. endDate 가 없다. $contentsRight" }

        downloadVolumeRepository.saveVolumeRight(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volume.volumeNo,
            right = contentsRight
        )

        // Falls back to the right's purchase sequence when the volume carries none
        val purchaseSequence = volume.purchaseSequence ?: contentsRight.purchaseSequence

        licenseRepository.fetchLicense(
            filePath = filePath,
            contentsNo = contentsNo,
            volumeNo = volume.volumeNo,
            purchaseSequence = purchaseSequence,
            userId = userId
        )
    }

    override suspend fun execute(parameters: Parameters): Int {
        // Only the first emitted login state is used; a missing user id becomes an empty string
        // for every repository call below.
        val userId = loginRepository.state.first().userId.orEmpty()

        // An empty list returns 0 without touching the download, right or license repositories.
        if (parameters.volumes.isEmpty()) return 0

        var count = 0

        for (volume in parameters.volumes) {
            // Volumes with no stored download state are skipped and not counted.
            val downloadState = downloadStateRepository.getDownloadState(
                userId = userId,
                contentsNo = parameters.contentsNo,
                volumeNo = volume.volumeNo
            ) ?: continue

            if (!isReissueTarget(downloadState)) continue

            try {
                renewLicense(
                    userId = userId,
                    contentsNo = parameters.contentsNo,
                    volume = volume,
                    filePath = downloadState.path
                )
                // The count grows only after both the save and the fetch finish. For example, with
                // 3 volumes where one has no download and one fetch fails, the result is 1.
                count++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other error is logged, and the loop moves on to the next volume.
                logger.logError(
                    throwable = e,
                    msg = "구매 후 라이선스 재발급 실패. contentsNo : ${parameters.contentsNo}, volumeNo : ${volume.volumeNo}"
                )
            }
        }

        return count
    }
}
