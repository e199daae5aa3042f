/*
 * Stops daily free for a contents number through the daily free repository. Its nullable String
 * result is returned unchanged, so a null reaches the caller as is.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.contentshome.DailyFreeRepository
import javax.inject.Inject

class StopDailyFreeUseCase @Inject constructor(private val repository: DailyFreeRepository) : CoroutineUseCase<Int, String?>() {

    override suspend fun execute(parameters: Int): String? {
        return repository.stopDailyFree(parameters)
    }
}
