/*
 * Reads and writes the state behind the in-app rating prompt. The last prompt time comes from the
 * default preference. The full-version flag comes from application info. Dismissing stamps the
 * current service clock time into that same preference.
 */
package com.naver.series.data.inducerating.repository

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.repository.inducerating.InduceRatingRepository
import javax.inject.Inject

class InduceRatingRepositoryImpl @Inject constructor(
    private val defaultPreference: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
    private val applicationInfo: ApplicationInfo,
) : InduceRatingRepository {

    override fun getInduceRatingProperties(): InduceRatingProperties {
        // isFullVersion is filled from the tablet check.
        return InduceRatingProperties(
            lastRatingInducedTime = defaultPreference.lastRatingInducedTime,
            isFullVersion = applicationInfo.isTablet,
        )
    }

    /**
     * A dismissal is recorded as the last rating-induced time, which getInduceRatingProperties
     * returns.
     */
    override fun dismissInduceRating() {
        // The value is the service clock's current time in milliseconds.
        defaultPreference.lastRatingInducedTime = serviceClock.getCurrentTimeMillis()
    }
}
