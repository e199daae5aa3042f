/*
 * Deletes the logged-in user's recent reads against the given reference time. It first waits for
 * the login state to carry a user id, then hands both values to the repository.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 현재 로그인 유저 기준으로 최근 본 목록을 삭제.
 */
class DeleteRecentReadAllUseCase @Inject constructor(
    private val repository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<DeleteRecentReadAllUseCase.Params, Int>() {

    /**
     * @param deletionTime 삭제 기준 시각.
     */
    data class Params(val deletionTime: Long)

    override suspend fun execute(parameters: Params): Int {
        /**
         * first() suspends until a login state with a non-null userId is emitted, then stops
         * collecting. While no such state arrives, this call does not return and nothing is
         * deleted.
         */
        val userId = loginRepository.state.map { it.userId }.filterNotNull().first()

        /**
         * The Int result is returned exactly as deleteBy gives it.
         */
        return repository.deleteBy(userId, parameters.deletionTime)
    }
}
