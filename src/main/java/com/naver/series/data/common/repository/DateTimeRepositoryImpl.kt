/*
 * Supplies the current time to the domain layer by reading the injected service clock on each
 * call, with no conversion or caching.
 */
package com.naver.series.data.common.repository

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.repository.common.DateTimeRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DateTimeRepositoryImpl @Inject constructor(
    private val serviceClock: ServiceClock
) : DateTimeRepository {

    private val maxYear = 2099

    override fun getCurrentTime(): Long {
        return serviceClock.getCurrentTimeMillis()
    }

    companion object
}
