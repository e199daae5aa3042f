/*
 * Builds the body of a popup as a composable lambda that emits two SeriesText lines, both read
 * from string resources and centered. The lambda takes a SeriesColor argument but never reads it.
 * It has no layout container of its own, so the composable that invokes it decides how the two
 * texts are arranged.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor

internal object ComposableSingletonsConcernSuggestionPopupKt {

    /**
     * Int.MAX_VALUE for maxLines lets each message wrap freely. The second text's two padding
     * calls stack, giving 20 dp on each side plus 12 dp above, and it drops to normal font weight.
     */
    val popupContent: @Composable (SeriesColor) -> Unit = {
        SeriesText(
            text = stringResource(id = R.string.contents_home_favorite_popup_message_1),
            modifier = Modifier.padding(horizontal = 20.dp),
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center,
        )
        SeriesText(
            text = stringResource(id = R.string.contents_home_favorite_popup_message_2),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 12.dp),
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center,
            weight = FontWeight.Normal,
        )
    }
}
