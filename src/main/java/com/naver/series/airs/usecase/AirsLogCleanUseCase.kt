/*
 * Cleans stored logs for the current user. It reads the id from SLoginManager and passes it to the
 * repository. It is a Unit UseCase built with Dispatchers.IO.
 */
package com.naver.series.airs.usecase

import com.naver.series.airs.AirsLogRepository
import com.naver.series.auth.SLoginManager
import com.naver.series.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AirsLogCleanUseCase @Inject constructor(
    private val repo: AirsLogRepository
) : UseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit) {
        // The id is read on every call, not at construction, so a login change between calls is
        // picked up.
        val currentUserId = SLoginManager.getUserIdOrEmptyString()
        repo.cleanLogs(currentUserId)
    }
}
