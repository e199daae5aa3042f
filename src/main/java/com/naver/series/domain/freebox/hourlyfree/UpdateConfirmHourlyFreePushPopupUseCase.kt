/*
 * Writes the caller's Boolean as the hourly-free enabled flag through HourlyFreeRepository,
 * without suspending.
 */
package com.naver.series.domain.freebox.hourlyfree

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import javax.inject.Inject

class UpdateConfirmHourlyFreePushPopupUseCase @Inject constructor(private val repository: HourlyFreeRepository) : UseCase<Boolean, Unit>() {
    override fun execute(parameters: Boolean) {
        // Both true and false are written as given, with no check.
        repository.setHourlyFreeEnabled(parameters)
    }
}
