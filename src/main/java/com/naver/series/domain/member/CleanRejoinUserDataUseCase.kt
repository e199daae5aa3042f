/*
 * Removes one user's stored data in three suspending steps run one after another: the user's
 * records (limited by userId and baseTime), then the user's preferences, then the downloaded DRM
 * contents.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.download.DRMFileRepository
import com.naver.series.domain.repository.user.UserPreferencesRepository
import com.naver.series.domain.repository.user.UserRecordRepository
import javax.inject.Inject

class CleanRejoinUserDataUseCase @Inject constructor(
    private val userRecordRepository: UserRecordRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val contentsStorageRepository: DRMFileRepository
) : CoroutineUseCase<CleanRejoinUserDataUseCase.Params, Unit>() {

    data class Params(
        val userId: String,
        val baseTime: Long
    )

    /**
     * All steps run in one coroutine, so if an earlier step throws, the later cleanups never run;
     * baseTime is used only by the record cleanup.
     */
    override suspend fun execute(parameters: Params) {
        userRecordRepository.clean(
            parameters.userId,
            parameters.baseTime
        )

        userPreferencesRepository.clearUserPreferences(parameters.userId)

        contentsStorageRepository.deleteContents(parameters.userId)
    }
}
