/*
 * Returns the current developer settings snapshot when invoked; the call is synchronous and reads
 * straight through the repository.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.my.setting.developer.model.DeveloperSettings
import com.naver.series.my.setting.developer.repository.DeveloperSettingsRepository
import javax.inject.Inject

class GetDeveloperSettingsUseCase @Inject constructor(
    private val repository: DeveloperSettingsRepository
) {
    operator fun invoke(): DeveloperSettings {
        return repository.getSettings()
    }
}
