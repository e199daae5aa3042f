/*
 * Composable that shows the push messages from a contents download mission result in an in-viewer
 * message box, wrapped in the app theme. Only InAppMessage entries of the result's push info list
 * are shown, and a click on any of them is handed back to the viewer activity.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.viewer.message.InViewerMessageBox
import com.naver.series.common.ui.viewer.message.InViewerMessageBoxProperties
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult

import com.naver.series.domain.model.message.InAppMessage
import kotlinx.collections.immutable.toImmutableList

// 콘텐츠 패스 미션 결과 메시지 박스
internal class ContentsPassMissionContent(
    private val result: ContentsDownloadMissionResult,
    private val activity: ComicViewerActivity,
) {
    @Composable
    operator fun invoke() {
        SeriesTheme {
            InViewerMessageBox(
                inViewerPushMessageBoxProperties = InViewerMessageBoxProperties(result.pushInfoList.filterIsInstance<InAppMessage>().toImmutableList()) {
                    // The clicked message goes straight to the held activity.
                    activity.onClickInViewerPushMessage(it)
                }
            )
        }
    }
}
