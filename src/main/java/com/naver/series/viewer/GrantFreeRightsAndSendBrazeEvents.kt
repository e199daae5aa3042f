/*
 * Asks the legacy service to grant free rights for one volume, sending the device id, then unwraps
 * the body with bodyOrThrow.
 */
package com.naver.series.viewer

import com.naver.series.common.ui.extension.sendBrazeCustomEventResponses
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.network.shared.contents.RightsResponse
import retrofit2.awaitResponse

internal suspend fun ViewerSchemeProxyActivity.grantFreeRightsAndSendBrazeEvents(
    contentId: Int,
    volumeNo: Int
) {
    val api = SeriesApiRepository.getLegacyService()
    val response = api.grantFreeRights(
        contentId,
        volumeNo,
        deviceIDProvider.getDeviceID()
    ).awaitResponse()
    val rightsResponse: RightsResponse = response.bodyOrThrow()
    // A null event list sends nothing; otherwise every event in it goes to
    // sendBrazeCustomEventResponses.
    rightsResponse.brazeEventList?.let {
        sendBrazeCustomEventResponses(it)
    }
}
