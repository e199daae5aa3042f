/*
 * Hides or unhides a batch of rights contents by id through the repository, choosing the call from
 * Params.hide.
 */
package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.locker.RightContentsRepository
import javax.inject.Inject

class UpdateRightContentsHideStateUseCase @Inject constructor(
    private val rightContentsRepository: RightContentsRepository
) : CoroutineUseCase<UpdateRightContentsHideStateUseCase.Params, Unit>() {

    /**
     * The whole list goes to a single repository call, and an empty list is passed on unchanged.
     */
    override suspend fun execute(parameters: Params) {
        if (parameters.hide) {
            rightContentsRepository.hideRightContents(parameters.contentsList)
        } else {
            rightContentsRepository.unhideRightContents(parameters.contentsList)
        }
    }

    data class Params(
        val contentsList: List<Int>,

        val hide: Boolean
    )
}
