/*
 * Saves the chosen VideoAutoPlaySetting by handing it straight to the setting repository, which
 * ListenVideoAutoPlaySettingUseCase also reads from; no checks are made here.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Inject

class UpdateVideoAutoPlaySettingUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<VideoAutoPlaySetting, Unit>() {
    override fun execute(parameters: VideoAutoPlaySetting) =
        settingRepository.setVideoAutoPlaySetting(parameters)
}
