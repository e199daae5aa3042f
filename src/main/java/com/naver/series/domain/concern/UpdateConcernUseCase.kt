/*
 * Turns concern on or off for contents by matching the sealed Parameters type to the matching
 * repository call and returning that call's String result.
 */
package com.naver.series.domain.concern

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.concern.ConcernRepository
import javax.inject.Inject

class UpdateConcernUseCase @Inject constructor(private val repository: ConcernRepository) : CoroutineUseCase<UpdateConcernUseCase.Parameters, String>() {
    sealed class Parameters { data class Disable(val contentsNo: List<Int>) : Parameters(); data class Enable(val contentsNo: Int) : Parameters() }
    /**
     * The when covers every Parameters subclass, so adding a new subclass will not compile until
     * it gets a branch here.
     */
    protected override suspend fun execute(parameters: Parameters) = when (parameters) {
        is Parameters.Enable -> repository.setConcernOn(contentsNo = parameters.contentsNo)
        is Parameters.Disable -> repository.setConcernOff(contentsNoList = parameters.contentsNo)
    }
}
