/*
 * Deletes all stored old recent-open contents for the given string by handing it straight to the
 * repository's deleteAll, run as a suspending use case.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.recommend.OldRecentOpenContentsRepository
import javax.inject.Inject

class DeleteAllOldRecentOpenContentsUseCase @Inject constructor(
    private val repository: OldRecentOpenContentsRepository
) : CoroutineUseCase<String, Unit>() {
    override suspend fun execute(parameters: String) {
        repository.deleteAll(parameters)
    }
}
