/*
 * Builds one impression event and hands it to the viewer impression log repository. It reads the
 * logged-in user ID first, then copies the caller's Parameters into a
 * ControlAirsLog.EnqueueImpression stamped with the current time, and passes that event to the
 * repository's control method. If no user ID can be read, the call fails before any event is built
 * or sent.
 */
package com.naver.series.domain.logging.airs

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.qualifier.ViewerImpressionAirsLogRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.common.DateTimeRepository
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class SendViewerImpressionAirsLogUseCase @Inject constructor(
    @LoggedInUserIDRepository
    private val loggedInUserIDRepository: SingleStateRepository<Unit, String>,
    private val dateTimeRepository: DateTimeRepository,
    @ViewerImpressionAirsLogRepository
    private val commonImpressionAirsLogRepository: SingleStateRepository<ControlAirsLog, Unit>,
) : CoroutineUseCase<SendViewerImpressionAirsLogUseCase.Parameters, Unit>() {
    override suspend fun execute(parameters: Parameters) {
        // firstOrNull takes the flow's first emitted value, or null if the flow ends empty; the
        // elvis then throws IllegalStateException, so nothing is enqueued.
        val userId = loggedInUserIDRepository.listen().firstOrNull()
            ?: error("UserID doesn't exist")
        val event = ControlAirsLog.EnqueueImpression(
            userID = userId,
            sessionID = parameters.sessionID,
            itemID = parameters.itemID,
            itemKey = parameters.itemKey,
            timestamp = dateTimeRepository.currentTime,
            areaCode = parameters.areaCode,
            page = parameters.page,
            byPassData = parameters.byPassData,
            screenSessionId = ""
        )
        commonImpressionAirsLogRepository.control(event)
    }

    /**
     * Each field is copied unchanged into the event; byPassData may be null.
     */
    data class Parameters(
        val sessionID: String,
        val itemID: String,
        val itemKey: String,
        val areaCode: String,
        val page: Int,
        val byPassData: String?,
    )
}
