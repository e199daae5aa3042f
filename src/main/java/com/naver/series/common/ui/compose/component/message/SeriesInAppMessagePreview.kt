/*
 * Renders a design-time preview that stacks two SeriesInAppMessage samples in a column padded by
 * 16 dp, with a 12 dp spacer between them. The first sample has null as its first argument, and
 * the second has a text string there, so both variants show side by side.
 */
package com.naver.series.common.ui.compose.component.message

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.InAppMessageContent

@Preview
@Composable
private fun seriesPreview() {
    Column(modifier = Modifier.padding(16.dp)) {
        val message = InAppMessage(
            null,
            true,
            InAppMessageContent(
                "쿠키조각 10개를 받았어요!",
                null,
                null,
                null,
                null,
                null,
                null
            )
        )

        // The empty lambda means any callback fired in the preview does nothing.
        SeriesInAppMessage(message, {})
        Spacer(Modifier.size(12.dp))
        // This sample differs from the first only in its non-null first argument and its content
        // text.
        val message2 = InAppMessage(
            "쿠키조각 받으러 가기",
            true,
            InAppMessageContent(
                "출석 미션 성공!",
                null,
                null,
                null,
                null,
                null,
                null
            )
        )

        SeriesInAppMessage(message2, {})
    }
}
