/*
 * Hosts LockerToolbar over a shared MutableIntState. Select-all sets the count to initialCount and
 * clear-all sets it to 0, so each tap recomposes the toolbar into its other action.
 */
package com.naver.series.feature.locker.common.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

private class LockerToolbarPreviewContent(private val initialCount: Int, private val countState: MutableIntState) {
    @Composable
    fun Content() {
        LockerToolbar(
            defaultTitle = "Locker Toolbar",
            onExit = { },
            totalCount = initialCount,
            selectedCount = countState.intValue,
            selectAllItems = { countState.intValue = initialCount },
            clearAllItems = { countState.intValue = 0 }
        )
    }
}
