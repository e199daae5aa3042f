/*
 * Moves a logged-in user's legacy recent-read records from the local DAO to the server once, and
 * uses a flag in the user's metadata to record that the move is done. The flow reads the user ID
 * and checks the flag. It then loads up to 1000 old rows, maps each one to a sync request item,
 * and posts the batch with the device ID. The flag is saved as true only after the upload call
 * returns without throwing, or straight away when there are no old rows, so a failed upload leaves
 * it false for a later run.
 */
package com.naver.series.domain.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SlowApiService
import com.naver.series.data.repository.user.UserMetaRepository
import com.naver.series.extension.TAG
import com.naver.series.locker.recentread.model.RecentReadContentsSyncRequestBody
import com.naver.series.locker.recentread.model.RecentReadContentsSyncRequestItem
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import timber.log.Timber

class MigrateLegacyRecentReadContentsToCloudUseCase @Inject constructor(
    private val sLoginManager: SLoginManager,
    private val userMetaRepo: UserMetaRepository,
    private val lockerUserRecentReadContentsDao: LockerUserRecentReadContentsDao,
    @SlowApiService private val seriesApiService: LegacySeriesApiService,
    private val deviceIDProvider: DeviceIDProvider,
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // With no logged-in user there is nothing to migrate, so this returns without reading or
        // writing any metadata.
        val userId = sLoginManager.userId ?: return
        val userMeta = userMetaRepo.selectByUserID(userId)

        if (userMeta.isLegacyRecentReadMigrated) {
            return
        }

        val oldDataList = lockerUserRecentReadContentsDao.getByUserId(userId, limit = 1000)

        if (oldDataList.isNotEmpty()) {
            val deviceID = deviceIDProvider.getDeviceID()
            val requestList = oldDataList.map {
                RecentReadContentsSyncRequestItem(
                    contentsNo = it.contentsNo,
                    lastReadVolumeNo = it.lastReadVolumeNo,
                    lastReadDate = it.lastReadDate,
                )
            }
            // If getApiResultOrThrow throws, execution stops before saveUserMeta below, so the
            // migrated flag stays false.
            seriesApiService.updateRecentReadContents(
                RecentReadContentsSyncRequestBody(
                    deviceId = deviceID,
                    list = requestList,
                ),
            ).getApiResultOrThrow()
            Timber.tag(TAG).d("Migrate Success. " + oldDataList.size)

            userMetaRepo.saveUserMeta(
                userMeta.copy(
                    isLegacyRecentReadMigrated = true,
                ),
            )
        } else {
            // An empty legacy table still marks the migration as done, so later runs return early
            // at the flag check.
            userMetaRepo.saveUserMeta(
                userMeta.copy(
                    isLegacyRecentReadMigrated = true,
                ),
            )
            Timber.tag(TAG).d("Migrate old is empty. " + oldDataList.size)
        }
    }
}
