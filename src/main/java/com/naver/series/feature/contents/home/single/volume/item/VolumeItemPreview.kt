/*
 * Renders one volume item in the IDE preview from hand-built sample data. The volume is wrapped as
 * a read end volume with a complete DRM file state at index 1, and every callback is a no-op.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeDrmFileState

@Composable
@Preview
internal fun renderPreviewVolumeItem() {
    // The Volume is built from positional arguments, so their order must match the constructor's
    // parameter order. Reordering those parameters silently changes what this preview shows.
    val volume = Volume(
        "",
        0,
        1,
        "https://images.example/sample/001.jpg?type=m256",
        "displayVolumeName",
        "subtitle",
        false,
        StateBadge.UP,
        100_000L,
        10_000_000L,
        true,
        null,
        null,
        0,
        LastReadLandingType.LAST_READ,
        0,
        null,
        2,
        1,
        true,
    )
    // Both callbacks ignore their two arguments, so taps do nothing in the preview. The contents
    // id is 0L and the service type is novel.
    VolumeItem(
        VolumeItemProperties(
            item = EndVolume(
                volume = volume,
                isRead = true,
                drmFileState = VolumeDrmFileState.Complete,
            ),
            itemIndex = 1,
            endVolume = true,
            showVolumeSelectActionButton = { _, _ -> },
            moveVolumePosition = { _, _ -> },
            contentsId = 0L,
            serviceType = ServiceType.NOVEL,
        ),
    )
}
