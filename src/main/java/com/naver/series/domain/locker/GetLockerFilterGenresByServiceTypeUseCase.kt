/*
 * Loads the locker filters through LockerFilterRepository.loadLockerFilters in a suspending use
 * case, and the output is Unit, so nothing loaded comes back through this call.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.locker.LockerFilterRepository
import javax.inject.Inject

class GetLockerFilterGenresByServiceTypeUseCase @Inject constructor(
    private val lockerFilterRepository: LockerFilterRepository
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        lockerFilterRepository.loadLockerFilters()
    }
}
