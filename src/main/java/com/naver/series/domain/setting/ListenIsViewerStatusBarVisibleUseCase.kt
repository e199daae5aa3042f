package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ListenIsViewerStatusBarVisibleUseCase(
    private val settingRepository: SettingRepository,
) : UseCase<Unit, Flow<Boolean>>() {
    /**
     * Emits values from the repository's video auto-play setting flow as visibility values.
     */
    override fun execute(parameters: Unit) =
        settingRepository.observeVideoAutoPlaySetting()
}
