/*
 * Records a pass payback participation for a content item, then refreshes the CRM recommendation
 * list for the logged-in user. The steps run in a fixed order: the participation call, then a wait
 * for a user id from the login state, then a reset and reload of the list.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ParticipatePassPaybackUseCase @Inject constructor(
    private val repository: ContentsHomeRepository,
    private val airsCrmRepository: AirsCrmRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
) : CoroutineUseCase<ParticipatePassPaybackUseCase.Parameters, Unit>() {
    data class Parameters(
        val contentsNo: Int,
        val passPaybackType: String,
        val serviceType: ServiceType,
    )

    override suspend fun execute(parameters: Parameters) {
        /**
         * If this call throws, nothing after it runs, so the list is reloaded only after a
         * successful participation.
         */
        repository.participatePassPayback(parameters.contentsNo, parameters.passPaybackType)
        /**
         * States without a user id are dropped, so first() suspends until a logged-in state
         * carries one; if none ever arrives, the reload never runs.
         */
        val loginState = loginRepository.state.mapNotNull { it.userId }
        val userId = loginState.first()
        airsCrmRepository.resetAirsCrm()
        airsCrmRepository.loadAirsCrmList(parameters.serviceType, userId, parameters.contentsNo)
    }
}
