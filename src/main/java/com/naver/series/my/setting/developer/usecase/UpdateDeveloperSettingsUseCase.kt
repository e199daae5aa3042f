/*
 * Applies a batch of developer config updates through the repository in the order given.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.my.setting.developer.model.DeveloperConfigUpdate
import com.naver.series.my.setting.developer.repository.DeveloperSettingsRepository
import javax.inject.Inject

class UpdateDeveloperSettingsUseCase @Inject constructor(
    private val repository: DeveloperSettingsRepository
) {
    operator fun invoke(newConfigs: List<DeveloperConfigUpdate>) {
        // The snapshot returned by the repository is dropped, so callers must read the settings
        // separately.
        repository.updateSettings(newConfigs)
    }
}
