/*
 * Carries the nullable download state; null renders the plain download icon.
 */
package com.naver.series.feature.contents.home.single.volume.item

import com.naver.series.domain.model.contentshome.VolumeDrmFileState

data class VolumeItemDrmFileStateProperties(
    val downloadState: VolumeDrmFileState?
)
