/*
 * Joins a contents download mission for one volume by handing the Parameter's two numbers to the
 * mission repository and suspending until it returns a ContentsDownloadMissionResult. Nothing here
 * checks the input or catches errors, so any repository failure propagates out of execute.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.domain.repository.viewer.ContentsDownloadMissionRepository
import javax.inject.Inject

class ParticipateContentsPassMissionUseCase @Inject constructor(
    private val contentsDownloadMissionRepository: ContentsDownloadMissionRepository
) : CoroutineUseCase<ParticipateContentsPassMissionUseCase.Parameter, ContentsDownloadMissionResult>() {

    /**
     * Both numbers are plain Ints, taken as given with no range check.
     */
    data class Parameter(
        val contentsNo: Int,
        val volumeNo: Int
    )

    /**
     * Arguments go to participateMission by position, contentsNo first and volumeNo second,
     * so the order must match its parameters.
     */
    override suspend fun execute(parameters: Parameter): ContentsDownloadMissionResult {
        return contentsDownloadMissionRepository.participateMission(parameters.contentsNo, parameters.volumeNo)
    }
}
