package com.naver.series.domain.developersetting

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import kotlinx.coroutines.flow.Flow

/**
 * The repository's flow is returned unchanged, with no mapping, filtering or deduplication added
 * here.
 */
class ListenDeveloperSettingsUseCase(private val developerSettingRepository: SingleStateRepository<UpdateDeveloperSettings, DeveloperSettings>) : UseCase<Unit, Flow<DeveloperSettings>>() {
    override fun execute(parameters: Unit): Flow<DeveloperSettings> {
        return developerSettingRepository.state
    }
}
