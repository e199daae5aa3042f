/*
 * Hands callers the repository's stream of VideoAutoPlaySetting values with no mapping or defaults
 * added, so which values are emitted and when depends entirely on the setting repository.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@Singleton
class ListenVideoAutoPlaySettingUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Unit, Flow<VideoAutoPlaySetting>>() {
    override fun execute(parameters: Unit): Flow<VideoAutoPlaySetting> =
        settingRepository.listenVideoAutoPlaySetting()
}
