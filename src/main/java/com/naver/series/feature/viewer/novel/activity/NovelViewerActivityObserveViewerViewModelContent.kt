/*
 * Renders the in-viewer message box inside the app theme and keeps the activity's
 * pendingSectionItems in step with which messages report being shown.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.viewer.message.InViewerMessageBox
import com.naver.series.common.ui.viewer.message.InViewerMessageBoxProperties
import com.naver.series.domain.model.message.InAppMessage

import kotlinx.collections.immutable.toImmutableList

@Composable
fun NovelViewerActivityObserveViewerViewModelContent(
    messages: List<InAppMessage>,
    activity: NovelViewerActivity
) {
    SeriesTheme {
        // The box gets an immutable list built from messages, and a click on any message goes to
        // the activity's onClickInViewerPushMessage.
        val properties = InViewerMessageBoxProperties(
            inAppMessageList = messages.toImmutableList()
        ) { message ->
            activity.onClickInViewerPushMessage(message)
        }
        // An id is added when its item reports it appears and removed when it reports it
        // disappears.
        InViewerMessageBox(inViewerPushMessageBoxProperties = properties) { id, isAppear ->
            if (isAppear) {
                activity.pendingSectionItems.add(id)
            } else {
                activity.pendingSectionItems.remove(id)
            }
        }
    }
}
