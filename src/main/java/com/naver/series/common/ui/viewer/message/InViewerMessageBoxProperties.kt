/*
 * Holds the messages the viewer box shows and the single click handler shared by every message.
 */
package com.naver.series.common.ui.viewer.message

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.message.InAppMessage
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class InViewerMessageBoxProperties(
    val inAppMessageList: ImmutableList<InAppMessage>,
    val onClickMessage: (InAppMessage) -> Unit,
)
