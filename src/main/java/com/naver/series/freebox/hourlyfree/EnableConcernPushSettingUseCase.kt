package com.naver.series.freebox.hourlyfree

import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.model.notification.PushSettings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The Unit parameter carries nothing. Dispatchers.IO is handed to UseCase for the settings update.
 */
class EnableConcernPushSettingUseCase @Inject constructor(
    private val repository: PushSettingRepository
) : UseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit) {
        // Only the first setting is turned on; the rest keep their defaults
        repository.updatePushSettings(PushSettings(true))
    }
}
