/*
 * Sealed set of events for the comic viewer settings layer. Some are plain signals: refresh, start
 * or stop continuous viewing, or step to the next or previous volume. Others carry a target viewer
 * type, progress value or volume.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.MetaVolume

sealed class ViewerSettingEvent {
    data object RefreshViewer : ViewerSettingEvent()
    data object StartContinueViewingMode : ViewerSettingEvent()
    data object StopContinueViewingMode : ViewerSettingEvent()
    data class ChangeViewerType(val viewerType: ComicViewerType) : ViewerSettingEvent()
    data class ChangeProgress(val progress: Int): ViewerSettingEvent()
    data class MoveVolume(val volume: MetaVolume) : ViewerSettingEvent()
    data object MoveNextVolume : ViewerSettingEvent()
    data object MovePreviousVolume : ViewerSettingEvent()
}
