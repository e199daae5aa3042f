/*
 * Asks the remote API to delete the latest-contents record for one user, wrapping the single ID in
 * a one-element list.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class ResetRecentOpenContentsCloudUseCase @Inject constructor(
    private val service: LegacySeriesApiService
) : CoroutineUseCase<String, Unit>() {
    override suspend fun execute(userID: String) {
        service.deleteContentsLatest(listOf(userID))
    }
}
