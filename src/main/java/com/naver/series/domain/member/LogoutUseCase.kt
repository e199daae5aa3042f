package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState

class LogoutUseCase(
    private val loginRepository: SingleStateRepository<LoginControl, LoginState>
): CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // Sends Logout only. ListenLoginUserIdUseCase reports null once the state's loggedIn is
        // false.
        loginRepository.handle(LoginControl.Logout)
    }
}
