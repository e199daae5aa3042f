package com.naver.series.freebox.hourlyfree

import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.model.notification.PushSettings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The Boolean is the on/off choice, written only as hourlyFreePush; runs on Dispatchers.IO.
 */
class HourlyFreePushSettingUseCase @Inject constructor(private val repository: PushSettingRepository) : UseCase<Boolean, Unit>(Dispatchers.IO) {
    override suspend fun execute(parameters: Boolean) {
        repository.updatePushSettings(
            PushSettings(hourlyFreePush = parameters)
        )
    }
}
