/*
 * Flushes the viewer impression log for the current user by reading the logged-in user ID once and
 * passing it in a flush command. The ID read must succeed before the command is sent.
 */
package com.naver.series.domain.logging.airs

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository
import com.naver.series.core.architecture.qualifier.ViewerImpressionAirsLogRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class FlushViewerImpressionAirsLogUseCase @Inject constructor(
    @LoggedInUserIDRepository
    private val loggedInUserIDRepository: SingleStateRepository<Unit, String>,
    @ViewerImpressionAirsLogRepository
    private val viewerImpressionAirsLogRepository: SingleStateRepository<ControlAirsLog, Unit>
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // firstOrNull returns null only if the flow completes without emitting; error then throws
        // IllegalStateException, so no flush is sent.
        val userId = loggedInUserIDRepository.listen().firstOrNull() ?: error("UserID doesn't exist")
        viewerImpressionAirsLogRepository.control(ControlAirsLog.FlushImpression(userId))
    }
}
