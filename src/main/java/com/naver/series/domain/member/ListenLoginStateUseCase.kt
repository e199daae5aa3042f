/*
 * Returns the login repository's state flow as it is, with no mapping, so its replay and
 * completion behaviour are whatever the repository gives.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.Flow
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenLoginStateUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : UseCase<Unit, Flow<LoginState>>() {
    override fun execute(parameters: Unit) = loginRepository.state
}
