/*
 * Records the given star-score footprint and classifies the caller as a normal user or an abuse
 * suspect by how many footprints the repository returns for a one-minute window. On a suspect
 * result the repository's footprints are cleared, and those footprints are carried in the result.
 */
package com.naver.series.domain.rating

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.rating.StarScoreAbusingCheck
import com.naver.series.domain.model.rating.StarScoreFootprint
import com.naver.series.domain.repository.rating.StarScoreFootprintRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 *  최근 1분 안의 별점 기록이 4개를 넘으면 AbusingSuspect를, 아니면 NormalUser를 반환한다.
 */

class CheckStarScoreAbuserUseCase @Inject constructor(
    private val starScoreFootprintRepository: StarScoreFootprintRepository,
) : CoroutineUseCase<StarScoreFootprint, StarScoreAbusingCheck>() {

    override suspend fun execute(parameters: StarScoreFootprint): StarScoreAbusingCheck {
        // The window is passed in milliseconds (60000), and the size of the returned collection
        // decides the outcome.
        val starScoreFootprints = starScoreFootprintRepository.addFootprint(
            parameters,
            TimeUnit.MINUTES.toMillis(1L)
        )

        // Four or fewer is normal, so the fifth returned footprint is the first to flag a suspect.
        if (starScoreFootprints.size <= 4) {
            return StarScoreAbusingCheck.NormalUser
        }

        // Clearing runs only on the suspect branch, after the footprints were read.
        starScoreFootprintRepository.clear()

        return StarScoreAbusingCheck.AbusingSuspect(starScoreFootprints)
    }
}
