/*
 * Draws in-app messages stacked from the top in a horizontally centred column, with gaps of 6dp
 * between them. The horizontal padding is picked by legacyGetBySW600dp from 16dp and 24dp. Each
 * message is rendered by AutoDismissInAppMessage, which gets the one click handler held in the
 * properties and the caller's onAutoDismiss as its toggle callback. A preview builds two sample
 * messages.
 */
package com.naver.series.common.ui.viewer.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.message.AutoDismissInAppMessage
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.InAppMessageContent
import kotlinx.collections.immutable.persistentListOf

@Composable
fun InViewerMessageBox(
    inViewerPushMessageBoxProperties: InViewerMessageBoxProperties,
    onAutoDismiss: (messageId: Long, isAutoDismiss: Boolean) -> Unit = { _, _ -> }
) {
    Column(
        modifier = Modifier
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        inViewerPushMessageBoxProperties.inAppMessageList
            .forEachIndexed { index, inAppMessage ->
                if (index > 0) {
                    // The spacer goes before every message except the first, so three messages get
                    // two gaps and there is no space above the first or below the last.
                    Spacer(modifier = Modifier.height(6.dp))
                }

                // The id is the identity hash of the message object, so it follows the instance
                // rather than its content, and two equal but separate messages get different ids.
                AutoDismissInAppMessage(
                    inAppMessage,
                    System.identityHashCode(inAppMessage).toLong(),
                    inViewerPushMessageBoxProperties.onClickMessage,
                    onToggle = onAutoDismiss,
                )
            }
    }
}

@Preview
@Composable
private fun InViewerMessageBoxPreview() {
    val message1 = InAppMessageContent(
        "미션 완료! 최대 100개 포춘쿠키가 도착했어요",
        "72시간이 지나면 만료되니 바로 사용해 보세요",
        null,
        null,
        TargetType.COOKIE_POPUP,
        "",
        true
    )

    val message2 = InAppMessageContent(
        "미션 완료! 최대 100개 무료쿠키가 도착했어요",
        "100시간이 지나면 만료되니 바로 사용해 보세요",
        null,
        null,
        TargetType.URISCHEME,
        "",
        true
    )
    // The preview passes one message with a leading string and one with null in that place.
    InViewerMessageBox(
        inViewerPushMessageBoxProperties = InViewerMessageBoxProperties(
            inAppMessageList = persistentListOf(
                InAppMessage(
                    "지금 포춘쿠키 뽑기",
                    false,
                    message1
                ),
                InAppMessage(
                    null,
                    false,
                    message2
                )
            ),
            onClickMessage = {}
        )
    )
}
