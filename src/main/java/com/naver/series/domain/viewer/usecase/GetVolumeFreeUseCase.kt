package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.ViewerStarterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetVolumeFreeUseCase @Inject constructor(
    private val repository: ViewerStarterRepository
) : CoroutineUseCase<GetVolumeFreeUseCase.Params, Boolean>() {
    data class Params(val contentsNo: Int, val volumeNo: Int)

    /**
     * The result is whatever getVolumeFree reports for this volume, and the call runs on the
     * IO dispatcher.
     */
    override suspend fun execute(params: Params): Boolean = withContext(Dispatchers.IO) {
        return@withContext repository.getVolumeFree(
            params.contentsNo,
            params.volumeNo
        )
    }
}
