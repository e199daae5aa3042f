/*
 * Builds an impression log entry from the caller's parameters, the logged-in user ID and the
 * current time, and passes it to the impression-log repository through control. Unlike the click
 * use case, the entry carries a screen session ID instead of a rank. The repository accepts any
 * ControlAirsLog, and this class sends it an EnqueueImpression.
 */
package com.naver.series.domain.logging.airs

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.CommonImpressionAirsLogRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.common.DateTimeRepository
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class SendCommonImpressionAirsLogUseCase @Inject constructor(
    @LoggedInUserIDRepository
    private val loggedInUserIDRepository: SingleStateRepository<Unit, String>,
    private val dateTimeRepository: DateTimeRepository,
    @CommonImpressionAirsLogRepository
    private val commonImpressionAirsLogRepository: SingleStateRepository<ControlAirsLog, Unit>
) : CoroutineUseCase<SendCommonImpressionAirsLogUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        // An ID flow that completes without emitting makes firstOrNull return null, which throws
        // IllegalStateException, so no impression is sent without a user.
        val userID = loggedInUserIDRepository.listen().firstOrNull() ?: throw IllegalStateException("UserID doesn't exist")

        // Positional arguments must follow EnqueueImpression's constructor order; a missing page
        // becomes 1.
        val impression = ControlAirsLog.EnqueueImpression(
            userID,
            parameters.sessionID,
            parameters.itemID,
            parameters.itemKey,
            dateTimeRepository.currentTime,
            parameters.areaCode,
            parameters.page ?: 1,
            parameters.byPassData,
            parameters.screenSessionID
        )

        commonImpressionAirsLogRepository.control(impression)
    }

    /**
     * page defaults to null, so callers may omit it and the logged entry then shows page 1.
     */
    data class Parameters(
        val sessionID: String,
        val itemID: String,
        val itemKey: String,
        val areaCode: String,
        val page: Int? = null,
        val byPassData: String,
        val screenSessionID: String
    )
}
