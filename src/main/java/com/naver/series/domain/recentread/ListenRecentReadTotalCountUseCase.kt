package com.naver.series.domain.recentread

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class ListenRecentReadTotalCountUseCase(
    private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val recentReadRepository: RecentReadRepository,
) : UseCase<ListenRecentReadTotalCountUseCase.Parameters, Flow<Int>>() {
    data class Parameters(
        var serviceType: ServiceType? = null
    )

    override fun execute(parameters: Parameters): Flow<Int> {
        /**
         * flatMapConcat collects each inner flow to completion before handling the next login
         * state. serviceType is read when that inner flow is created.
         */
        return loginRepository.state.flatMapConcat { loginState ->
            recentReadRepository.observeRecentReadsByService(
                loginState.userId ?: "",
                parameters.serviceType
            )
        }
    }
}
