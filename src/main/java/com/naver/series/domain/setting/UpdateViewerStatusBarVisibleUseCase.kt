/*
 * Forwards the given boolean unchanged to the repository's setAutoPlayGuideShown and returns Unit,
 * with no check or inversion.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Inject

class UpdateViewerStatusBarVisibleUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Boolean, Unit>() {

    override fun execute(parameters: Boolean) =
        settingRepository.setAutoPlayGuideShown(parameters)
}
