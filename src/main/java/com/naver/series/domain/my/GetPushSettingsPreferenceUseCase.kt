/*
 * Returns the push settings the repository holds, as a use case that takes no input and answers
 * synchronously.
 */
package com.naver.series.domain.my

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.repository.push.PushSettingRepository
import kotlin.Unit
import javax.inject.Inject

class GetPushSettingsPreferenceUseCase @Inject constructor(private val pushSettingRepository: PushSettingRepository) :
    UseCase<Unit, PushSettings>() {
    override fun execute(parameters: Unit): PushSettings {
        // The repository property is read on each call, so the result matches its value at that
        // moment.
        return pushSettingRepository.pushSettings
    }
}
