/*
 * Sets the home recent-read sync guide flag in a user's stored meta, the same flag the getter use
 * case combines with the migration flag.
 */
package com.naver.series.recommend.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.user.UserMetaRepository
import javax.inject.Inject

class SetShowingHomeRecentReadSyncGuideUseCase @Inject constructor(
    private val userMetaRepository: UserMetaRepository
) : CoroutineUseCase<SetShowingHomeRecentReadSyncGuideUseCase.Params, Unit>() {

    data class Params(
        val userID: String,
        val value: Boolean
    )

    override suspend fun execute(parameters: Params) {
        /**
         * With no stored meta for the user, nothing is created or saved.
         */
        val userMeta = userMetaRepository.selectByUserID(parameters.userID) ?: return
        /**
         * copy keeps every other field, so only the guide flag changes in the saved record.
         */
        userMetaRepository.saveUserMeta(
            userMeta.copy(
                isShowingHomeRecentReadSyncGuide = parameters.value
            )
        )
    }
}
