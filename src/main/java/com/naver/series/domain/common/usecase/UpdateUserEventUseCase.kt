/*
 * Logs a user event, given as one string, through UserEventRepository. As with the deep link use
 * case, execute does not suspend and returns nothing.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.UserEventRepository
import javax.inject.Inject

class UpdateUserEventUseCase @Inject constructor(
    private val userEventRepository: UserEventRepository
) : UseCase<String, Unit>() {

    override fun execute(parameters: String) {
        userEventRepository.logUserEvent(parameters)
    }
}
