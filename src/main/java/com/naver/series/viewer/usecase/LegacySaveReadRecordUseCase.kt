/*
 * Saves a read record for the given viewer data, stamped with the time from ServerTimeManager.
 */
package com.naver.series.viewer.usecase

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.exception.AuthException
import com.naver.series.recommend.OldRecentReadContentsRepository
import com.naver.series.viewer.model.ViewerData
import javax.inject.Inject

class LegacySaveReadRecordUseCase @Inject constructor(
    private val oldRecentReadContentsRepository: OldRecentReadContentsRepository,
    private val serverTimeManager: ServerTimeManager
) : CoroutineUseCase<LegacySaveReadRecordUseCase.Parameters, Unit>() {

    data class Parameters(val page: String, val lastPage: Boolean, val viewerData: ViewerData)

    @Throws(AuthException::class)
    override suspend fun execute(parameters: Parameters) {
        /**
         * The time is read first and passed as an argument; if getServerTime throws, the save
         * never runs.
         */
        val serverTime = serverTimeManager.getServerTime()
        oldRecentReadContentsRepository.saveReadRecord(parameters.viewerData, serverTime)
    }
}
