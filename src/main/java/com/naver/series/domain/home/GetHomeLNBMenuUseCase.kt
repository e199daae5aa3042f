/*
 * Fetches the home LNB menu list for a caller-supplied service type by passing it straight to
 * HomeLNBMenuRepository inside a suspending use case.
 */
package com.naver.series.domain.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.home.HomeLNBMenu
import com.naver.series.domain.repository.home.HomeLNBMenuRepository
import javax.inject.Inject

class GetHomeLNBMenuUseCase @Inject constructor(
    private val homeLNBMenuRepository: HomeLNBMenuRepository
) : CoroutineUseCase<GetHomeLNBMenuUseCase.Parameter, List<HomeLNBMenu>>() {

    /**
     * The List<HomeLNBMenu> result is inferred from the repository call, with no filtering or
     * mapping.
     */
    override suspend fun execute(parameters: Parameter) =
        homeLNBMenuRepository.getHomeLNBMenuList(parameters.serviceType)

    data class Parameter(val serviceType: ServiceType)
}
