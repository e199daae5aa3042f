/*
 * Draws a small badge with the maximum multi-purchase discount: a cookie icon followed by the
 * formatted discount text, over a tooltip drawable that is painted behind the row and stretched to
 * its size. Screen readers hear one combined description instead of the icon and the text
 * separately. When the drawable cannot be loaded, nothing is drawn at all.
 */
package com.naver.series.feature.contents.home.single.volume.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun PaidMultiPurchaseDiscountBadge(maxDiscount: Int) {
    val context = LocalContext.current
    val seriesColor = LocalSeriesColor.current
    // getDrawable returns a nullable Drawable; on null the whole badge, text included, is skipped
    // and this composable emits nothing.
    ContextCompat.getDrawable(context, R.drawable.ic_cookiesaletip)?.let { background ->
        val discountText = stringResource(id = R.string.maximum_discount, maxDiscount)
        // Modifier order matters: the outer 1dp end padding lies outside the painted background,
        // while the inner 8/5/2dp padding sits inside it, which insets the icon and text from the
        // drawable's edges.
        Row(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    start = 0.dp,
                    end = 1.dp,
                    bottom = 0.dp
                )
                // Stretch the tooltip drawable over the whole badge area.
                .drawBehind {
                    val canvas = drawContext.canvas
                    // Bounds are reset on every draw from the current size, truncated to whole
                    // pixels; for example, a 60.7 by 20.2 px area gives bounds 0,0,60,20.
                    background.updateBounds(
                        0,
                        0,
                        this.size.width.toInt(),
                        this.size.height.toInt()
                    )
                    background.draw(canvas.nativeCanvas)
                }
                .padding(
                    top = 2.dp,
                    start = 8.dp,
                    end = 5.dp,
                    bottom = 2.dp
                )
                .clearAndSetSemantics {
                    // Child semantics from the icon and text are cleared, so only this description
                    // is announced; it reuses discountText, so the spoken and visible amounts
                    // match.
                    contentDescription = context.getString(
                        R.string.contents_home_max_discount_content_description,
                        discountText,
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SeriesImage(
                painterResource(id = R.drawable.ic_cookie_12),
            )
            // The 2.5dp start padding keeps the text off the icon.
            SeriesText(
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = 2.5.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                color = seriesColor.t10,
                appearance = SeriesTextAppearance.CAPTION2,
                weight = FontWeight.W700,
                text = discountText,
            )
        }
    }
}
