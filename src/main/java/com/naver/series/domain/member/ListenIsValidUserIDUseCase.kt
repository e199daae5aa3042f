/*
 * Turns the stream of the logged-in user ID into a stream of booleans saying whether an ID is
 * present.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ListenIsValidUserIDUseCase @Inject constructor(
    @LoggedInUserIDRepository private val loggedInUserIDRepository: SingleStateRepository<Unit, String>
) : UseCase<Unit, Flow<Boolean>>() {
    /**
     * A null or empty ID maps to false and any non-empty string maps to true, once for each value
     * the repository emits.
     */
    override fun execute(parameters: Unit): Flow<Boolean> =
        loggedInUserIDRepository.listen().map { !it.isNullOrEmpty() }
}
