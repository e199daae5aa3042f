/*
 * Sends the given push settings to PushSettingRepository and returns the resulting push
 * information.
 */
package com.naver.series.domain.alarm

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushSettingRepository
import javax.inject.Inject

class UpdatePushSettingUseCase @Inject constructor(
    private val pushSettingRepository: PushSettingRepository,
) : CoroutineUseCase<PushSettings, PushInfo?>() {
    override suspend fun execute(parameters: PushSettings): PushInfo? {
        // Passes the settings through untouched, so validation, if any, happens inside the
        // repository; a null result is returned as is.
        return pushSettingRepository.updatePushSettings(parameters)
    }
}
