/*
 * Deletes one locally downloaded volume for the logged-in user, taking the user id from the first
 * login state the flow emits.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class DeleteLocalDownloadUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRepository: DownloadRepository
) : CoroutineUseCase<DeleteLocalDownloadUseCase.Parameters, Unit>() {

    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int
    )

    override suspend fun execute(parameters: Parameters) {
        /**
         * With no user logged in, the call returns without deleting anything, so a missing login
         * is not reported as an error.
         */
        val userId = loginRepository.state.first().userId ?: return
        downloadRepository.deleteDownloadVolume(userId, parameters.contentsNo, parameters.volumeNo)
    }
}
