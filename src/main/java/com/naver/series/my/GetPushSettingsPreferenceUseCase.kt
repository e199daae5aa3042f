/*
 * Returns the push settings preference held by PushSettingRepository. It takes no input and runs
 * synchronously, not as a suspend call.
 */
package com.naver.series.my

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.alarm.PushSettingRepository
import com.naver.series.domain.model.notification.PushSettings
import javax.inject.Inject

class GetPushSettingsPreferenceUseCase @Inject constructor(
    private val pushSettingRepository: PushSettingRepository
) : UseCase<Unit, PushSettings>() {
    override fun execute(parameters: Unit): PushSettings = pushSettingRepository.pushSettingsPreference
}
