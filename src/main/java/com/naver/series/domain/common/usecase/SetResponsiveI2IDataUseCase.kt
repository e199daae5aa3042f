/*
 * Loads the Airs CRM list for one content number and service type, together with the current user
 * id read from the login state repository. When the login state has no user id, nothing is loaded
 * and the call just returns.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class SetResponsiveI2IDataUseCase @Inject constructor(
    private val airsCrmRepository: AirsCrmRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<SetResponsiveI2IDataUseCase.Params, Unit>() {

    override suspend fun execute(parameters: Params) {
        // Gives the inputs the series id and tool type names used in the repository call.
        val (seriesId, seriesToolType) = parameters.contentsNo to parameters.serviceType
        // first() suspends only until one login state is emitted, then stops collecting.
        val loginState = loginRepository.state.first()
        val userId = loginState.userId ?: return
        airsCrmRepository.loadAirsCrmList(seriesToolType, userId, seriesId)
    }

    data class Params(val contentsNo: Int, val serviceType: ServiceType)
}
