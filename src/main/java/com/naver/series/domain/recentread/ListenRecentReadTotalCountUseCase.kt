/*
 * Streams the count of recent-read records for the current login, optionally narrowed to one
 * service type. For each login state it asks the repository for that user's count, passing an
 * empty string when userId is null. It then switches to the newest login's stream.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ListenRecentReadTotalCountUseCase(
    private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val recentReadRepository: RecentReadRepository,
) : UseCase<ListenRecentReadTotalCountUseCase.Parameters, Flow<Int>>() {
    /**
     * serviceType is mutable, so a change affects only streams built on later login states. The
     * stream already being collected keeps the value it was built with.
     */
    data class Parameters(
        var serviceType: ServiceType? = null
    )

    override fun execute(parameters: Parameters): Flow<Int> {
        /**
         * flatMapLatest cancels the previous inner flow when a new login state arrives.
         * serviceType is read when that inner flow is created.
         */
        return loginRepository.state.flatMapLatest { loginState ->
            recentReadRepository.observeRecentReadsByService(
                loginState.userId ?: "",
                parameters.serviceType
            )
        }
    }
}
