/*
 * Pairs a suspending settings fetch that may return null with a synchronous enabled check.
 */
package com.naver.series.domain.repository.oven

import com.naver.series.domain.model.oven.CookieOvenSettings

interface CookieOvenSettingsRepository {
    suspend fun fetchOvenSettings(): CookieOvenSettings?

    fun isOvenEnabled(): Boolean
}
