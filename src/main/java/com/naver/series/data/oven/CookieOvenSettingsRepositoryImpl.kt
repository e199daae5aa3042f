/*
 * Fetches cookie oven settings with a one-minute in-memory cache, saving each server response to
 * preferences and falling back to the stored copy when the request throws. Both the success and
 * failure paths record the fetch time. isOvenEnabled reads only the visibility preference.
 */
package com.naver.series.data.oven

import android.os.SystemClock

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.oven.CookieOvenSettingsMapper
import com.naver.series.domain.model.oven.CookieOvenSettings
import com.naver.series.domain.repository.oven.CookieOvenSettingsRepository

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class CookieOvenSettingsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val seriesPreference: DefaultSharedPreference,
    private val cookieOvenSettingsMapper: CookieOvenSettingsMapper,
) :
    CookieOvenSettingsRepository {
    private var cachedSettings: CookieOvenSettings? = null
    private var lastFetchTime: Long = 0L

    companion object {
        /**
         * 1 * 1000 * 60 = 60,000 ms.
         */
        private const val SETTINGS_CACHE_EXPIRE_TIME_MILLS = 1 * 1000 * 60L
    }

    override suspend fun fetchOvenSettings(): CookieOvenSettings? {
        // elapsedRealtime keeps counting while the device sleeps and is unaffected by wall-clock
        // changes.
        val now = SystemClock.elapsedRealtime()
        val isExpired = (now - lastFetchTime) > SETTINGS_CACHE_EXPIRE_TIME_MILLS
        val cachedSettings = cachedSettings
        // A null cache always triggers a fetch, even within the minute.
        if (cachedSettings != null && !isExpired) return cachedSettings

        return try {
            // The raw response is stored before mapping, so it stays in preferences even when the
            // mapper returns null and nothing is cached.
            seriesApiService.getCookieOvenSettings().bodyOrThrow().also {
                seriesPreference.setCookieOvenSettings(it)
            }.run(cookieOvenSettingsMapper::map)?.also {
                this.cachedSettings = it
                lastFetchTime = now
            }
        } catch (e: Exception) {
            // Fall back to the last settings stored in preferences
            cookieOvenSettingsMapper.map(seriesPreference.getCookieOvenSettingsLiveData().value).also {
                // A fallback result is also cached with the current time, so after a failure the
                // next request waits up to a minute.
                this.cachedSettings = it
                lastFetchTime = now
            }
        }
    }

    override fun isOvenEnabled(): Boolean {
        // A missing preference value counts as disabled.
        return seriesPreference.getCookieOvenVisibilityLiveData().value ?: false
    }
}
