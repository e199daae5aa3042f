/*
 * Hands a single AirsLog to the repository's impLog. The class is a UseCase built with
 * Dispatchers.IO that takes that log and returns nothing.
 */
package com.naver.series.airs.memory.usecase

import com.naver.series.airs.memory.AirsLogMemoryRepository
import com.naver.series.common.usecase.UseCase
import com.naver.series.data.model.airs.AirsLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AirsLogMemoryEnqueueUseCase @Inject constructor(
    private val repo: AirsLogMemoryRepository,
) : UseCase<AirsLog, Unit>(Dispatchers.IO) {

    /**
     * The log object is passed through as is, with no checks or copying here.
     */
    override suspend fun execute(parameters: AirsLog) {
        repo.impLog(parameters)
    }
}
