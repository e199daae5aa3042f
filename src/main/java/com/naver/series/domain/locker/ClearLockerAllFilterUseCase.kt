/*
 * Resets the locker filters through LockerFilterRepository.resetLockerFilters, synchronously,
 * taking and returning Unit.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.locker.LockerFilterRepository
import javax.inject.Inject

class ClearLockerAllFilterUseCase @Inject constructor(
    private val lockerFilterRepository: LockerFilterRepository
) : UseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        lockerFilterRepository.resetLockerFilters()
    }
}
