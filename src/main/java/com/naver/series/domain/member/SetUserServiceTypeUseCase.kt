/*
 * Stores the chosen ServiceType through UserServiceTypeRepository; the two listen use cases see
 * the change only if the repository emits it on listenUserServiceType.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import javax.inject.Inject

class SetUserServiceTypeUseCase @Inject constructor(
    private val userServiceTypeRepository: UserServiceTypeRepository
) : CoroutineUseCase<ServiceType, Unit>() {

    override suspend fun execute(parameters: ServiceType) {
        userServiceTypeRepository.setUserServiceType(serviceType = parameters)
    }
}
