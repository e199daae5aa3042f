/*
 * Draws one tag chip as a rounded, tinted box with its name as a caption, and opens the tag
 * contents screen when tapped. On click, the navigator supplies the TAG_CONTENTS intent, which
 * gets the tag sequence, the tag name and the contents genre number as extras. It is then started
 * with the given context, and after that a "tag" event is logged for the current screen.
 */
package com.naver.series.feature.contents.home.bundle

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.contents.genre.Tag
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.extension.android.startActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

/**
 * Takes the whole list and a position rather than a single tag, so index must be in 0 until
 * tags.size or the lookup throws IndexOutOfBoundsException.
 */
@Composable
internal fun ContentsInfoSynopsisItemContent(
    tags: List<Tag>,
    index: Int,
    colors: SeriesColor,
    navigator: Navigator,
    context: Context,
    contents: ContentsHome.Contents
) {
    val tag = tags[index]
    // Padding comes first, so the 2dp side gap lies outside the rounded background and outside the
    // clickable area. Clip comes before background and clickable, so both the tint and the press
    // feedback follow the 4dp corners. The extra keys are string literals, so renaming one changes
    // what the launched screen receives. The text keeps at least 28dp of height with uneven
    // padding: 8 start, 7 end, 6 top and 7 bottom.
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = colors.b06)
            .clickable(
                onClick = {
                    navigator.getIntent(context, IntentProvider.UniqueName.TAG_CONTENTS)
                        .putExtra("tagSeq", tag.tagSequence)
                        .putExtra("tagName", tag.tagName)
                        .putExtra("genreNo", contents.genreNo)
                        .startActivity(context)
                    NdsEventLogger.eventOnCurrentScreen("tag")
                }
            ),
        contentAlignment = Alignment.Center,
        content = {
            SeriesText(
                text = tag.tagName,
                modifier = Modifier
                    .defaultMinSize(minHeight = 28.dp)
                    .padding(
                        start = 8.dp,
                        top = 6.dp,
                        end = 7.dp,
                        bottom = 7.dp
                    ),
                color = colors.t02,
                appearance = SeriesTextAppearance.CAPTION2
            )
        }
    )
}
