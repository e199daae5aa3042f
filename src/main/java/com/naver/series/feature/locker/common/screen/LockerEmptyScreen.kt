/*
 * Renders the empty states of a locker tab under its filter header, in two public variants: a
 * plain message, and a "nothing matches the filter" message whose tap resets the filter. Both
 * delegate to LockerEmptyBaseScreen, which stacks the caller's content under a LockerFilterHeader.
 * The header reports its measured size through onSizeChanged into contentSize, and the variants
 * turn the height from that IntSize into dp padding around the cover image so it sits clear of the
 * overlaid header. The first frame therefore shows only the header; the content appears on the
 * recomposition after the header's size is stored.
 */
package com.naver.series.feature.locker.common.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesCover
import com.naver.series.common.ui.compose.component.SeriesCoverDetail
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.toLocalDensityDp
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.ContentsDisplayFilter
import com.naver.series.feature.locker.common.LockerFilterHeader

@Composable
private fun LockerEmptyBaseScreen(
    type: LockerTabFilterType,
    state: LockerFilterState,
    tabIndex: Int,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    onClickEdit: () -> Unit,
    content: @Composable (IntSize) -> Unit,
) {
    // Starts at IntSize.Zero, so the Zero check below can tell "not yet measured" apart from a
    // real size; it is written only by the header's onSizeChanged callback.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // Box draws later children above earlier ones, so the header declared after content is painted
    // on top of it.
    Box {
        // The empty content is drawn only once the header area has been measured.
        if (contentSize != IntSize.Zero) {
            // Receives the header's size in pixels, not dp; each caller converts the height
            // itself.
            content(contentSize)
        }
        // onSizeChanged comes after both padding modifiers, so the reported size is the header's
        // inner size, excluding the horizontal and 12.dp top padding.
        LockerFilterHeader(
            modifier = Modifier
                .padding(horizontal = getBySW600dp(16.dp, 24.dp))
                .padding(top = 12.dp)
                .verticalScroll(remember { ScrollState(0) })
                .onSizeChanged {
                    // Writing this state recomposes the Box, which is what makes the content
                    // branch above appear.
                    contentSize = it
                },
            count = tabIndex,
            tabFilterType = type,
            filterState = state,
            resetFilter = resetFilter,
            updateServiceTypeOrGenre = updateServiceTypeOrGenre,
            updateContentsDisplay = updateContentsDisplay,
            onClickEdit = onClickEdit
        )
    }
}

@Composable
fun LockerEmptyScreen(
    lockerTabFilterType: LockerTabFilterType,
    filterState: LockerFilterState,
    tabIndex: Int,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    onClickEdit: () -> Unit,
    text: String
) {
    LockerEmptyBaseScreen(
        type = lockerTabFilterType,
        state = filterState,
        tabIndex = tabIndex,
        resetFilter = resetFilter,
        updateServiceTypeOrGenre = updateServiceTypeOrGenre,
        updateContentsDisplay = updateContentsDisplay,
        onClickEdit = onClickEdit
    ) { contentSize ->
        val imageBoxSize = contentSize.height.toLocalDensityDp()
        // The same header-height value is used for both top and bottom padding, keeping the image
        // vertically balanced below the overlaid header.
        SeriesCover(
            topPadding = imageBoxSize,
            bottomPadding = imageBoxSize,
            imageRes = R.drawable.img_character_page_empty,
            text = text
        )
    }
}

@Composable
fun LockerFilterEmptyScreen(
    lockerTabFilterType: LockerTabFilterType,
    filterState: LockerFilterState,
    tabIndex: Int,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    onClickEdit: () -> Unit,
    description: String? = null,
) {
    LockerEmptyBaseScreen(
        type = lockerTabFilterType,
        state = filterState,
        tabIndex = tabIndex,
        resetFilter = resetFilter,
        updateServiceTypeOrGenre = updateServiceTypeOrGenre,
        updateContentsDisplay = updateContentsDisplay,
        onClickEdit = onClickEdit
    ) { contentSize ->
        val imageBoxSize = contentSize.height.toLocalDensityDp()
        // Tapping the cover runs resetFilter, the same callback the header uses; subtitle is left
        // out when description is null.
        SeriesCoverDetail(
            topPadding = imageBoxSize,
            bottomPadding = imageBoxSize,
            onClick = resetFilter,
            imageRes = R.drawable.img_character_page_empty,
            title = stringResource(R.string.empty_in_filter_description),
            subtitle = description,
        )
    }
}
