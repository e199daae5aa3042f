/*
 * Supplies the viewer starter with license checks and a Purchasing description of a volume.
 * checkLicense asks the server through checkRight and, when that call throws, usually falls back
 * to the right period stored with the user's downloaded volume, judged against server time.
 * getContentsPurchasing uses the locally stored end-contents record and calls the contents-list
 * API only when that record is missing.
 */
package com.naver.series.viewer.starter

import com.naver.series.auth.SLoginManager
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.dao.DownloadVolumeDao
import com.naver.series.download.model.ContentRight
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.repository.database.end.EndContentsDao
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.viewer.starter.ViewerStarterViewModel.TaskStatus.Purchasing
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber

class ViewerStarterRepository @Inject constructor(
    private val seriesApiService: LegacySeriesApiService,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val endContentsDao: EndContentsDao,
    private val deviceIDProvider: DeviceIDProvider
) {
    /**
     * Requests a one-element contents list and maps its first entry. Returns null when the list is
     * empty or the entry has no data. A missing volume unit name becomes an empty string and a
     * missing genre number becomes 0, while API errors propagate from getApiResultOrThrow.
     */
    private suspend fun getRemoteContentsPurchasing(
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String,
        free: Boolean,
        location: String?
    ): Purchasing? {
        Timber.tag("PURCHASING")
            .d("getRemoteContentsPurchasing. contentsNo: $contentsNo, volumeName:$volumeName")
        val contentsModel =
            seriesApiService.getContentsList(listOf(contentsNo)).awaitResponse().getApiResultOrThrow<ContentsListVO>()
                .contentsList.firstOrNull()

        val data = contentsModel?.data ?: return null

        return Purchasing(
            contentsNo = data.contentsNo,
            volumeNo = volumeNo,
            contentsName = data.title,
            volumeName = volumeName,
            volumeSuffix = data.volumeUnitName ?: "",
            genreNo = data.genreNo ?: 0,
            serviceType = ServiceType.getType(data.serviceType),
            free = free,
            location = location
        )
    }

    suspend fun checkLicense(contentsNo: Int, volumeNo: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            checkRight(contentsNo, volumeNo).hasLicense
        } catch (e: Exception) {
            // API error 4005 returns false at once, without consulting the downloaded copy. Every
            // other failure, including non-API exceptions, reaches the local fallback below.
            if (e is SeriesApiException && e.apiError.code == 4005) return@withContext false

            // Fall back to the license period stored with the downloaded volume
            downloadVolumeDao.getVolume(
                userId = SLoginManager.userIdOrEmpty,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )?.let { entity ->
                val serverTime = ServerTimeManager.getCurrentTimeMillis()
                // Both bounds are exclusive. With rightStartDate 1000 and rightEndDate 2000, a
                // server time of 1000 or 2000 gives false and 1500 gives true. A volume that was
                // never downloaded gives false.
                serverTime > entity.rightStartDate && serverTime < entity.rightEndDate
            } ?: false
        }
    }

    suspend fun checkRight(contentsNo: Int, volumeNo: Int): ContentRight = withContext(Dispatchers.IO) {
        // execute() blocks the thread, so the call runs on Dispatchers.IO. The device ID goes with
        // the request, and any API error is thrown to the caller.
        seriesApiService.checkRight(contentsNo, volumeNo, deviceIDProvider.deviceID).execute().getApiResultOrThrow()
    }

    suspend fun getContentsPurchasing(
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String,
        free: Boolean,
        location: String?
    ): Purchasing? {
        Timber.tag("PURCHASING").d("getPurchasingInfo. contentsNo: $contentsNo, volumeName:$volumeName")


        val endContents = endContentsDao.get(
            userId = SLoginManager.userIdOrEmpty,
            contentsNo = contentsNo
        )

        // In both branches, volumeNo, volumeName, free and location come from the arguments. Only
        // the title, suffix, genre and service type come from the stored record.
        if (endContents != null) {
            return Purchasing(
                contentsNo = endContents.contentsNo,
                volumeNo = volumeNo,
                contentsName = endContents.title,
                volumeName = volumeName,
                volumeSuffix = endContents.volumeSuffix,
                genreNo = endContents.genreNo,
                serviceType = ServiceType.getType(endContents.serviceType),
                free = free,
                location = location
            )
        } else return getRemoteContentsPurchasing(contentsNo, volumeNo, volumeName, free, location)
    }

    /**
     * Reads the free flag of a single volume from the server. Failures throw instead of defaulting
     * to false.
     */
    suspend fun getVolumeFree(contentsNo: Int, volumeNo: Int): Boolean {
        return seriesApiService.getVolume(contentsNo, volumeNo).awaitResponse().getApiResultOrThrow<VolumeModelVO>().free
    }
}
