/*
 * Runs the repository license check for a contents and volume on behalf of the current login user
 * and returns its Boolean result unchanged.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.viewer.ViewerStarterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class CheckLicenseUseCase @Inject constructor(
    private val repository: ViewerStarterRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<CheckLicenseUseCase.Params, Boolean>() {

    /**
     * Both the login-state read and the license call run on the IO dispatcher.
     */
    override suspend fun execute(params: Params): Boolean = withContext(Dispatchers.IO) {
        // Only the first emitted login state is used, so a later login change does not affect this
        // call.
        val loginState = loginRepository.state.first()
        // A null user id is replaced by an empty string rather than failing the check.
        val userId = loginState.userId ?: ""

        repository.checkLicense(
            userId = userId,
            contentsNo = params.contentsNo,
            volumeNo = params.volumeNo
        )
    }

    /**
     * 라이선스 체크를 위한 파라미터
     */
    data class Params(
        val contentsNo: Int,
        val volumeNo: Int
    )
}
