/*
 * Uploads a logged-in user's locally stored recent-open list to the server once, guarded by a
 * migrated flag in that user's meta. It reads the meta and stops if the flag is already set.
 * Otherwise it loads the local rows, sends them all with the device ID in one sync request, and
 * sets the flag only after that call returns. An empty local list sets the flag without any
 * request. If the request throws, saveUserMeta is never reached, so the flag stays unset and a
 * later run sends the list again.
 */
package com.naver.series.domain.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.auth.SLoginManager
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SlowApiService
import com.naver.series.data.repository.user.UserMetaRepository
import com.naver.series.extension.TAG
import com.naver.series.locker.recentread.model.RecentOpenContentsSyncRequestBody
import com.naver.series.locker.recentread.model.RecentOpenContentsSyncRequestItem
import com.naver.series.repository.remote.LegacySeriesApiService
import timber.log.Timber
import javax.inject.Inject

class MigrateLegacyRecentOpenContentsToCloudUseCase @Inject constructor(
    sLoginManager: SLoginManager,
    userMetaRepo: UserMetaRepository,
    lockerUserRecentOpenContentsDao: LockerUserRecentOpenContentsDao,
    @SlowApiService seriesApiService: LegacySeriesApiService,
    deviceIDProvider: DeviceIDProvider
) : CoroutineUseCase<Unit, Unit>() {

    private val loginManager = sLoginManager
    private val userMetaRepository = userMetaRepo
    private val lockerRecentOpenContentsDao = lockerUserRecentOpenContentsDao
    private val legacySeriesApiService = seriesApiService
    private val deviceIdProvider = deviceIDProvider

    override suspend fun execute(parameters: Unit) {
        // With no logged-in user the use case ends without reading or writing any meta.
        val loginId = loginManager.userId ?: return

        val currentMeta = userMetaRepository.selectByUserID(loginId)

        // Migration 이 필요 없는경우 early return
        if (currentMeta.isLegacyRecentReadMigrated) return

        // 1) 기존의 최근읽은목록 정보 가져오기
        val oldRecentOpenContents = lockerRecentOpenContentsDao.getByUserId(loginId, 1000)

        if (oldRecentOpenContents.isNotEmpty()) {
            // 1.1) 동기화 요청 만들기
            val deviceId = deviceIdProvider.getDeviceID()

            // Each local row becomes one item: contentsNo carries over, lastReadVolumeNo becomes
            // volumeNo and lastReadDate becomes dateTime.
            val requestBody = RecentOpenContentsSyncRequestBody(
                deviceId = deviceId,
                contentsList = oldRecentOpenContents.map { oldData ->
                    RecentOpenContentsSyncRequestItem(
                        contentsNo = oldData.contentsNo,
                        volumeNo = oldData.lastReadVolumeNo,
                        dateTime = oldData.lastReadDate
                    )
                }
            )

            // 2) Successful 한 경우 : Migrated Flag 붙이기, Unsuccessful 한 경우 : Exception 다시 던져주기
            legacySeriesApiService.updateRecentOpenContents(
                body = requestBody
            ).getApiResultOrThrow()

            Timber.tag(TAG).d("Migrate Success. ${oldRecentOpenContents.size}")

            // The flag is set on a copy of the meta read at the start, so every other field is
            // saved with the values read then.
            val toSaveUserMeta = currentMeta
                .copy(isLegacyRecentReadMigrated = true)

            userMetaRepository.saveUserMeta(toSaveUserMeta)
        } else {
            // An empty list still marks the user migrated, so later runs stop at the flag check
            // instead of querying the DAO again.
            val toSaveUserMeta = currentMeta
                .copy(isLegacyRecentReadMigrated = true)

            userMetaRepository.saveUserMeta(toSaveUserMeta)

            Timber.tag(TAG).d("Migrate old is empty. ${oldRecentOpenContents.size}")
        }
    }

}
