/*
 * Redeems a cookie serial number. It first has the login store handle ValidateTerms, then submits
 * the serial through CookieChargeRepository and returns the CookiePinCharge.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookiePinCharge
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 쿠키 시리얼번호 구매를 위한 UseCase
 * @param loginRepository 로그인 정보 store
 */
class SubmitCookieSerialUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val cookieChargeRepository: CookieChargeRepository,
) : CoroutineUseCase<String, CookiePinCharge>() {

    override suspend fun execute(parameters: String): CookiePinCharge {
        // This runs before submission, so if handle throws, submitCookieSerial is never reached.
        loginRepository.handle(LoginControl.ValidateTerms)
        return cookieChargeRepository.submitCookieSerial(parameters).apply {
            // check throws IllegalStateException with "message is null" when the result has no
            // message, so a successful return always carries a non-null message.
            check(this.message != null) { "message is null" }
        }
    }
}
