/*
 * Turns a ViewerVolumesResponse holding optional previous, current and next volumes into
 * ViewerVolumes. Each present volume goes through ViewerVolumeMapper.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ViewerVolumesResponse
import com.naver.series.domain.model.viewer.ViewerVolumes
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is used, and it holds only the injected per-volume mapper.
 */
@Singleton
class ViewerVolumesMapper @Inject constructor(
    private val viewerVolumeMapper: ViewerVolumeMapper
) : Mapper<ViewerVolumesResponse, ViewerVolumes> {
    override fun map(source: ViewerVolumesResponse): ViewerVolumes {
        // Each slot is mapped on its own, so a response with only curVolume yields null nextVolume
        // and preVolume.
        return ViewerVolumes(
            nextVolume = source.nextVolume?.let { viewerVolumeMapper.map(it) },
            preVolume = source.preVolume?.let { viewerVolumeMapper.map(it) },
            curVolume = source.curVolume?.let { viewerVolumeMapper.map(it) }
        )
    }
}
