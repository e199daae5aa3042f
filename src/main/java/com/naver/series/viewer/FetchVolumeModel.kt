/*
 * Loads one volume's model from the legacy service by content id and volume number, suspending on
 * the call and returning the body through bodyOrThrow.
 */
package com.naver.series.viewer

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import retrofit2.awaitResponse

internal suspend fun ViewerSchemeProxyActivity.fetchVolumeModel(contentId: Int, volumeNo: Int): VolumeModelEntity {
    val api = SeriesApiRepository.getLegacyService()
    return api.getVolume(contentId, volumeNo).awaitResponse().bodyOrThrow()
}
