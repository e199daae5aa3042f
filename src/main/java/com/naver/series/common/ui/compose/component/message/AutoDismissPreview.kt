/*
 * Renders a design-time preview of AutoDismissInAppMessage with one sample message. The sample's
 * content has only a text string and TargetType.URISCHEME set.
 */
package com.naver.series.common.ui.compose.component.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.InAppMessageContent

@Preview
@Composable
private fun autoDismissPreview() {
    val message = InAppMessage(
        null,
        true,
        InAppMessageContent(
            "쿠키조각 10개를 받았어요!",
            null,
            null,
            null,
            TargetType.URISCHEME,
            null,
            null
        )
    )

    // 0L is passed as the second argument, and the empty lambda makes any callback from the
    // preview do nothing.
    AutoDismissInAppMessage(message, 0L, {})
}
