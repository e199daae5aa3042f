/*
 * Builds a filter header for the ranking list by turning the caller's Boolean flags, callbacks and
 * optional text into a SeriesHeaderState and handing it to SeriesHeader. This function keeps no
 * checked state of its own. The caller passes the current values and gets each toggle back through
 * onClickTermination or onClickIncludeAdultContents. A chip therefore only changes when the caller
 * updates its own state and recomposes.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderControl
import com.naver.series.common.ui.compose.component.header.SeriesHeaderDefaults
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.feature.home.R
import kotlinx.collections.immutable.toImmutableList

/**
 * values defaults to SeriesHeaderDefaults.contentPadding, and RankingEmptyContentsScreen overrides
 * it with horizontal-only padding.
 */
@Composable
fun RankingContentsTerminationNotice(
    modifier: Modifier = Modifier,
    values: PaddingValues = SeriesHeaderDefaults.contentPadding,
    isTerminationChecked: Boolean,
    isIncludeAdultChecked: Boolean,
    showIncludeAdultFilter: Boolean,
    trailingText: String?,
    onClickTermination: (Boolean) -> Unit,
    onClickIncludeAdultContents: (Boolean) -> Unit
) {
    // The context is read so that both filter labels can be resolved from string resources on each
    // recomposition.
    val context = LocalContext.current
    // When the adult filter is hidden, its slot holds null and filterNotNull drops it. The
    // controls list therefore has either one entry (terminated) or two (terminated, then
    // include-adult), always in that order.
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Control(
                controls =
                listOf(
                    SeriesHeaderControl.Filter(
                        label = context.getString(R.string.terminated),
                        checked = isTerminationChecked,
                        onCheckedChange = onClickTermination
                    ),
                    if (showIncludeAdultFilter) SeriesHeaderControl.Filter(
                        label = context.getString(R.string.ranking_include_adult_contents),
                        checked = isIncludeAdultChecked,
                        onCheckedChange = onClickIncludeAdultContents
                    ) else null,
                ).filterNotNull()
                    .toImmutableList(),
            ),
            trailing = trailingText?.let {
                // A null trailingText leaves the trailing slot null; any non-null string is shown
                // as a TextWithIcon.
                SeriesHeaderTrailing.TextWithIcon(
                    text = it
                )
            }
        ),
        modifier = modifier,
        contentPadding = values,
    )
}
