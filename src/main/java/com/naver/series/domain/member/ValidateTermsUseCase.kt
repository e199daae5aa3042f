/*
 * Forwards a terms-validation request to the login repository by sending it the ValidateTerms
 * control; the use case takes and returns Unit, so nothing comes back to the caller.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ValidateTermsUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // The repository injected under the LoginRepository qualifier decides what validation
        // does; this call only dispatches the control.
        loginRepository.handle(LoginControl.ValidateTerms)
    }
}
