/*
 * Writes the given boolean through the repository's setAutoPlayEnabled and returns Unit; it has no
 * singleton scope, so each injection may get a new instance.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Inject

class UpdateMobileDataAlertSettingUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Boolean, Unit>() {
    override fun execute(parameters: Boolean) =
        settingRepository.setAutoPlayEnabled(parameters)
}
