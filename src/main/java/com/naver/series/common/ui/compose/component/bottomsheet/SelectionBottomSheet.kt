/*
 * Shows a modal bottom sheet with a scrollable list of items, lets the user pick one, and reports
 * that pick to the caller only when the confirm button is pressed. The current pick is held in one
 * remembered state, seeded from initialValue. Item rows compare against it through itemKey, and a
 * launched effect scrolls the list whenever it changes. Every exit path (sheet dismissal, close
 * button, confirm) runs in a coroutine that logs, awaits bottomSheetState.hide() and only then
 * calls onDismissRequest, so the hide animation runs before the caller is told to remove the
 * sheet.
 */
package com.naver.series.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

import kotlinx.coroutines.launch

/**
 * Items are matched by itemKey rather than by equality, so a different instance with the same key
 * counts as the same choice. The result passed to onConfirmClick is null when initialValue was
 * null and no row was tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> SelectionBottomSheet(
    title: String,
    items: List<T>,
    headline: String? = null,
    initialValue: T?,
    itemKey: (T) -> Any?,
    itemContent: @Composable ((T, isSelected: Boolean) -> Unit),
    sheetColor: Color? = null,
    dragHandle: Boolean? = null,
    sheetMaxHeight: Dp = 340.dp,
    onDismissRequest: () -> Unit,
    onConfirmClick: (T?) -> Unit,
    onClickClientLogEvent: (T?) -> Unit,
    onItemSelected: (T) -> Unit = {},
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height and hide
    // without pausing halfway.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val scope = rememberCoroutineScope()

    // The remember call has no keys, so initialValue is read only on first composition; a later
    // initialValue from the caller does not replace a pick made while the sheet stays composed.
    val state: MutableState<T?> = remember {
        mutableStateOf(
            initialValue,
        )
    }

    val lazyListState = rememberLazyListState()
    // Scroll so that the selected item is shown with up to two items above it.
    LaunchedEffect(state.value, items.size) {
        // Keying on state.value and items.size means this runs on first show, after every tap and
        // when the list size changes. With no selection, an empty list or a key that matches no
        // item, it returns without scrolling.
        val selected = state.value ?: return@LaunchedEffect
        if (items.isEmpty()) return@LaunchedEffect
        val indexToScroll = items.indexOfFirst {
            itemKey(it) == itemKey(selected)
        }.takeIf { it >= 0 } ?: return@LaunchedEffect
        // For example, a selection at index 5 scrolls to index 3, while one at index 1 is clamped
        // to 0.
        val aboveIndex = (indexToScroll - 2).coerceAtLeast(0)
        lazyListState.animateScrollToItem(aboveIndex)
    }

    // Used when the sheet itself requests dismissal; it logs null because no choice was confirmed.
    // The close button below repeats these same three steps.
    fun dismissSheet() {
        scope.launch {
            onClickClientLogEvent(null)
            bottomSheetState.hide()
            onDismissRequest()
        }
    }

    SeriesModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = { dismissSheet() },
        spacerHeight = 48.dp,
        scrimColor = sheetColor,
        maxHeight = sheetMaxHeight,
        title = title,
        onClose = {
            scope.launch {
                onClickClientLogEvent(null)
                bottomSheetState.hide()
                onDismissRequest()
            }
        },
        showDragHandle = dragHandle ?: false,
        content = {
            // Consumes the scroll left over by the list so it is not passed on to the sheet.
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset {
                        return available
                    }
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .nestedScroll(nestedScrollConnection),
                state = lazyListState,
                contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 16.dp),
            ) {
                // isSelected is derived per row from the shared state, so tapping a row recomposes
                // the old and the new highlighted rows. Tapping the selected row again keeps it
                // selected; there is no toggle off.
                items(items) { item ->
                    val isSelected =
                        state.value?.let { itemKey(it) == itemKey(item) } == true
                    // onItemSelected fires on every tap, unlike onConfirmClick, which only
                    // receives the value when the button is pressed.
                    SelectionBottomSheetItem(
                        selected = isSelected,
                        onClick = {
                            state.value = item
                            onItemSelected(item)
                        },
                    ) {
                        itemContent(item, isSelected)
                    }
                }
            }
            Headline(headline)
            SelectionBottomSheetConfirmButton(
                onClick = {
                    scope.launch {
                        // The log and onConfirmClick both see the value before the sheet starts
                        // hiding; onDismissRequest is called only after hide() returns.
                        onClickClientLogEvent(state.value)
                        onConfirmClick(state.value)
                        bottomSheetState.hide()
                        onDismissRequest()
                    }
                },
            )
            Spacer(Modifier.height(8.dp))
        },
    )
}

/**
 * Without a headline, only an 8dp gap separates the list from the confirm button. With one, a 1dp
 * divider line and centered text of at least 32dp height are shown instead.
 */
@Composable
private fun Headline(headline: String?) {
    Column {
        headline?.let {
            Spacer(Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalSeriesColor.current.l02))
            SeriesText(
                it,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = LocalSeriesColor.current.t01,
                3,
                appearance = SeriesTextAppearance.BODY4,
                textAlign = TextAlign.Center,
            )
        } ?: Spacer(Modifier.height(8.dp))
    }
}

/**
 * Clipping comes before background and clickable, so the selection highlight and the touch
 * feedback both follow the rounded corners. Padding is applied after clickable, so the whole 48dp
 * row stays clickable while the content is inset.
 */
@Composable
private fun SelectionBottomSheetItem(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (selected) LocalSeriesColor.current.b06 else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * The default label is resolved from a string resource at composition time.
 */
@Composable
private fun SelectionBottomSheetConfirmButton(
    onClick: () -> Unit,
    text: String = stringResource(com.naver.series.common.ui.R.string.confirm),
) {
    // Horizontal padding comes before clip, background and clickable, so the 16dp inset lies
    // outside the colored, tappable area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(LocalSeriesColor.current.p03)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text,
            color = LocalSeriesColor.current.p01,
            appearance = SeriesTextAppearance.BODY1,
            weight = FontWeight.Bold,
        )
    }
}
