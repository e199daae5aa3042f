/*
 * Downloads one volume for offline reading through a fixed chain of suspend steps. `execute` first
 * confirms the device is registered, then checks the content right, then fetches and stores the
 * viewer setup. After that it downloads the DRM file and the license, and finally marks the
 * `Download` as COMPLETE. Each step switches to `Dispatchers.IO` and is awaited before the next,
 * so any thrown exception stops all later steps. The same `Download` object flows through every
 * step: its `contentLength` is set from the viewer setup and its status at the end, and each
 * change is written back through `DownloadDao`.
 */
package com.naver.series.download.usecase

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.download.LicenseRepository
import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao
import com.naver.series.download.dao.DownloadVolumeDao
import com.naver.series.download.model.ContentRight
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.state.RegisterDeviceException
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getDayDateStringEndDot
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.database.viewer.ViewerSetupModelDao
import com.naver.series.repository.remote.FileService
import com.naver.series.repository.remote.LegacySeriesApiService
import timber.log.Timber
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadVolumeUseCase @Inject constructor(
    val apiService: LegacySeriesApiService,
    val fileService: FileService,
    val downloadVolumeDao: DownloadVolumeDao,
    val downloadStateDao: DownloadDao,
    val viewerSetupModelDao: ViewerSetupModelDao,
    val downloadRequestDao: DownloadRequestDao,
    val downloadSessionDao: DownloadSessionDao,
    val appPreferences: SeriesPreference,
    private val licenseRepository: LicenseRepository,
    private val deviceIDProvider: DeviceIDProvider
) {

    private suspend fun downloadDrmFile(download: Download, downloadDir: File, contentRight: ContentRight) =
        withContext(Dispatchers.IO) {
            // The whole use case is passed along with the content right, so the file download
            // works through this instance rather than only a URL.
            drmFileDownload(download, contentRight, this@DownloadVolumeUseCase, downloadDir)
        }

    private suspend fun downloadLicense(downloadState: Download, purchaseSequence: Long) =
        withContext(Dispatchers.IO) {
            // `run { }` discards the repository's result so this step returns `Unit`, but
            // exceptions from the license download still propagate and abort `execute`.
            licenseRepository.downloadLicense(downloadState.path, purchaseSequence).run { }
        }

    private suspend fun setUpDownloadContents(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        downloadState: Download,
    ): Int = withContext(Dispatchers.IO) {
        // `getApiResultOrThrow` throws on an unsuccessful response. The model is then stamped with
        // the requested numbers before insertion, so the stored row is keyed to this exact volume.
        val viewerSetupModel = apiService.getViewerSetup(contentsNo = contentsNo, volumeNo = volumeNo).getApiResultOrThrow().apply {
            this.contentsNo = contentsNo
            this.volumeNo = volumeNo
        }
        viewerSetupModelDao.insert(viewerSetupModel)

        // update information
        downloadVolumeDao.getVolume(userId, contentsNo, volumeNo)?.let {
            // If no downloaded-volume row exists for this user, contents and volume, the name,
            // subtitle and thumbnail update is silently skipped.
            it.displayVolumeName = viewerSetupModel.displayVolumeName
            it.subtitle = viewerSetupModel.subtitle
            it.thumbnail = viewerSetupModel.thumbnailUrl
            downloadVolumeDao.update(it)
        }

        // The function's `Int` result is whatever `updateDownloadContents` returns, since that
        // call is the last expression of `run`.
        downloadState.run {
            contentLength = viewerSetupModel.mobileFileSize
            downloadStateDao.updateDownloadContents(this)
        }
    }

    internal suspend fun updateDownloadStatus(download: Download) = withContext(Dispatchers.IO) {
        downloadStateDao.updateDownloadContents(download)
    }

    private suspend fun validateContentRights(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): ContentRight = withContext(Dispatchers.IO) {
        // `execute()` is a blocking Retrofit call, which is acceptable only because this block
        // runs on the IO dispatcher.
        val checkRight = apiService.checkRight(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            deviceId = deviceIDProvider.getDeviceID()
        ).execute().getApiResultOrThrow()

        // A null or empty drmFileUrl or a missing endDate aborts with IOException.
        if ((checkRight.drmFileUrl.isNullOrEmpty()) || (checkRight.endDate == null)) {
            throw IOException("CheckRightApiState ${checkRight.drmFileUrl} or ${checkRight.endDate} is null")
        }

        // Failures while updating the local volume row are logged and swallowed, so a database
        // problem here never blocks the download once the right itself is valid.
        try {
            downloadVolumeDao.getVolume(userId, contentsNo, volumeNo)?.let {
                val endDate = checkRight.endDate.getDayDateStringEndDot()
                val isPermanent = EndItemUtils.isPermanentLicense(checkRight.endDate)
                Timber.d("right : ${it.displayVolumeName} $endDate $isPermanent")
                it.apply {
                    // A missing start date is stored as 0, while `endDate` is known to be non-null
                    // after the check above.
                    rightStartDate = checkRight.startDate ?: 0L
                    rightEndDate = checkRight.endDate
                    useType = checkRight.useType
                    limitOffline = checkRight.limitOffline
                }
                // The row is written through the `SeriesDatabase` singleton's DAO rather than the
                // injected `downloadVolumeDao`.
                SeriesDatabase.getInstance().downloadVolumeDao().update(it)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        checkRight
    }

    private suspend fun validateDeviceRegistration(
        deviceId: String,
    ) = withContext(Dispatchers.IO) {
        try {
            // check is registered device
            val checkDeviceResponse = apiService.getDevicesAndCheck(deviceId).execute()
            val deviceList = checkDeviceResponse.getApiResultOrThrow()
            // An already registered device yields true. If another device is addible, this one is
            // added and the add response's flag decides. Changeable or any other state yields
            // false.
            val isRegistered = when {
                deviceList.registeredDevice -> true
                deviceList.addible -> {
                    // register this device when another one can be added
                    val addDevice = apiService.addDevices(deviceId).execute()

                    // true success register
                    addDevice.getApiResultOrThrow().let {
                        val result = it.registeredDevice
                        Timber.tag("TOON_RADER").w("New device registered.")
                        result
                    }
                }

                deviceList.changeable -> false
                else -> false
            }

            // Any false result raises an `IllegalStateException`, which the generic catch below
            // turns into `RegisterDeviceException`. For example, a device that is neither
            // registered nor addible ends there.
            if (isRegistered != true) {
                error("device not registered. $deviceList")
            }

            isRegistered
        } catch (e: IOException) {
            // Network-level `IOException`s are rethrown unchanged, so callers can tell connection
            // failures apart from registration failures.
            throw e
        } catch (e: Exception) {
            throw RegisterDeviceException(e)
        }
    }

    suspend fun execute(
        downloadRequest: DownloadRequest,
        downloadState: Download,
        downloadDir: File,
    ) {
        // check device register
        val deviceId = appPreferences.deviceId
        // The device ID here comes from preferences, whereas the right check below asks
        // `DeviceIDProvider`.
        validateDeviceRegistration(deviceId)

        val contentRight = validateContentRights(
            downloadRequest.userId,
            downloadRequest.contentsNo,
            downloadState.volumeNo
        )

        // get viewer setup check volume status
        setUpDownloadContents(
            userId = downloadRequest.userId,
            contentsNo = downloadRequest.contentsNo,
            volumeNo = downloadState.volumeNo,
            downloadState = downloadState
        )

        // Download DRM content zip file
        downloadDrmFile(downloadState, downloadDir, contentRight)

        // download license
        downloadLicense(downloadState, contentRight.purchaseSequence)

        // update downloadState, status: COMPLETE
        downloadState.status = DownloadStatus.COMPLETE
        // COMPLETE is persisted only after both the DRM file and the license steps have returned
        // without throwing.
        updateDownloadStatus(downloadState)
    }
}
