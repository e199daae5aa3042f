/*
 * Builds a sample grid of recently read items in edit mode, with local selection state so that
 * taps toggle the checkboxes. previewContent sets up the grid, buildGrid emits one
 * RecentReadEditItem per list entry, and the small helpers create, read and replace the
 * selected-id set. Selection is keyed by each item's contentsNo and held in a single saveable
 * MutableState. Every card receives the same fixed key as its current time.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

internal class RecentReadEditItemPreviewContent(private val items: List<RecentReadUiState>, private val key: Long) {
    @Composable
    fun previewContent() {
        val span = getBySW600dp(1, 2)
        val horizontalPadding = getBySW600dp(16.dp, 24.dp)
        // rememberSaveable keeps this one state object across recompositions; the getter and
        // setter lambdas below both act on it.
        val selectedIds = rememberSaveable { createSelectionState() }

        LazyVerticalGrid(
            columns = GridCells.Fixed(span),
            modifier = Modifier
                .fillMaxSize()
                .background(LocalSeriesColor.current.b09),
            contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            buildGrid(
                items = items,
                key = key,
                getSelectedIds = { getSelectedIds(selectedIds) },
                setSelectedIds = { newValue -> setSelectedIds(selectedIds, newValue) }
            )
        }
    }

    private fun LazyGridScope.buildGrid(
        items: List<RecentReadUiState>,
        key: Long,
        getSelectedIds: () -> Set<Int>,
        setSelectedIds: (Set<Int>) -> Unit
    ) {
        // No key is given, so items are tracked by position. contentType returns null for every
        // item, so all items share one content type.
        items(
            count = items.size,
            contentType = { null },
            itemContent = {
                val item = items[it]

                RecentReadEditItem(
                    recentRead = item,
                    getCurrentTime = { key },
                    selected = getSelectedIds().contains(item.contentsNo),
                    selectItem = {
                        if (getSelectedIds().contains(item.contentsNo)) {
                            // A new set is assigned instead of mutating the old one, so the state
                            // write triggers recomposition. For example, with {3} selected,
                            // tapping item 3 gives {} and tapping item 5 gives {3, 5}. Items that
                            // share a contentsNo toggle together.
                            setSelectedIds(getSelectedIds() - item.contentsNo)
                        } else {
                            setSelectedIds(getSelectedIds() + item.contentsNo)
                        }
                    }
                )
            }
        )
    }

    private fun createSelectionState() = mutableStateOf(emptySet<Int>())

    private fun getSelectedIds(state: MutableState<Set<Int>>) = state.value

    private fun setSelectedIds(state: MutableState<Set<Int>>, newSelection: Set<Int>) {
        state.value = newSelection
    }
}
