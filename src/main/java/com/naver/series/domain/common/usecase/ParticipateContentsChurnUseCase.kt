/*
 * Forwards a contents churn participation, made of a select type and a contents number, to
 * HomeAirsRepository and returns its participation result unchanged, with no logic of its own.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.home.ContentsChurnParticipate
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.repository.home.HomeAirsRepository
import javax.inject.Inject

class ParticipateContentsChurnUseCase @Inject constructor(
    private val homeAirsRepository: HomeAirsRepository,
) : CoroutineUseCase<ParticipateContentsChurnUseCase.Parameters, ContentsChurnParticipate>() {

    override suspend fun execute(
        parameters: Parameters
    ): ContentsChurnParticipate =
        homeAirsRepository.participateContentsChurn(parameters.selectType, parameters.contentsNo)

    /**
     * Both inputs travel together here because the base use case's execute takes a single
     * parameters object.
     */
    data class Parameters(
        val selectType: ContentsChurn.SelectType,
        val contentsNo: Int
    )
}
