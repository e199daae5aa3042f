/*
 * Returns, once per call, the boolean that the setting repository reports from isAutoPlayEnabled;
 * the @Singleton scope shares one instance across injection points.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class IsViewerStatusBarVisibleUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Unit, Boolean>() {
    override fun execute(parameters: Unit) =
        settingRepository.isAutoPlayEnabled()

}
