/*
 * Converts one ViewerVolumeResponse into the domain ViewerVolume. ViewerVolumesMapper uses it for
 * each neighbouring volume.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ViewerVolumeResponse
import com.naver.series.domain.model.viewer.ViewerVolume
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is used, and it has no dependencies or state.
 */
@Singleton
class ViewerVolumeMapper @Inject constructor() :
    Mapper<ViewerVolumeResponse, ViewerVolume> {
    override fun map(source: ViewerVolumeResponse): ViewerVolume {
        // A null limitLatestVolume becomes false. free and the star-score fields are passed
        // through as received.
        return ViewerVolume(
            contentsNo = source.contentsNo,
            displayVolumeName = source.displayVolumeName,
            subtitle = source.subtitle,
            thumbnailUrl = source.thumbnailUrl,
            volumeNo = source.volumeNo,
            free = source.free,
            limitLatestVolume = source.limitLatestVolume ?: false,
            starScoreAverage = source.starScoreAverage,
            starScoreParticipationCount = source.starScoreParticipationCount,
            joinStarScore = source.joinStarScore
        )
    }
}
