/*
 * Streams read history for the current user from the download repository, keyed by the Int
 * parameter, which is passed unchanged as the second argument of listenReadHistory. The login
 * state is reduced to a user id, and flatMapLatest replaces the history stream whenever that id
 * changes, cancelling the one for the previous id.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.repository.download.DownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenReadHistoryUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRepository: DownloadRepository
) : UseCase<Int, Flow<List<ReadHistory>>>() {

    /**
     * For example, going from a logged-in user to logged out emits an empty id once, which
     * restarts the query with that empty id.
     */
    override fun execute(parameters: Int): Flow<List<ReadHistory>> {
        // A logged-out state reads as an empty user id. distinctUntilChanged keeps repeated
        // states for the same user from restarting the observation.
        return loginRepository.state
            .map { it.userId.orEmpty() }
            .distinctUntilChanged()
            .flatMapLatest { userId ->
                downloadRepository.listenReadHistory(userId, parameters)
            }
    }
}
