/*
 * Drives RecentReadEditList with a fixed clock and a selection that it holds locally, so the
 * list's selection behaviour can be exercised without a caller behind it. The paging flow is
 * collected into LazyPagingItems. The SelectedContents value is kept with rememberSaveable, and
 * each callback replaces it with a copy, which is what triggers recomposition. Item taps toggle a
 * contentsNo in the set, and the text row below flips the mode while leaving the set unchanged.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

import kotlinx.coroutines.flow.Flow

/**
 * pagingFlow supplies the entries, and currentTime is the single instant that every item's time is
 * measured against.
 */
internal class RecentReadEditListPreviewContent(
    private val pagingFlow: Flow<PagingData<RecentReadUiState>>,
    private val currentTime: Long,
) {
    @Composable
    fun Content() {
        val horizontalPadding = getBySW600dp(16.dp, 24.dp)

        // The selection state starts from SelectedContents with no arguments and is saved across
        // recreation by rememberSaveable.
        val selectedContentsState = rememberSaveable {
            mutableStateOf(
                SelectedContents()
            )
        }
        Column(
            modifier = SeriesLargeScreenDefaults.containerModifier().padding(
                horizontal = horizontalPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RecentReadEditList(
                modifier = Modifier.weight(1f),
                lazyGridState = rememberLazyGridState(),
                recentReadItems = pagingFlow.collectAsLazyPagingItems(),
                getCurrentTime = {
                    currentTime
                },
                selectedContents = selectedContentsState.value,
                selectItem = { contentsNo ->
                    selectedContentsState.value = selectedContentsState.value.copy(
                        items = if (selectedContentsState.value.items.contains(contentsNo)) {
                            selectedContentsState.value.items.minus(contentsNo)
                        } else {
                            selectedContentsState.value.items.plus(contentsNo)
                        }
                    )
                }
            )
            // The text shows the current mode and acts as the button that switches it.
            SeriesText(
                text = "현재 모드: ${selectedContentsState.value.mode}\n모드 변경",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clickable {
                        // Only the mode changes, so the same set flips meaning. For example, items
                        // {3} under INCLUDE selects only entry 3, and after the switch to EXCLUDE
                        // every entry except 3 is selected.
                        selectedContentsState.value = selectedContentsState.value.copy(
                            mode = when(selectedContentsState.value.mode) {
                                SelectMode.INCLUDE -> SelectMode.EXCLUDE
                                SelectMode.EXCLUDE -> SelectMode.INCLUDE
                            }
                        )
                    },
                maxLines = 2,
            )
        }
    }
}
