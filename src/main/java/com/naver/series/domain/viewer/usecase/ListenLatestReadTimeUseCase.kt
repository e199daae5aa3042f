/*
 * Produces a flow of nullable Longs from the read history repository for the Int parameter, and
 * follows whoever is logged in by switching to a new history flow whenever the user id changes.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenLatestReadTimeUseCase @Inject constructor(@LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
                                  private val viewerReadHistoryRepository: ViewerReadHistoryRepository
): UseCase<Int, Flow<Long?>>() {

    override fun execute(parameters: Int): Flow<Long?> {
        // A null user id becomes the empty string, so a logged-out state still queries history;
        // distinctUntilChanged stops repeated states with the same id from restarting the inner
        // flow, and flatMapLatest cancels the previous user's flow.
        return loginRepository.state.map { it.userId.orEmpty() }.distinctUntilChanged().flatMapLatest { userId ->
            viewerReadHistoryRepository.observeViewerReadHistory(userId, parameters)
        }
    }
}
