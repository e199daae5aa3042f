/*
 * Picks the volume a work's end page lands on and emits it as a VolumeSelector, or null when no
 * candidate exists. It draws on the response's last-read data, a volume collection from
 * insertEndContentsUseCase and the response's first volume.
 */
package com.naver.series.end

import androidx.lifecycle.LiveDataScope
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.model.EndContentsResponse
import core.ApiResultUtils
import selector.VolumeSelector

private suspend fun EndViewModel.LandingVolumeLoader(endContents: EndContentsResponse, scope: LiveDataScope<VolumeSelector?>) {
    val serviceType = ServiceType.fromValue(endContents.contents.serviceType)
    // True whenever lastRead exists, even if its landing volume is null, so the later branches can
    // still report a last read.
    val previousVolume = endContents.lastRead != null

    val landingVolume = endContents.lastRead?.lastReadLandingVolume
    // Runs on every call, even when a landing volume wins; a failed result becomes null and falls
    // through to firstVolume.
    val volumeCollection = ApiResultUtils.getDataOrNull(insertEndContentsUseCase.execute(endContents.contents.contentsNo))
    val firstVolumeSummary = volumeCollection?.summary
    val firstVolume = endContents.firstVolume

    // Prefer the last read landing volume, then the collection summary, then the first volume
    scope.emit(
            when {
                landingVolume != null -> {
                    VolumeSelector.create(serviceType, endContents.contents.contentsNo, endContents.contents.volumeSuffix, landingVolume, false, hasLastRead = true)
                }
                firstVolumeSummary != null -> {
                    VolumeSelector.createFromSummary(serviceType, endContents.contents.volumeSuffix, firstVolumeSummary, previousVolume)
                }
                firstVolume != null -> {
                    // Example: lastRead is present but has no landing volume, and there is no
                    // summary, so this calls create(..., firstVolume, true, hasLastRead = true).
                    VolumeSelector.create(serviceType, endContents.contents.contentsNo, endContents.contents.volumeSuffix, firstVolume, true, hasLastRead = previousVolume)
                }
                else -> null
            }
    )
}
