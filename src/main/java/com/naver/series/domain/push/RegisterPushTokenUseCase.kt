/*
 * Registers a device's push token through the push token repository, then saves the PushInfo it
 * returns into the push shared preferences. The platform type sent with the token is taken from
 * the first value of the application build-properties state. Any exception from these steps is
 * logged as a warning and not rethrown, so callers cannot see whether registration failed.
 */
package com.naver.series.domain.push

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.common.model.BuildProperties
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.repository.push.PushTokenRepository

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository

class RegisterPushTokenUseCase @Inject constructor(
    @ApplicationPropertiesRepository private val appPropertiesRepository: SingleStateRepository<Any, BuildProperties>,
    private val pushTokenRepository: PushTokenRepository,
    private val pushSettingRepository: PushSettingRepository,
    private val logger: Logger
) : CoroutineUseCase<RegisterPushTokenUseCase.Parameters, Unit>() {

    data class Parameters(val deviceId: String, val token: String)

    override suspend fun execute(parameters: Parameters) {
        try {
            val newPushInfo: PushInfo = with(parameters) {
                // state.first() suspends until the properties state has a value, then only its
                // platform type is used.
                pushTokenRepository.registerPushToken(
                    deviceId,
                    token,
                    appPropertiesRepository.state.first().platformType
                )
            }
            // This runs only after registration returns, so a throwing register call leaves stored
            // preferences untouched.
            pushSettingRepository.updatePushSharedPreferences(newPushInfo)
        } catch (exception: Exception) {
            logger.logWarningException(exception)
        }
    }
}
