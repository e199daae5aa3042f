/*
 * Wraps preview content in a pull-to-refresh container that fakes a refresh: pulling sets the
 * refreshing flag, waits three seconds in a composition-scoped coroutine, then clears it, so the
 * indicator shows and hides without any real loading.
 */
package com.naver.series.feature.locker.common.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PreviewContent(
    content: @Composable () -> Unit,
) {
    // The scope is bound to this composition, so a pending fake refresh is cancelled if the
    // preview leaves composition.
    val scope = rememberCoroutineScope()
    var isRefreshing by remember { mutableStateOf(false) }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            scope.launch {
                isRefreshing = true
                // Keeps the indicator visible for 3000 ms before the flag is cleared.
                delay(3000)
                isRefreshing = false
            }
        },
        state = rememberPullToRefreshState(),
        content = { content() },
    )
}
