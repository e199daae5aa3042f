/*
 * Streams the download session for one contents number for whichever user is signed in, switching
 * to a new source when the login user id changes.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.repository.download.DownloadSessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenDownloadSessionUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadSessionRepository: DownloadSessionRepository
) : UseCase<ListenDownloadSessionUseCase.Parameters, Flow<DownloadSession?>>() {

    /**
     * Null user ids are dropped, so nothing is emitted while signed out, and a changed user id
     * cancels the prior session flow. Nullable sessions from the repository pass through
     * unchanged.
     */
    override fun execute(parameters: Parameters): Flow<DownloadSession?> = loginRepository.state
        .mapNotNull { loginState -> loginState.userId }
        .flatMapLatest { userId -> downloadSessionRepository.listenDownloadSession(userId, parameters.contentsNo) }

    /**
     * Holds the contents number that is passed as the repository's second argument.
     */
    data class Parameters(val contentsNo: Int)
}
