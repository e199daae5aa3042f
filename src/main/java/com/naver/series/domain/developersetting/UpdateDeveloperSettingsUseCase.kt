/*
 * Forwards one UpdateDeveloperSettings command to the repository's handle from a suspending
 * execute. Any change it causes is observed through the state flow that
 * ListenDeveloperSettingsUseCase returns.
 */
package com.naver.series.domain.developersetting

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.DeveloperSettingRepository

class UpdateDeveloperSettingsUseCase @Inject constructor(@DeveloperSettingRepository private val developerSettingRepository: SingleStateRepository<UpdateDeveloperSettings, DeveloperSettings>) : CoroutineUseCase<UpdateDeveloperSettings, Unit>() {
    override suspend fun execute(parameters: UpdateDeveloperSettings) {
        // Nothing is returned here, so callers that need the new settings must collect that flow.
        developerSettingRepository.handle(parameters)
    }
}
