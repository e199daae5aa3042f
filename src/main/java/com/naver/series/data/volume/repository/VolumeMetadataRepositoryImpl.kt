/*
 * Fetches one volume's metadata from the API by content and volume number and maps the response
 * body into a domain Volume.
 */
package com.naver.series.data.volume.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.repository.volume.VolumeMetadataRepository
import javax.inject.Inject

class VolumeMetadataRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val volumeModelMapper: VolumeModelMapper,
) : VolumeMetadataRepository {
    override suspend fun getVolumeMetadata(contentsNo: Int, volumeNo: Int): Volume {
        // bodyOrThrow throws on a failed response, so a Volume is only built from a returned
        // body.
        val response = seriesApiService.getVolume(contentsNo, volumeNo).bodyOrThrow()

        // Wrapping the body in Source.API tells the mapper that the data came from an API
        // response.
        return volumeModelMapper.map(VolumeModelMapper.Source.API(response))
    }
}
