/*
 * Deletes old recent-read records for the current user. It reads one login state, takes its userId
 * and passes that ID to the repository's deleteAll.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.recentread.repository.OldRecentReadContentsRepositoryImpl
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class DeleteAllOldRecentReadContentsUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val repository: OldRecentReadContentsRepositoryImpl
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // first() suspends until the login state emits once, then stops collecting.
        val loginState = loginRepository.state.first()
        // When no user ID is present, deleteAll is still called, with an empty ID.
        val userId = loginState.userId ?: ""
        repository.deleteAll(userID = userId)
    }
}
