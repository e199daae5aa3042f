/*
 * Tells whether the locker recent-read sync guide should be shown for a user. It returns true only
 * when that user's meta record says legacy recent reads were migrated and the guide flag is set.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.user.UserMetaRepository
import javax.inject.Inject

class GetShowingLockerRecentReadSyncGuideUseCase @Inject constructor(
    private val repository: UserMetaRepository
) : CoroutineUseCase<GetShowingLockerRecentReadSyncGuideUseCase.Params, Boolean>() {

    override suspend fun execute(parameters: Params): Boolean {
        var metaInfo = repository.selectByUserID(parameters.userID)
        return metaInfo.isLegacyRecentReadMigrated && metaInfo.isShowingLockerRecentReadSyncGuide
    }

    data class Params(val userID: String)

}
