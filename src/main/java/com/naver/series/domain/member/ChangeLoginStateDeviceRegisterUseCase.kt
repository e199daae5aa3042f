package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState

/**
 * Sends only the device-register control to the login state holder. It takes no input and returns
 * nothing.
 */
class ChangeLoginStateDeviceRegisterUseCase(
    private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        loginRepository.handle(LoginControl.ChangeLoginStateDeviceRegister)
    }
}
