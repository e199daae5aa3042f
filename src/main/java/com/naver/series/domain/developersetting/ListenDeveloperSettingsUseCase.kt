/*
 * Exposes the developer settings as a stream for callers that want to observe them. execute
 * ignores its Unit parameter and returns the state flow of the SingleStateRepository injected
 * under the DeveloperSettingRepository qualifier. UpdateDeveloperSettingsUseCase writes through a
 * binding with the same qualifier and type.
 */
package com.naver.series.domain.developersetting

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.DeveloperSettingRepository

class ListenDeveloperSettingsUseCase @Inject constructor(@DeveloperSettingRepository private val developerSettingRepository: SingleStateRepository<UpdateDeveloperSettings, DeveloperSettings>) : UseCase<Unit, Flow<DeveloperSettings>>() {
    override fun execute(parameters: Unit): Flow<DeveloperSettings> {
        // The flow is handed back as-is, so each collector sees whatever the repository emits.
        return developerSettingRepository.state
    }
}
