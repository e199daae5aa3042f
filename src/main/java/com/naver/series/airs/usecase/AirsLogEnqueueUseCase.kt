/*
 * Queues one AirsLog through the repository's enqueueImpLog. It is a UseCase built with
 * Dispatchers.IO that returns Unit.
 */
package com.naver.series.airs.usecase

import com.naver.series.airs.AirsLogRepository
import com.naver.series.common.usecase.UseCase
import com.naver.series.data.model.airs.AirsLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AirsLogEnqueueUseCase @Inject constructor(
    private val repo: AirsLogRepository,
) : UseCase<AirsLog, Unit>(Dispatchers.IO) {

    /**
     * The log is forwarded unchanged, and nothing from the repository call is returned.
     */
    override suspend fun execute(parameters: AirsLog) {
        repo.enqueueImpLog(parameters)
    }
}
