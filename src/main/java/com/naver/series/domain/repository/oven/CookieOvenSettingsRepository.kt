package com.naver.series.domain.repository.oven

interface CookieOvenSettingsRepository {
    val isOvenEnabled: Boolean

    /**
     * A success may still hold null, so a missing setting must be handled apart from a failure.
     */
    suspend fun fetchOvenSettings(): Result<Boolean?>
}
