/*
 * Reports the result of a terms agreement step to the login repository by wrapping a boolean in
 * LoginControl.UpdateTermsAgreementResult; how LoginState changes is decided inside the
 * repository.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class UpdateTermsAgreementResultUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
): CoroutineUseCase<UpdateTermsAgreementResultUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        loginRepository.handle(
            LoginControl.UpdateTermsAgreementResult(
                success = parameters.success
            )
        )
    }

    /**
     * Holds the single flag that is copied unchanged into the control message, false as well as
     * true.
     */
    data class Parameters(val success: Boolean)
}
