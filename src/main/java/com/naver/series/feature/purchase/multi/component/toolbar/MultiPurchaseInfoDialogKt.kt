/*
 * Renders an info dialog with a title in BODY2 text, a fixed-height column of scrolling messages,
 * and an OK button. One remembered scroll state is shared by two modifiers: the scroll modifier
 * moves the text, and the draw modifier reads it to decide whether to paint a bottom fade. The
 * caller's onDismiss is passed straight to SeriesDialog.
 */
package com.naver.series.feature.purchase.multi.component.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.extension.android.toSpanned
import com.naver.series.feature.purchase.multi.R

@Composable
fun DownloadSelectInfoDialog(
    title: String,
    messages: List<String>,
    onDismiss: () -> Unit
) {
    // The theme colour is read here during composition because the drawWithContent lambda is not
    // composable and cannot read composition locals itself.
    val color = localSeriesColor.current
    // The same state object must drive both verticalScroll and the canScrollForward check, or the
    // fade would not match the real scroll position.
    val scrollState = rememberScrollState()

    SeriesDialog(
        titleProperties = SeriesDialogTitleProperties(
            text = title,
            textAppearance = SeriesTextAppearance.BODY2
        ),
        content = {
            Column(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.multi_purchase_info_popup_height))
                    .padding(top = 16.dp)
                    .drawWithContent {
                        // Content is drawn first so the gradient rectangle is painted over the
                        // messages, not under them.
                        drawContent()
                        // Fades the bottom edge into the background while more text can be scrolled.
                        if (scrollState.canScrollForward) {
                            // This modifier comes before verticalScroll in the chain, so the
                            // rectangle covers the fixed visible area and stays at its bottom
                            // while the text scrolls. For a 100px-tall area, rows 0 to 75 are
                            // clear and rows 75 to 100 ramp to b19.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colorStops = *arrayOf(
                                        0f to Color.Transparent,
                                        0.75f to Color.Transparent,
                                        1f to color.b19,
                                    )
                                )
                            )
                        }
                    }
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
            ) {
                // An empty list leaves only the padded, fixed-height empty column.
                messages.forEachIndexed { index, message ->
                    if (index > 0) {
                        // Gaps go only between messages, so three messages get two 12dp spacers
                        // and none sits above the first.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // Each message is turned into a Spanned and then an AnnotatedString before
                    // display. maxLines of Int.MAX_VALUE lets long entries wrap fully, and
                    // overflow is left to the column's scroll.
                    SeriesText(
                        text = message
                            .toSpanned()
                            .toAnnotatedString(),
                        maxLines = Int.MAX_VALUE,
                        appearance = SeriesTextAppearance.CAPTION1
                    )
                }
            }
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.ok),
            action = { }
        ),
        onDismiss = onDismiss
    )
}
