/*
 * Sends one fixed control, ChangeLoginStateDeviceRegister, to the repository bound by the
 * LoginRepository qualifier; it takes no input and returns nothing.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ChangeLoginStateDeviceRegisterUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // Whatever handle produces is not passed back, so Unit is the only result callers get.
        loginRepository.handle(LoginControl.ChangeLoginStateDeviceRegister)
    }
}
