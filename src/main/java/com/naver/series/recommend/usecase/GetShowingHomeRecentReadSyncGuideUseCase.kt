/*
 * Decides whether the home screen shows the recent-read sync guide for a user: it loads that
 * user's stored meta and returns true only when legacy recent reads are migrated and the guide
 * flag is set.
 */
package com.naver.series.recommend.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.user.UserMetaRepository
import javax.inject.Inject

class GetShowingHomeRecentReadSyncGuideUseCase @Inject constructor(
    private val userMetaRepository: UserMetaRepository
) : CoroutineUseCase<GetShowingHomeRecentReadSyncGuideUseCase.Params, Boolean>() {

    data class Params(
        val userID: String
    )

    override suspend fun execute(parameters: Params): Boolean {
        val userMeta = userMetaRepository.selectByUserID(parameters.userID)
        /**
         * A stored meta row must exist for the user; without one the !! throws instead of
         * returning false.
         */
        return userMeta!!.isLegacyRecentReadMigrated && userMeta.isShowingHomeRecentReadSyncGuide
    }
}
