/*
 * Turns the login repository's state stream into a stream of the current user id, so collectors
 * only see the id or null rather than the whole LoginState.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * null 이면 비로그인 상태임
 */
class ListenLoginUserIdUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : UseCase<Unit, Flow<String?>>() {

    override fun execute(parameters: Unit): Flow<String?> {
        // Each LoginState is mapped as it arrives, and repeated equal results are then dropped, so
        // two states in a row both carrying id "a" give one emission.
        return loginRepository.state.map { state ->
            if (state.loggedIn == false) {
                // Only an explicit false reaches this branch, and any other value of loggedIn
                // falls through to userId.
                null
            } else {
                state.userId
            }
        }.distinctUntilChanged()

    }
}
