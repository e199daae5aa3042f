/*
 * Resets the stored user meta for the given user ID through the user meta repository, run as a
 * suspending use case.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.user.UserMetaRepository
import javax.inject.Inject

class ResetRecentOpenContentsSyncUserMetaUseCase @Inject constructor(
    private val userMetaRepo: UserMetaRepository
) : CoroutineUseCase<String, Unit>() {
    override suspend fun execute(userID: String) {
        userMetaRepo.resetUserMeta(userID)
    }
}
