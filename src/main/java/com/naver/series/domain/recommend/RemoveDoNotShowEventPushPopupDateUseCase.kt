/*
 * Clears the popup date-time stored in the event push popup repository; the Unit parameter is
 * passed along but never read, and execute simply delegates to the protected helper.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recommend.EventPushPopupRepository
import javax.inject.Inject

class RemoveDoNotShowEventPushPopupDateUseCase @Inject constructor(
    private val eventPushPopupRepository: EventPushPopupRepository
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) = removeDoNotShowDate(parameters)

    protected fun removeDoNotShowDate(parameters: Unit) {
        eventPushPopupRepository.clearPopupDateTime()
    }
}
