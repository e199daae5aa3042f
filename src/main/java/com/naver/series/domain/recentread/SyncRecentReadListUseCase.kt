/*
 * Applies synced recent-read changes to the local store for one user. It resolves the user,
 * requires the legacy migration flag, backfills stored entries in batches, then fetches sync data.
 * Hidden contents are deleted before added ones are inserted, and the sync date is saved
 * afterwards. Finally, the user meta is marked as synced at least once.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.RecentReadMigrationIsNotDoneException
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import com.naver.series.domain.repository.recentread.SyncRecentReadRepository
import com.naver.series.domain.repository.user.UserMetaRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class SyncRecentReadListUseCase @Inject constructor(@LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
                                private val userMetaRepo: UserMetaRepository,
                                private val recentReadSyncDataRepo: SyncRecentReadRepository,
                                private val recentReadContentsRepo: RecentReadRepository,
                                private val logger: Logger)
                                : CoroutineUseCase<SyncRecentReadListUseCase.Parameters, Unit>() {

  companion object {
    private const val MAX_RECENT_READ_SIZE = 1000
  }

  data class Parameters(val userId: String? = null)

  override suspend fun execute(parameters: Parameters) {
    /**
     * An explicit user ID wins over the current login state's ID; with neither, the call returns
     * without doing anything.
     */
    val userId = parameters.userId
        ?: loginRepository.state.first().userId
        ?: return

    /**
     * An empty ID is logged and skipped rather than treated as an error.
     */
    if (userId.isEmpty()) {
      logger.verbose("UserID_Empty SyncRecentRead")
      return
    }

    /**
     * Sync throws until the legacy data is migrated, so callers must handle this exception.
     */
    if (!userMetaRepo.selectByUserID(userID = userId).isLegacyRecentReadMigrated) {
      throw RecentReadMigrationIsNotDoneException()
    }

    /**
     * Backfill runs even when the later fetch has nothing to apply.
     */
    backfillRecentReadData(userId = userId)

    val recentReadList = recentReadSyncDataRepo.getRecentReadSyncData(userID = userId)
    /**
     * With nothing added or hidden, the method returns before the sync date or the at-least-once
     * flag is saved.
     */
    if (recentReadList.addList.isEmpty() && recentReadList.hiddenList.isEmpty()) return

    /**
     * Hidden contents numbers go into a set, so duplicates collapse, and are passed in INCLUDE
     * mode as the deletion selection.
     */
    val selectedContents = SelectedContents(
            mode = SelectMode.INCLUDE,
            items = recentReadList.hiddenList.map { it.contentsNo }.toSet()
    )

    recentReadContentsRepo.deleteBy(userId = userId, deletionTime = recentReadList.syncDate, selectedContents = selectedContents)
    recentReadContentsRepo.insert(recentReadList = recentReadList.addList,
            limit = MAX_RECENT_READ_SIZE)
    logger.info("recentRead insert ${recentReadList.addList.size} delete ${recentReadList.hiddenList.size}")
    /**
     * The date is saved only after both writes finish, so an exception in either leaves it
     * unchanged.
     */
    recentReadSyncDataRepo.updateSyncDate(userID = userId, syncDate = recentReadList.syncDate)

    /**
     * Meta is read again here; the flag is set once, and only while the migration flag holds.
     */
    userMetaRepo.selectByUserID(userID = userId).let {
      if (!it.isRecentReadSyncAtLeastOnce && it.isLegacyRecentReadMigrated) {
        userMetaRepo.saveUserMeta(it.copy(isRecentReadSyncAtLeastOnce = true))
      }
    }
  }

  /**
   * Requests backfill data 100 contents numbers at a time, so 250 numbers give calls of 100, 100
   * and 50. Empty results skip the update.
   */
  private suspend fun backfillRecentReadData(userId: String) {
    recentReadContentsRepo.getContentsNoListForBackfill(userId = userId)
      .chunked(100)
      .forEach { contentsNoList ->
        val episodes = recentReadContentsRepo.getBackfillData(contentsNoList = contentsNoList)
        if (episodes.isNotEmpty()) {
          recentReadContentsRepo.updateBackfillData(userId = userId, data = episodes)
        }
      }
  }
}
