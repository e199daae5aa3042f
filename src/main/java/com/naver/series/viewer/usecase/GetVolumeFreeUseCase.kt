/*
 * Asks the viewer starter repository whether one volume of a contents item is free, with
 * Dispatchers.IO handed to the UseCase base.
 */
package com.naver.series.viewer.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.viewer.starter.ViewerStarterRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetVolumeFreeUseCase @Inject constructor(
    private val viewerStarterRepository: ViewerStarterRepository,
) : UseCase<GetVolumeFreeUseCase.Params, Boolean>(Dispatchers.IO) {
    data class Params(val contentsNo: Int, val volumeNo: Int)
    /**
     * The repository's Boolean is returned unchanged.
     */
    override suspend fun execute(parameters: Params): Boolean =
        viewerStarterRepository.getVolumeFree(parameters.contentsNo, parameters.volumeNo)
}
