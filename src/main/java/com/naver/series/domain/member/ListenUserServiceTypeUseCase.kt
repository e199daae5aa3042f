/*
 * Hands out the repository's UserServiceType stream as is, for callers that need the whole value
 * rather than only the current type.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.user.UserServiceType
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenUserServiceTypeUseCase @Inject constructor(
    private val userServiceTypeRepository: UserServiceTypeRepository
) : UseCase<Unit, Flow<UserServiceType>>() {

    override fun execute(parameters: Unit): Flow<UserServiceType> {
        // Returns the repository flow itself, with no mapping or filtering.
        return userServiceTypeRepository.listenUserServiceType()
    }
}
