/*
 * Saves the caller's Long as the popup date-time in the event push popup repository, passing it
 * through unchanged; execute only delegates to the protected helper, which makes a single
 * repository call with no checks.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recommend.EventPushPopupRepository
import javax.inject.Inject

class UpdateDoNotShowPopupDateUseCase @Inject constructor(
    private val eventPushPopupRepository: EventPushPopupRepository
) : UseCase<UpdateDoNotShowPopupDateUseCase.Parameters, Unit>() {

    data class Parameters(val doNotShowPopupDate: Long)

    override fun execute(parameters: Parameters) = updateDoNotShowPopupDate(parameters)

    protected fun updateDoNotShowPopupDate(parameters: Parameters) {
        eventPushPopupRepository.setPopupDateTime(parameters.doNotShowPopupDate)
    }
}
