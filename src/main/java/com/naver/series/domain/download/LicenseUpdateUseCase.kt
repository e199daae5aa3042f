/*
 * Removes the license of a DRM file for the signed-in user: the login state is read once for the
 * user id, and the file path, purchase sequence and force flag are forwarded by name to the
 * license repository's removeLicense.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.viewer.LicenseRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 로그인한 사용자 기준으로 DRM 파일의 라이선스를 갱신하는 유즈케이스
 */
class LicenseUpdateUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val licenseRepository: LicenseRepository,
) : CoroutineUseCase<LicenseUpdateUseCase.Parameters, Unit>() {

    /**
     * forceUpdate reaches the repository as force, and drmFilePath as filePath.
     */
    data class Parameters(
        val drmFilePath: String,
        val purchaseSequence: Long,
        val forceUpdate: Boolean,
    )

    override suspend fun execute(parameters: Parameters) {
        /**
         * A missing user id does not stop the call: the elvis operator supplies a fallback instead
         * of throwing.
         */
        val userId = loginRepository.state.first().userId ?: ""

        licenseRepository.removeLicense(
            filePath = parameters.drmFilePath,
            purchaseSequence = parameters.purchaseSequence,
            force = parameters.forceUpdate,
            userId = userId
        )
    }
}
