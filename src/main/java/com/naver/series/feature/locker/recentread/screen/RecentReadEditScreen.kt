/*
 * Shows the recent-read list in edit mode, where the user picks works and deletes them after a
 * confirmation dialog. The selection is held as a saveable SelectedContents in INCLUDE or EXCLUDE
 * mode. A derived selectedCount from it feeds the toolbar, the delete button's enabled state and
 * the dialog message. Confirming calls deleteContents, closes the dialog, suspends on awaitRefresh
 * of the paging items and only then leaves edit mode. While shouldSavePending is true, a worker is
 * enqueued on each lifecycle start.
 */
package com.naver.series.feature.locker.recentread.screen

import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.paging.compose.LazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.dialog.LegacyAlertDialog
import com.naver.series.common.ui.compose.extension.consumeSafeDrawingBottomPadding
import com.naver.series.common.ui.compose.legacy.ViewPagerBackHandler
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.extension.android.ui.awaitRefresh
import com.naver.series.extension.android.ui.isLoading
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.model.SelectedContentsSaver
import com.naver.series.feature.locker.common.toolbar.LockerToolbar
import com.naver.series.feature.locker.recentread.component.RecentReadEditList
import kotlinx.coroutines.launch

@Composable
fun RecentReadEditScreen(
    lazyGridState: LazyGridState,
    recentReadItems: LazyPagingItems<RecentReadUiState>,
    shouldSavePending: Boolean,
    getCurrentTime: () -> Long,
    unsetEditMode: () -> Unit,
    deleteContents: (SelectedContents) -> Unit,
) {
    val context = LocalContext.current
    val logger = clientLoggerLocal.current

    // Keyed on shouldSavePending, so the effect restarts when the flag changes and its body runs
    // again on every ON_START, enqueueing once per start while the flag is true.
    LifecycleStartEffect(shouldSavePending) {
        if (shouldSavePending) {
            // 보류한 읽은 작품들의 마지막 읽은 회차 DB에 저장
            SavePendingReadRecordWorker.enqueue(context)
        }
        // The start block must return a stop-or-dispose result; there is nothing to undo here.
        onStopOrDispose {}
    }

    // The custom saver keeps the selection across configuration changes and state restoration.
    var selectedContents by rememberSaveable(saver = SelectedContentsSaver) { mutableStateOf(SelectedContents()) }

    // The remember keys rebuild the derived state when the selection object or the paging items
    // instance is replaced. itemCount is read inside derivedStateOf, so the count also follows
    // newly loaded pages.
    val selectedCount by remember(selectedContents, recentReadItems) {
        derivedStateOf {
            when (selectedContents.mode) {
                SelectMode.INCLUDE -> selectedContents.items.size
                // In EXCLUDE mode the set lists deselected items, e.g. 10 items with 2 excluded
                // gives 8; selecting all (EXCLUDE with an empty set) counts every item.
                SelectMode.EXCLUDE -> recentReadItems.itemCount - selectedContents.items.size
            }
        }
    }

    // Back leaves edit mode instead of the default back handling.
    ViewPagerBackHandler { unsetEditMode() }

    // Saveable, so an open confirmation dialog is shown again after recreation.
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    LegacyAlertDialog(
        show = showDeleteDialog,
        message = stringResource(R.string.confirm_delete_contents, selectedCount),
        positiveText = stringResource(R.string.yes),
        negativeText = stringResource(R.string.no),
        onConfirm = {
            coroutineScope.launch {
                // deleteContents is a plain callback, so it runs before the coroutine suspends.
                deleteContents(selectedContents)
                showDeleteDialog = false
                // unsetEditMode below runs only after awaitRefresh returns, so edit mode is left
                // after the list refresh, not right after the delete call.
                recentReadItems.awaitRefresh()

                unsetEditMode()
            }
        },
        onCancel = { showDeleteDialog = false },
    )

    val color = LocalSeriesColor.current

    Scaffold(
        topBar = {
            LockerToolbar(
                defaultTitle = stringResource(R.string.locker_toolbar_recent_read_edit),
                onExit = unsetEditMode,
                totalCount = recentReadItems.itemCount,
                selectedCount = selectedCount,
                selectAllItems = { selectedContents = SelectedContents(SelectMode.EXCLUDE, emptySet()) },
                clearAllItems = { selectedContents = SelectedContents(SelectMode.INCLUDE, emptySet()) },
            )
        },
        bottomBar = {
            SeriesButtonBottomBar(
                Modifier.consumeSafeDrawingBottomPadding(),
            ) {
                // Enabled only when selectedCount > 0. This includes EXCLUDE mode with every
                // loaded item excluded, which counts 0.
                SeriesButton(
                    content = SeriesButtonContent.TextOnly(stringResource(R.string.delete_selection_single_button)),
                    colors = SeriesButtonDefaults.solid(
                        color.b01,
                        color.t05,
                    ),
                    modifier = Modifier.weight(1f),
                    width = SeriesButtonWidth.Fill,
                    enabled = selectedCount > 0,
                    onClick = {
                        logger.onClick(null, "BOTTOMBAR", "DELETE", null)
                        showDeleteDialog = true
                    },
                )
            }
        },
        containerColor = color.b09,
        contentColor = color.t01,
        contentWindowInsets = WindowInsets(0),
    ) { paddingValues ->
        RecentReadEditList(
            modifier = Modifier.padding(paddingValues),
            lazyGridState = lazyGridState,
            recentReadItems = recentReadItems,
            getCurrentTime = getCurrentTime,
            selectedContents = selectedContents,
            selectItem = {
                selectedContents = selectedContents.copy(
                    items = if (selectedContents.items.contains(it)) {
                        // The same toggle applies in both modes: in INCLUDE it selects or
                        // deselects the item, and in EXCLUDE adding the item to the set deselects
                        // it.
                        selectedContents.items - it
                    } else {
                        selectedContents.items + it
                    },
                )
            },
        )
    }

    // Placed after the Scaffold, so the loading screen is drawn over the list while the paging
    // items report loading.
    if (recentReadItems.isLoading) {
        SeriesLoadingScreen()
    }
}
