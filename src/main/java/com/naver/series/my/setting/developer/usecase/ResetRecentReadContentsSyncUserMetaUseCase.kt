/*
 * Deletes the user meta for the given userID through UserMetaRepository. The caller supplies the
 * ID; it is not read from the login state here.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.user.UserMetaRepository
import javax.inject.Inject

class ResetRecentReadContentsSyncUserMetaUseCase @Inject constructor(
    private val userMetaRepo: UserMetaRepository
) : CoroutineUseCase<String, Unit>() {

    override suspend fun execute(userID: String) {
        userMetaRepo.deleteUserMeta(userID = userID)
    }
}
