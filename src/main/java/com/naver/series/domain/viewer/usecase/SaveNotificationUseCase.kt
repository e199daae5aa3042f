/*
 * Stores one in-app message by passing the Params' notification item to the notification store
 * repository. execute suspends until saving returns, yields nothing and catches nothing, so
 * failures reach the caller.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.message.InAppMessageContent
import com.naver.series.domain.repository.viewer.NotificationStoreRepository
import javax.inject.Inject

class SaveNotificationUseCase @Inject constructor(private val notificationStoreRepository: NotificationStoreRepository)
    : CoroutineUseCase<SaveNotificationUseCase.Params, Unit>() {

    data class Params(val notificationItem: InAppMessageContent)

    override suspend fun execute(parameters: Params) {
        notificationStoreRepository.saveNotification(parameters.notificationItem)
    }
}
