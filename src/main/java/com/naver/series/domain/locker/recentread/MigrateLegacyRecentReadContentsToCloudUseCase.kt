/*
 * Copies a signed-in user's locally stored recent-read list to the cloud one time, guarded by a
 * per-user migration flag in the user meta. Control runs through a login check, a flag check, a
 * local fetch, the upload and then the flag save. Each early return leaves the flag untouched, so
 * a later call tries again.
 */
package com.naver.series.domain.locker.recentread

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.recentread.RecentReadRepository
import com.naver.series.domain.repository.user.UserMetaRepository
import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class MigrateLegacyRecentReadContentsToCloudUseCase @Inject constructor(
    private val userMetaRepo: UserMetaRepository,
    private val recentReadRepository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val logger: Logger,
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // 로그인 유저 체크.
        val userId = loginRepository.state.first().userId ?: return

        if (userId.isEmpty()) {
            logger.verbose("UserID_Empty MigrateLegacyRecentRead")
            return
        }

        val meta = userMetaRepo.selectByUserID(userId)

        // Once the flag is set, every later call stops here, so rows added locally after migration
        // are not uploaded by this use case.
        if (meta.isLegacyRecentReadMigrated) {
            return
        }

        // 1000건 까지만.
        val list = recentReadRepository.getByUserId(
            userId,
            1000,
        )

        // The flag is saved only after updateRecentReadContents returns, so a failed upload leaves it
        // false and the migration is retried on a later call.
        if (list.isNotEmpty()) {
            // 클라우드 반영.
            recentReadRepository.updateRecentReadContents(list)
            logger.info("Migrate Success. ${list.size}")
            // At most 1000 rows are sent. With 1500 local rows, 1000 are uploaded and the flag is
            // then set, so the other 500 are never sent here.
            userMetaRepo.saveUserMeta(
                meta.copy(
                    isLegacyRecentReadMigrated = true,
                ),
            )
        } else {
            // An empty local list still counts as migrated, so the empty fetch happens only once
            // per user.
            userMetaRepo.saveUserMeta(
                meta.copy(
                    isLegacyRecentReadMigrated = true,
                ),
            )
            logger.info("Migrate old is empty. ${list.size}")
        }
    }
}
