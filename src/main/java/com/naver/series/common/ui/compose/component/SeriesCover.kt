/*
 * Composables that build centered cover screens, such as empty states, inside a scrolling
 * LazyColumn. SeriesCover and SeriesCoverDetail each pass a content lambda to SeriesCoverBase.
 * SeriesCoverBase places that content as a single lazy item between 20dp spacers through
 * addCoverContent. SeriesCoverDetail adds an optional subtitle and a solid button that calls the
 * caller's onClick. A private preview wrapper applies SeriesTheme and a pull-to-refresh box around
 * any content.
 */
package com.naver.series.common.ui.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a decorative image, a 16dp gap and centered text, and passes modifier and paddings through
 * to SeriesCoverBase unchanged.
 */
@Composable
fun SeriesCover(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    @DrawableRes imageRes: Int,
    text: String
) {
    SeriesCoverBase(modifier = modifier, topPadding = topPadding, bottomPadding = bottomPadding) {
        // A null contentDescription makes accessibility services skip the image.
        Image(painter = painterResource(id = imageRes), contentDescription = null)

        Spacer(modifier = Modifier.size(16.dp))

        // Int.MAX_VALUE removes any line limit, so long text wraps instead of being cut off.
        SeriesText(
            text = text,
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SeriesCoverBase(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier is chained after fillMaxWidth, so it can narrow or pad the column. The
    // paddings are content padding, so they scroll with the cover instead of clipping it. Center
    // arrangement only has an effect when the content is shorter than the viewport; taller content
    // scrolls.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().then(modifier),
        contentPadding = PaddingValues(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        addCoverContent(content)
    }
}

/**
 * The whole cover is one item, so the lazy list never splits or recycles its parts separately.
 * With topPadding 56dp, the content starts 76dp below the top: 56 plus the 20dp spacer.
 */
private fun LazyListScope.addCoverContent(content: @Composable ColumnScope.() -> Unit) {
    item {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(20.dp))

            content()

            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}

@Composable
fun SeriesCoverDetail(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    onClick: () -> Unit = {},
    @DrawableRes imageRes: Int,
    title: String,
    subtitle: String? = null,
) {
    // The theme colors t03, b01 and t05 used below all come from this one read.
    val seriesColor = LocalSeriesColor.current
    SeriesCoverBase(
        modifier = modifier,
        topPadding = topPadding,
        bottomPadding = bottomPadding
    ) {
        SeriesImage(painter = painterResource(id = imageRes))

        Spacer(modifier = Modifier.size(16.dp))

        SeriesText(text = title)

        // An empty subtitle is treated like null, so neither the 4dp gap nor the caption appears.
        // The !! on subtitle depends on this check.
        if (subtitle.isNullOrEmpty().not()) {
            Spacer(modifier = Modifier.size(4.dp))
            SeriesText(
                text = subtitle!!,
                color = seriesColor.t03,
                appearance = SeriesTextAppearance.CAPTION1
            )
        }

        // This 16dp gap is kept whether or not the subtitle is shown.
        Spacer(modifier = Modifier.size(16.dp))

        // The button label comes from a string resource, not a parameter. The default onClick does
        // nothing.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(
                stringResource(id = R.string.clear_filter_button_text)
            ),
            colors = SeriesButtonDefaults.solid(
                fill = seriesColor.b01,
                content = seriesColor.t05
            ),
            size = SeriesButtonSize.H38,
            onClick = onClick
        )
    }
}

// 당겨서 새로고침하면 3초 동안 새로고침 상태를 보여준다
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreviewContent(content: @Composable () -> Unit) {
    // The refresh coroutine runs in a scope tied to this composition, so it is cancelled if the
    // preview leaves composition.
    val scope = rememberCoroutineScope()
    var isRefreshing by remember { mutableStateOf(false) }
    SeriesTheme {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                scope.launch {
                    // The box shows its indicator while this flag is true. Setting it inside the
                    // coroutine keeps it in step with the delay.
                    isRefreshing = true
                    delay(3000)
                    isRefreshing = false
                }
            },
            state = rememberPullToRefreshState()
        ) {
            content()
        }
    }
}
