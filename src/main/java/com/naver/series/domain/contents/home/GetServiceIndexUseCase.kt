package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import javax.inject.Inject

/**
 * Where a volume stands in the work's volume list (its service index). A volume the server does
 * not place, or a non-numeric index, fails the call.
 */
class GetServiceIndexUseCase @Inject constructor(
    private val repository: ContentsHomeRepository
) : CoroutineUseCase<GetServiceIndexUseCase.Parameters, Int>() {

    data class Parameters(val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Parameters): Int =
        requireNotNull(repository.getServiceIndex(parameters.contentsNo, parameters.volumeNo)) {
            "no service index for ${parameters.contentsNo}/${parameters.volumeNo}"
        }.toInt()
}
