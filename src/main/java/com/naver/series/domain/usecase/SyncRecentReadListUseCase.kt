/*
 * Syncs a user's recent-read list with local storage. It requires the legacy migration flag in
 * user meta, then pulls sync data, deletes hidden entries and inserts added ones. It then stores
 * the sync date and marks the meta as synced at least once.
 */
package com.naver.series.domain.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.data.repository.recentread.SyncRecentReadRepository
import com.naver.series.data.repository.user.UserMetaRepository
import com.naver.series.exception.RecentReadMigrationIsNotDoneException
import javax.inject.Inject
import timber.log.Timber

/**
 * user_id를 인자로 받아서 sync 요청을 하고, sync 결과를 로컬로 업데이트 하는 usecase
 */
class SyncRecentReadListUseCase @Inject constructor(
        private val userMetaRepo: UserMetaRepository,
        private val recentReadSyncDataRepo: SyncRecentReadRepository,
        private val recentReadContentsRepo: RecentReadRepository
) : CoroutineUseCase<SyncRecentReadListUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        val userId = parameters.userID

        // Checked before any sync request; when migration is not marked done, execute stops with
        // RecentReadMigrationIsNotDoneException.
        userMetaRepo.selectByUserID(userId).run {
            if (!isLegacyRecentReadMigrated) {
                return@run throw RecentReadMigrationIsNotDoneException()
            }
        }

        recentReadSyncDataRepo.getRecentReadSyncData(userId).run {
            if (addList.isEmpty() && hiddenList.isEmpty()) {
                // Returns from execute itself, so an empty sync changes neither the stored sync
                // date nor the user meta flags.
                return
            }

            // Hidden entries are deleted before the added ones are inserted.
            recentReadContentsRepo.deleteBy(userId, syncDate, hiddenList.map { it.contentsNo })
            recentReadContentsRepo.insert(addList, 1_000)

            Timber.tag("SyncRecentReadList").d("recentRead insert ${addList.size} delete ${hiddenList.size}")

            // Saved only after the local delete and insert have completed.
            recentReadSyncDataRepo.updateSyncDate(userId, syncDate = syncDate)
        }

        // Meta is read again instead of reusing the first read, and saved only while the
        // at-least-once flag is unset and migration is marked done.
        userMetaRepo.selectByUserID(userId).run {
            if (isRecentReadSyncAtLeastOnce || !isLegacyRecentReadMigrated) {
                return
            }

            userMetaRepo.saveUserMeta(
                    copy(
                            isRecentReadSyncAtLeastOnce = true,
                            isLegacyRecentReadMigrated = true
                    )
            )
        }
    }

    data class Parameters(val userID: String)

    companion object
}
