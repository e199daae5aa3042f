/*
 * Puts the developer settings repository into the singleton Hilt graph, so callers asking for the
 * qualified SingleStateRepository get the one DeveloperSettingsRepository instance.
 */
package com.naver.series.data.developersetting

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.architecture.qualifier.DeveloperSettingRepository
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import dagger.Binds

/**
 * Hilt module in the singleton component; binds the developer settings repository under @DeveloperSettingRepository.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DIModule {
    @Binds
    @DeveloperSettingRepository
    abstract fun bindDeveloperSettingsRepository(
        impl: DeveloperSettingsRepository
    ): SingleStateRepository<UpdateDeveloperSettings, DeveloperSettings>
}
