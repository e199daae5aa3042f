/*
 * Passes the repository's status-bar visibility flow through without transforming it; the
 * @Singleton scope shares one instance, but each execute call asks the repository again rather
 * than caching a flow.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@Singleton
class ListenIsViewerStatusBarVisibleUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Unit, Flow<Boolean>>() {
    /**
     * Emits the stored viewer status bar visibility and each later change.
     */
    override fun execute(parameters: Unit) =
        settingRepository.listenShowViewerStatusBar()
}
