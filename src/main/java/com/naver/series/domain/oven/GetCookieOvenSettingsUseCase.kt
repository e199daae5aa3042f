/*
 * Fetches the cookie oven settings from the repository and returns them as they are, so callers
 * must handle a null settings value.
 */
package com.naver.series.domain.oven

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.oven.CookieOvenSettings
import com.naver.series.domain.repository.oven.CookieOvenSettingsRepository
import javax.inject.Inject

class GetCookieOvenSettingsUseCase @Inject constructor(
        private val cookieOvenSettingsRepository: CookieOvenSettingsRepository
) : CoroutineUseCase<Unit, CookieOvenSettings?>() {

    override suspend fun execute(parameters: Unit): CookieOvenSettings? {

        // The call suspends inside the coroutine use case, and the nullable result is not
        // defaulted.
        val data: CookieOvenSettings? = cookieOvenSettingsRepository.fetchOvenSettings()
        return data
    }
}
