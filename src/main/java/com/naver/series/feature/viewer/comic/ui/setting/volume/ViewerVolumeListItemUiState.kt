/*
 * Row state for one volume in the list. toMetaVolume drops the UI-only selected flag and rebuilds
 * the domain MetaVolume from the other fields.
 */
package com.naver.series.feature.viewer.comic.ui.setting.volume

import com.naver.series.domain.model.viewer.MetaVolume

data class ViewerVolumeListItemUiState(
    val displayVolumeName: String,
    val volumeNo : Int,
    val free : Boolean,
    val limitLatestVolume : Boolean?,
    val selected : Boolean
) {
    fun toMetaVolume() : MetaVolume {
        return MetaVolume(
            displayVolumeName,
            volumeNo,
            free, limitLatestVolume
        )
    }
}
