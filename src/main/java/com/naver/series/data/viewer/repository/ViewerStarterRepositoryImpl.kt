/*
 * Answers the viewer's startup questions: whether a volume may be opened, what purchase details
 * describe it, and whether it is free. License checks go to the network first and fall back to
 * locally stored right periods when the call fails. Purchase details come from the local
 * ended-contents table first and from the contents list API otherwise. Each method is independent,
 * and the only shared state is the injected services and DAOs.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.domain.repository.viewer.ViewerStarterRepository

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

import timber.log.Timber
import javax.inject.Inject

@Singleton
class ViewerStarterRepositoryImpl @Inject constructor(
    // Api (Network)
    private val seriesApiService: LegacySeriesApiService,
    // Db Dao (Database)
    private val downloadVolumeDao: DownloadVolumeDao,   // 권리 조회
    private val endContentsDao: EndContentsDao,
    private val deviceIDProvider: DeviceIdProvider,
    private val serviceClock: ServiceClock,
) : ViewerStarterRepository {

    /**
     * Runs the blocking Retrofit execute() on the IO dispatcher and lets bodyOrThrow errors reach
     * the caller, because checkLicense tells API errors apart from other failures.
     */
    private suspend fun checkRight(contentsNo: Int, volumeNo: Int) : ContentsRightResponse {
        return withContext(Dispatchers.IO) {
            seriesApiService.getContentsRight(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                deviceId = deviceIDProvider.deviceId
            ).execute().bodyOrThrow()
        }
    }

    /**
     * Remote fallback for getContentsPurchasing. It asks for a single-element contents list and
     * builds the status from the first entry, returning null if the list is empty or that entry
     * has no data.
     */
    private suspend fun getRemoteContentsPurchasing(
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String,
        free: Boolean,
        location: String?,
        addParentWhenOpeningViewer: Boolean
    ): PurchaseTaskStatus.Purchasing? {
        Timber.tag("PURCHASING")
            .d("getRemoteContentsPurchasing. contentsNo: " + contentsNo + ", volumeName:" + volumeName)

        // Errors from awaitResponse or bodyOrThrow are not caught here, so they propagate to the
        // caller of getContentsPurchasing.
        seriesApiService.getContentsList(
            contentNos = listOf(contentsNo)
        ).awaitResponse().bodyOrThrow().run {
            contentsList.firstOrNull()?.let { item ->
                item.data?.let { // dto
                    // This is a non-local return out of the whole function. Missing unit name and
                    // genre default to an empty string and 0.
                    return PurchaseTaskStatus.Purchasing(
                        contentsNo = it.contentsNo,
                        volumeNo = volumeNo,
                        title = it.title,
                        volumeName = volumeName,
                        unitName = it.volumeUnitName ?: "",
                        genreNo = it.genreNo ?: 0,
                        serviceType = ServiceType.findByName(it.serviceType),
                        free = free,
                        location = location,
                        addParentWhenOpeningViewer = addParentWhenOpeningViewer
                    )
                }
            }
        }
        // Reached only when no usable entry was found in the response.
        return null
    }

    // 이 회차의 호출이 가능한 권리가 있는지 체크하기 위함
    override suspend fun checkLicense(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Boolean = withContext(Dispatchers.IO) {
        // A successful response decides the result directly, and the local table is consulted only
        // when the request throws.
        try {
            checkRight(contentsNo, volumeNo).hasLicense
        } catch (e: Exception) {
            // 오류 코드가 4005인 경우 권리 없음
            if (e is SeriesApiException && e.apiError.code == 4005) {
                // Code 4005 means the server reports no right, so the local download record must
                // not override it.
                return@withContext false
            }

            // 그 외 오류는 로컬에 저장된 권리 기간으로 판단
            val getVolume: DownloadVolumeEntity =
                downloadVolumeDao.legacyGetVolume(userId, contentsNo, volumeNo) ?: return@withContext false
            // The local fallback also returns false when no downloaded volume row exists for this
            // user, contents and volume.
            val currentTime: Long = serviceClock.getCurrentTimeMillis()

            // Both bounds are exclusive. With a start of 1000 and an end of 2000, a time of 1500
            // gives true, while exactly 1000 or 2000 gives false.
            currentTime > getVolume.rightStartDate && currentTime < getVolume.rightEndDate
        }
    }

    override suspend fun getContentsPurchasing(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String,
        free: Boolean,
        location: String?,
        addParentWhenOpeningViewer: Boolean
    ): PurchaseTaskStatus.Purchasing? {
        Timber.tag("PURCHASING")
            .d("getPurchasingInfo. contentsNo: " + contentsNo + ", volumeName:" + volumeName)

        // 로컬 DB 에서 먼저 조회
        val endContentsEntity: EndContentsEntity? = endContentsDao.get(userId, contentsNo)
        // A cached row answers without any network call. The unit name then comes from
        // volumeSuffix, and the genre and service type come from the stored entity.
        if (endContentsEntity != null) {
            return PurchaseTaskStatus.Purchasing(
                contentsNo = endContentsEntity.contentsNo,
                volumeNo = volumeNo,
                title = endContentsEntity.title,
                volumeName = volumeName,
                unitName = endContentsEntity.volumeSuffix,
                genreNo = endContentsEntity.genreNo,
                serviceType = ServiceType.findByName(endContentsEntity.serviceType),
                free = free,
                location = location,
                addParentWhenOpeningViewer = addParentWhenOpeningViewer
            )
        }

        // 로컬에 없으면 Api 로 조회
        return getRemoteContentsPurchasing(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            volumeName = volumeName,
            free = free,
            location = location,
            addParentWhenOpeningViewer = addParentWhenOpeningViewer
        )
    }

    override suspend fun getVolumeFree(
        contentsNo: Int,
        volumeNo: Int
    ): Boolean {
        // Any HTTP or API error from bodyOrThrow propagates, so the caller receives an exception
        // rather than a false default.
        val isFree = seriesApiService.getVolume(
            contentsNo = contentsNo,
            volumeNo = volumeNo
        ).awaitResponse().bodyOrThrow().free
        return isFree
    }


    companion object

}
