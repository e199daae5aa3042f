/*
 * Fetches the user's service type object and returns only its currentServiceType field, dropping
 * the rest.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import javax.inject.Inject

class GetUserCurrentServiceTypeUseCase @Inject constructor(
    private val userServiceTypeRepository: UserServiceTypeRepository
) : CoroutineUseCase<Unit, ServiceType>() {
    /**
     * The return type is inferred from this expression body as ServiceType.
     */
    override suspend fun execute(parameters: Unit) =
        userServiceTypeRepository.fetchUserServiceType().currentServiceType
}
