/*
 * Unregisters a user's push token for a device through the push token repository. The call carries
 * the platform type from the first emitted application build properties. Unlike registration, it
 * catches no exceptions and does not update stored push preferences, so any failure reaches the
 * caller.
 */
package com.naver.series.domain.push

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.common.model.BuildProperties
import com.naver.series.domain.repository.push.PushTokenRepository

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository

class UnregisterPushTokenUseCase @Inject constructor(
    @ApplicationPropertiesRepository private val appPropertiesRepository: SingleStateRepository<Any, BuildProperties>,
    private val pushTokenRepository: PushTokenRepository
) : CoroutineUseCase<UnregisterPushTokenUseCase.Parameters, Unit>() {

    /**
     * userId, deviceId and token are passed through unchanged, in that order, ahead of the
     * platform type.
     */
    data class Parameters(val userId: String, val deviceId: String, val token: String)

    override suspend fun execute(parameters: Parameters) {
        with(parameters) {
            pushTokenRepository.unregisterPushToken(
                userId,
                deviceId,
                token,
                appPropertiesRepository.state.first().platformType
            )
        }
    }
}
