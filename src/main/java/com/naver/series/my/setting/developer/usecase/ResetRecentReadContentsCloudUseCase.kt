/*
 * Calls SeriesApiService.deleteLatestWithdraw for one user. The given userID is wrapped in a
 * single-item list, because that call takes a list.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.network.service.SeriesApiService
import javax.inject.Inject

class ResetRecentReadContentsCloudUseCase @Inject constructor(
    private val service: SeriesApiService,
) : CoroutineUseCase<String, Unit>() {
    override suspend fun execute(userID: String) {
        service.deleteLatestWithdraw(listOf(userID))
    }
}
