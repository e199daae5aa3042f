/*
 * Returns the logged-in user's download list count, passing the Int parameter unchanged as the
 * second argument to the repository.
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

class GetDownloadListCountUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRepository: DownloadRepository
) : CoroutineUseCase<Int, Int>() {

    override suspend fun execute(parameters: Int): Int {
        // Unlike the other use cases, a missing user id is not skipped: checkNotNull throws
        // IllegalStateException, which fails the call.
        val userId = checkNotNull(loginRepository.state.first().userId)

        return downloadRepository.getDownloadListCount(userId, parameters)
    }

}
