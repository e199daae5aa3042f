/*
 * Fetches a page of volumes from the server, checking connectivity first and failing fast with
 * NetworkStateError when offline. When online, it calls the suspending API with the order and
 * filter sent as their enum names. It then unwraps the reply through getApiResultOrThrow and
 * returns only its volumes list.
 */
package com.naver.series.end.repository

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.state.NetworkStateChecker
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.VolumesFilter
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class RemoteEndVolumeRepositoryImpl @Inject constructor(
    private val seriesApi: LegacySeriesApiService,
    private val networkStateChecker: NetworkStateChecker
) : RemoteEndVolumeRepository {

    override suspend fun getVolumeList(
        contentsNo: Int,
        offset: Int,
        limit: Int,
        order: VolumeOrder,
        filter: VolumesFilter
    ): List<VolumeModelVO> {
        // Because this check runs before any request, offline callers get NetworkStateError
        // instead of a network exception.
        if (networkStateChecker.isOffline) {
            throw RemoteEndVolumeRepository.NetworkStateError()
        }

        // Both enums are sent by their constant names, so renaming a constant changes the request
        // the server receives.
        return seriesApi.getVolumeListSuspend(
            contentsNo,
            offset,
            limit,
            order.name,
            filter.name
        )
            .getApiResultOrThrow<VolumeListResponse>()
            .volumes
    }

}
