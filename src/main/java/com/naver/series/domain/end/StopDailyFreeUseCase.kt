/*
 * Stops daily free through the repository for the Int passed in, and returns the repository's
 * string.
 */
package com.naver.series.domain.end

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.end.DailyFreeRepository

import javax.inject.Inject

class StopDailyFreeUseCase @Inject constructor(private val repository: DailyFreeRepository) :
    CoroutineUseCase<Int, String?>() {

    /**
     * The declared return type is non-null String, which Kotlin accepts as a subtype of the
     * String? the base class names.
     */
    override suspend fun execute(parameters: Int): String = repository.stopDailyFree(parameters)
}
