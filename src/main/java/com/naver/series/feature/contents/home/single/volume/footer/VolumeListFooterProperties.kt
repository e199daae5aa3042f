/*
 * Holds the inputs for the volume list footer: optional contents that gate the not-in-service
 * button, its optional click callback, and a tab navigation callback.
 */
package com.naver.series.feature.contents.home.single.volume.footer

import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType

data class VolumeListFooterProperties(
    val contents: ContentsHome.Contents?,
    val showNoneServiceVolume: (() -> Unit)?,
    val moveToTab: (ContentsHomeTabType) -> Unit,
)
