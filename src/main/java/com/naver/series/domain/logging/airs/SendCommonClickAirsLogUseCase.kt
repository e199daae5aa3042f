/*
 * Builds a click log entry from the caller's parameters plus the logged-in user ID and the current
 * time, then hands it to the click-log repository through control. The user ID is the first value
 * emitted by the user-ID repository's listen flow, so nothing is sent until that lookup succeeds.
 */
package com.naver.series.domain.logging.airs

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.CommonClickAirsLogRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.common.DateTimeRepository
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class SendCommonClickAirsLogUseCase @Inject constructor(
    @LoggedInUserIDRepository
    private val loggedInUserIDRepository: SingleStateRepository<Unit, String>,
    private val dateTimeRepository: DateTimeRepository,
    @CommonClickAirsLogRepository
    private val commonClickAirsLogRepository: SingleStateRepository<ControlAirsLog.SendClick, Unit>
) : CoroutineUseCase<SendCommonClickAirsLogUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        // If the flow completes without emitting, firstOrNull gives null and execution stops with
        // IllegalStateException before any log is built.
        val userID = loggedInUserIDRepository.listen().firstOrNull() ?: throw IllegalStateException("UserID doesn't exist")

        // Arguments are positional, so their order must match SendClick's constructor; a null page
        // is recorded as 1, e.g. page = null logs page 1.
        val click = ControlAirsLog.SendClick(
            userID,
            parameters.sessionID,
            parameters.itemID,
            parameters.itemKey,
            dateTimeRepository.currentTime,
            parameters.areaCode,
            parameters.page ?: 1,
            parameters.byPassData,
            parameters.rank
        )

        commonClickAirsLogRepository.control(click)
    }

    /**
     * Caller-supplied fields for one click; page may be null but must be passed explicitly here.
     */
    data class Parameters(
        val sessionID: String,
        val itemID: String,
        val itemKey: String,
        val areaCode: String,
        val page: Int?,
        val byPassData: String,
        val rank: String
    )
}
