/*
 * Returns the repository's auto-play-enabled flow unchanged; nothing is filtered or deduplicated
 * here, so repeated equal values reach collectors whenever the repository emits them.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@Singleton
class ListenMobileDataAlertSettingUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
) : UseCase<Unit, Flow<Boolean>>() {
    override fun execute(parameters: Unit): Flow<Boolean> =
        settingRepository.observeAutoPlayEnabled()
}
