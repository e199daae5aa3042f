/*
 * Asks the shared login repository to switch to a different account by sending
 * LoginControl.LoginOtherId; the outcome is not returned but shows up in the repository's state,
 * for example through ListenLoginUserIdUseCase.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class LoginOtherIdUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        loginRepository.handle(LoginControl.LoginOtherId)
    }
}
