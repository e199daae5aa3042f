/*
 * Narrows the user service type stream from UserServiceTypeRepository down to its
 * currentServiceType, so collectors get the ServiceType alone.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ListenUserCurrentServiceTypeUseCase @Inject constructor(
    private val userServiceTypeRepository: UserServiceTypeRepository
) : UseCase<Unit, Flow<ServiceType>>() {

    override fun execute(parameters: Unit): Flow<ServiceType> {
        // Each repository emission maps one to one, with no deduplication, so equal consecutive
        // service types are all passed on.
        return userServiceTypeRepository.listenUserServiceType()
            .map { userServiceType ->
                userServiceType.currentServiceType
            }
    }
}
