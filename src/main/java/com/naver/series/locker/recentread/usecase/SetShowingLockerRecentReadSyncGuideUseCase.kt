/*
 * Updates one user's stored flag for showing the recent-read sync guide: the use case loads that
 * user's metadata, copies it with the new flag value and saves it back.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.user.UserMetaRepository
import com.naver.series.domain.model.user.UserMeta
import javax.inject.Inject

class SetShowingLockerRecentReadSyncGuideUseCase @Inject constructor(
    private val repository: UserMetaRepository,
) : CoroutineUseCase<SetShowingLockerRecentReadSyncGuideUseCase.Params, Unit>() {

    override suspend fun execute(parameters: Params) {
        // An unknown user ID ends the call without saving anything.
        val userMeta: UserMeta = repository.selectByUserID(parameters.userID) ?: return
        repository.saveUserMeta(
            userMeta.copy(
                isShowingRecentReadSyncGuide = parameters.value
            )
        )
    }

    data class Params(
        val userID: String,
        val value: Boolean,
    )
}
