/*
 * Prepares one volume for download by running checks in a fixed order and returning the contents
 * right with its DRM file URL. execute first requires a stored download state for the user,
 * contents and volume. It then makes sure this device is registered, registering it when the
 * device list allows. Next it fetches, validates and saves the contents right, and finally fetches
 * the viewer setup data and writes it through the update repository. Every check fails by
 * throwing, so each later step runs only after all earlier ones succeeded.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.download.exception.DownloadCancellationException
import com.naver.series.domain.model.device.DeviceRegistrationException
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.ContentsRightCheckException
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.right.ContentsRight
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.device.DeviceIdRepository
import com.naver.series.domain.repository.device.DeviceManagementRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.right.ContentsRightRepository
import com.naver.series.domain.repository.viewer.ViewerSetupDataUpdateRepository
import com.naver.series.domain.repository.viewer.ViewerSetupRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import javax.inject.Inject

class PrepareDownloadUseCase @Inject constructor(
    private val deviceManagementRepository: DeviceManagementRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val contentsRightRepository: ContentsRightRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val viewerSetupRepository: ViewerSetupRepository,
    private val viewerSetupDataUpdateRepository: ViewerSetupDataUpdateRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val logger: Logger,
    private val staticUrlRepository: StaticUrlRepository,
) : CoroutineUseCase<PrepareDownloadUseCase.Parameters, DownloadPreparation>() {

    /**
     * downloadVolumeState supplies the userId, contentsNo and volumeNo that every step of execute
     * uses.
     */
    data class Parameters(
        val downloadVolumeState: DownloadState,
        @Suppress("unused")
        val downloadStartTime: Long,
    )

    /**
     * Throws unless one of the first two branches below reports a registration. A changeable
     * (full) device list, or any other result, fails.
     */
    @Throws(DeviceRegistrationException::class)
    private suspend fun checkDevice() {
        val registerResult = deviceManagementRepository.getDeviceList()
        val deviceRegisteredSuccessfully = when {
            registerResult.registeredDevice -> {
                true
            }
            // When registering is possible, the registeredDevice flag of registerDevice for this
            // device ID decides success.
            registerResult.addible -> {
                val deviceId = deviceIdRepository.getDeviceId()
                val registered = deviceManagementRepository
                    .registerDevice(deviceId)
                    .registeredDevice
                logger.verbose("[TOON_RADER] New device registered.")
                registered
            }
            registerResult.changeable -> false
            else -> false
        }

        if (!deviceRegisteredSuccessfully) {
            // The message embeds the whole device list result, so the registeredDevice, addible
            // and changeable flags show up in the exception.
            throw DeviceRegistrationException(message = "device not registered. $registerResult")
        }
    }

    /**
     * Runs first in execute, so when no download state is stored for this user, contents and
     * volume, preparation stops with DownloadCancellationException before any device or right
     * request is made.
     */
    private suspend fun checkDownloadState(userId: String, contentsNo: Int, volumeNo: Int) {
        val downloadState = downloadStateRepository
            .getDownloadState(userId, contentsNo, volumeNo)
        if (downloadState == null) {
            throw DownloadCancellationException("downloadState does not exists. contentsNo=$contentsNo, volumeNo=$volumeNo")
        }
    }

    @Throws(ContentsRightCheckException::class, SafetyMeasureRequiredException::class)
    private suspend fun checkContentsRight(userId: String, contentsNo: Int, volumeNo: Int): ContentsRight {
        // The device ID is read again from deviceIdRepository and sent with the right request.
        val contentsRight = try {
            contentsRightRepository.checkContentsRight(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                deviceId = deviceIdRepository.getDeviceId(),
            )
        } catch (e: BlockedUserException) {
            // A blocked user is rethrown as SafetyMeasureRequiredException, keeping the original
            // exception, its user message and the static URL.
            throw SafetyMeasureRequiredException(e, e.userMessage, staticUrlRepository.getStaticUrl())
        }
        // Both check calls throw IllegalStateException, which the catch wraps as
        // ContentsRightCheckException; for example, an empty drmFileUrl fails the first check, and
        // endDate is never examined.
        try {
            val drmFileUrl = contentsRight.drmFileUrl
            check(drmFileUrl != null && drmFileUrl.isNotEmpty()) {
                "Invalid right info. drmFileUrl is null. $contentsRight"
            }
            val endDate = contentsRight.endDate
            check(endDate != null) {
                "Invalid right info. endDate is null. $contentsRight"
            }
        } catch (cause: Exception) {
            throw ContentsRightCheckException(cause = cause)
        }
        // The right is saved only after both checks pass, so a right without a URL or end date is
        // never stored.
        downloadVolumeRepository.saveVolumeRight(userId, contentsNo, volumeNo, contentsRight)
        return contentsRight
    }

    /**
     * Takes contentsNo from the download state and volumeNo separately, then hands the fetched
     * setup unchanged to the update repository.
     */
    private suspend fun updateViewerSetupData(downloadVolumeState: DownloadState, volumeNo: Int) {
        val viewerSetup = viewerSetupRepository.fetchViewerSetup(
            contentsNo = downloadVolumeState.contentsNo,
            volumeNo = volumeNo,
        )
        viewerSetupDataUpdateRepository.updateViewerSetupData(viewerSetupData = viewerSetup)
    }

    override suspend fun execute(parameters: Parameters): DownloadPreparation {
        with(parameters) {
            // run brings the state's userId, contentsNo and volumeNo into scope, and the return
            // inside it returns from execute.
            downloadVolumeState.run {
                checkDownloadState(userId, contentsNo, volumeNo)

                checkDevice()

                val contentsRight = checkContentsRight(userId, contentsNo, volumeNo)

                updateViewerSetupData(this, volumeNo)

                // checkContentsRight already rejected a null or empty drmFileUrl, so the elvis
                // here only turns the nullable property into a non-null argument for
                // DownloadPreparation.
                return DownloadPreparation(
                    contentsRight,
                    contentsRight.drmFileUrl ?: throw IllegalStateException("Download url is null"),
                )
            }
        }
    }
}
