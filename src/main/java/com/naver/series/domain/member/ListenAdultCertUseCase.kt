/*
 * Emits the adult-agreement flag from the terms cache and restarts that subscription each time the
 * login state emits.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenAdultCertUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val repository: TermsAgreementCacheRepository
) : UseCase<Unit, Flow<Boolean>>() {
    override fun execute(parameters: Unit): Flow<Boolean> {
        // flatMapLatest cancels the previous inner flow on each new login state and subscribes
        // again, so values come from the listener started after the latest state; the state value
        // itself is ignored.
        return loginRepository.state.flatMapLatest {
            repository.listenAgreeAdultAppointed()
        }
    }
}
