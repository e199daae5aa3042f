/*
 * Renders the cookie charge history as a scrolling list: a header with filter toggles, the charge
 * rows, an optional more button and a bottom gap, or an empty-state section when there are no
 * rows. The last successful item list is remembered across recompositions, so Loading and Error
 * keep showing earlier rows instead of clearing them. Until the first Success arrives, only an
 * empty padded box is drawn. Filter, paging, charge and refund actions are passed up through
 * callbacks.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.table.SeriesTableListMoreButton
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.cookie.CookieChargeItem

@Composable
fun CookieHistoryScreen(
    isOnlyFree: Boolean,
    isOnlyExpire: Boolean,
    count: Int?,
    uiState: CookieListUiState,
    hasMore: Boolean,
    onToggleOnlyFree: () -> Unit,
    onToggleOnlyExpire: () -> Unit,
    onClickMore: () -> Unit,
    onClickChargeCookie: () -> Unit,
    onClickRefund: (CookieChargeItem) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // 이전 성공 상태 유지
    var items by remember { mutableStateOf<List<CookieChargeItem>?>(null) }

    // 성공 응답이 있을 때만 업데이트 (빈 리스트 포함)
    if (uiState is CookieListUiState.Success) {
        // This runs during composition on every Success. An empty Success list also replaces
        // earlier rows, which switches the screen to the empty section.
        items = uiState.items
    }

    // Copied to a local val because a delegated var cannot be smart-cast to non-null after the
    // check below.
    val list = items
    val seriesColor = LocalSeriesColor.current

    if (list == null) {
        // This is reached only while no Success has been seen yet, for example when the first
        // state is Loading.
        Box(modifier = modifier.fillMaxSize().padding(contentPadding))
        return
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(color = seriesColor.b09),
            contentPadding = contentPadding,
        ) {
            item {
                // A null count is shown as 0.
                CookieHistoryHeaderSection(
                    count = count ?: 0,
                    onlyFree = isOnlyFree,
                    onlyExpire = isOnlyExpire,
                    onClickChargeCookie = onClickChargeCookie,
                    onToggleOnlyFree = onToggleOnlyFree,
                    onToggleOnlyExpire = onToggleOnlyExpire
                )
            }
            if (list.isNotEmpty()) {
                item { Spacer(modifier = Modifier.height(8.dp)) }
                itemsIndexed(
                    items = list,
                    key = { _, item -> "${item.type}_${item.chargeSequence}" },
                ) { index, item ->
                    val isLast = index == list.lastIndex && !hasMore
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CookieChargeListItem(item, isLast, onClickRefund)
                    }
                }
                if (hasMore) {
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            SeriesTableListMoreButton(onClickMore)
                        }
                    }
                }
                item { Spacer(modifier = Modifier.height(32.dp)) }
            }
        }
        // Drawn on top of the LazyColumn in the same Box, which then holds only the header.
        if (list.isEmpty()) {
            CookieHistoryEmptySection(isOnlyFree, Modifier.fillMaxSize().padding(contentPadding))
        }
    }
}

val headerHeight = 116.dp
