/*
 * Reports whether the cookie oven tooltip should show by returning the repository's oven-enabled
 * flag, without suspending.
 */
package com.naver.series.domain.oven

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.oven.CookieOvenSettingsRepository
import javax.inject.Inject

class GetCookieOvenTooltipVisibilityUseCase @Inject constructor(
        private val cookieOvenSettingsRepository: CookieOvenSettingsRepository
) : UseCase<Unit, Boolean>() {

    override fun execute(parameters: Unit): Boolean {
        // The tooltip is visible exactly when the oven is enabled.
        return cookieOvenSettingsRepository.isOvenEnabled()
    }
}
