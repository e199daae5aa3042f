package com.naver.series.domain.freebox.hourlyfree

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.repository.push.PushSettingRepository
import javax.inject.Inject

class UpdateHourlyFreePushSettingUseCase @Inject constructor(private val repository: PushSettingRepository) : CoroutineUseCase<Boolean, Unit>() {
    /**
     * The Boolean is the wanted hourly-free push state and is sent as given.
     */
    override suspend fun execute(parameters: Boolean) {
        // Only the hourly-free push flag is set; all other settings keep their defaults
        repository.updatePushSettings(PushSettings(hourlyFreePush = parameters))
    }
}
