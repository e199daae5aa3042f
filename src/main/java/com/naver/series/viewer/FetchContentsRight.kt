/*
 * Requests rights for one volume of a content from the legacy service, sending this device's id.
 */
package com.naver.series.viewer

import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.network.right.ContentsRightResponse
import retrofit2.Response
import retrofit2.awaitResponse

internal suspend fun ViewerSchemeProxyActivity.fetchContentsRight(
    contentId: Int, volumeNo: Int
): Response<ContentsRightResponse> {
    val api = SeriesApiRepository.getLegacyService()
    // The raw Response is returned without bodyOrThrow, so callers must check its status and body
    // themselves.
    return api.getContentsRight(
        contentId, volumeNo, deviceIDProvider.getDeviceID()
    ).awaitResponse()
}
