/*
 * Shows a guide block: a bold title followed by a list of plain-text guide messages in a smaller,
 * muted style. Plain strings are wrapped into annotated text and handed to the shared usage-guide
 * list component, which lays them out with a fixed gap.
 */
package com.naver.series.common.ui.compose.component.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesUsageGuideMessageList
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun SeriesTableListGuideSection(
    title: String,
    messages: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so the block fills the width with a 16dp side inset. It
    // gets 38dp above the title and 50dp below the last message.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 38.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SeriesText(
            text = title,
            appearance = SeriesTextAppearance.BODY1,
            weight = FontWeight.Bold,
        )
        // Colors are read from the composition-local theme, so the message color follows whichever
        // palette is provided above this composable.
        val color = LocalSeriesColor.current
        val paragraphSpacing = 5.dp
        // Each string becomes an AnnotatedString with no styling and the result is copied into a
        // new immutable list. The messages sit 9dp below the title and 5dp apart from each other.
        SeriesUsageGuideMessageList(
            messages = messages.map { AnnotatedString(it) }.toImmutableList(),
            modifier = Modifier.padding(top = 9.dp),
            appearance = SeriesTextAppearance.CAPTION1,
            color = color.t03,
            spacing = paragraphSpacing,
        )
    }
}
