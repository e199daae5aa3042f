/*
 * Shows an edit mode for a paged grid of RightContents. The user selects items by their contentsNo
 * and then hides, unhides or deletes them after a confirmation dialog. The selection lives here as
 * a saveable set of Ints. The toolbar can replace the set with allContentsNo or clear it, grid
 * taps toggle single entries, and the two bottom buttons only open dialogs. Caller callbacks
 * receive the set only when a dialog is confirmed, and isUnhide switches the first button and its
 * dialog between hiding and unhiding.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.dialog.LegacyAlertDialog
import com.naver.series.common.ui.compose.extension.consumeSafeDrawingBottomPadding
import com.naver.series.common.ui.compose.legacy.ViewPagerBackHandler
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.toolbar.LockerToolbar

@Composable
fun RightContentsEditScreen(
    lazyGridState: LazyGridState,
    onExit: () -> Unit,
    pagingData: LazyPagingItems<RightContents>,
    onHideContents: (Set<Int>) -> Unit,
    onUnhideContents: (Set<Int>) -> Unit,
    onDeleteContents: (Set<Int>) -> Unit,
    enabled: Boolean,
    isUnhide: Boolean,
    allContentsNo: Set<Int>,
) {
    // The logger is only used to record taps on the two bottom buttons.
    val logger = LocalClientLogger.current
    // Each change assigns a new immutable set rather than mutating one, so the state sees a new
    // value and recomposes. rememberSaveable keeps the set across recreation.
    var selectedContents by rememberSaveable { mutableStateOf(emptySet<Int>()) }
    // This flag serves both hide and unhide; isUnhide decides which callback runs on confirm.
    var isHideDialogVisible by rememberSaveable { mutableStateOf(false) }
    var isDeleteDialogVisible by rememberSaveable { mutableStateOf(false) }
    // The message takes the selected count as its format argument, so three selected items pass 3
    // into the hide or unhide string.
    LegacyAlertDialog(
        show = isHideDialogVisible,
        message = stringResource(
            id = if (isUnhide) {
                R.string.locker_right_contents_unhide_dialog_message
            } else {
                R.string.locker_right_contents_hide_dialog_message
            },
            selectedContents.size,
        ),
        positiveText = stringResource(R.string.yes),
        negativeText = stringResource(R.string.no),
        onConfirm = {
            if (isUnhide) {
                // This passes the selection as it is at confirm time, and the set is not cleared
                // here afterwards.
                onUnhideContents(selectedContents)
            } else {
                onHideContents(selectedContents)
            }
            isHideDialogVisible = false
        },
        onCancel = {
            isHideDialogVisible = false
        },
    )
    // The delete dialog mirrors the hide dialog but always calls onDeleteContents, independent of
    // isUnhide.
    LegacyAlertDialog(
        show = isDeleteDialogVisible,
        message = stringResource(
            R.string.locker_right_contents_delete_dialog_message,
            selectedContents.size,
        ),
        positiveText = stringResource(R.string.yes),
        negativeText = stringResource(R.string.no),
        onConfirm = {
            onDeleteContents(selectedContents)
            isDeleteDialogVisible = false
        },
        onCancel = {
            isDeleteDialogVisible = false
        },
    )
    // A system back press leaves edit mode through the same onExit the toolbar uses.
    ViewPagerBackHandler(onBack = { onExit() })
    // The toolbar's total comes from pagingData.itemCount, while select all assigns allContentsNo,
    // which is a separate set from the caller. Content insets are zeroed because the bottom bar
    // consumes the bottom safe-drawing padding itself.
    Scaffold(
        topBar = {
            LockerToolbar(
                defaultTitle = stringResource(id = R.string.locker_toolbar_right_contents_trash),
                onExit = onExit,
                totalCount = pagingData.itemCount,
                selectedCount = selectedContents.size,
                selectAllItems = {
                    selectedContents = allContentsNo
                },
                clearAllItems = {
                    selectedContents = emptySet()
                },
            )
        },
        bottomBar = {
            SeriesButtonBottomBar(
                modifier = Modifier
                    .consumeSafeDrawingBottomPadding(),
            ) {
                // Both buttons share the row with weight 1f each. They are disabled while the
                // selection is empty, so a dialog can't open with a count of zero.
                SeriesButton(
                    content = SeriesButtonContent.TextOnly(
                        stringResource(
                            id = if (isUnhide) {
                                R.string.unhide_selection
                            } else {
                                R.string.hide_selection
                            },
                        ),
                    ),
                    colors = SeriesButtonDefaults.solid(
                        fill = LocalSeriesColor.current.b01,
                        content = LocalSeriesColor.current.t05,
                    ),
                    modifier = Modifier.weight(1f),
                    width = SeriesButtonWidth.Fill,
                    enabled = selectedContents.isNotEmpty(),
                    onClick = {
                        isHideDialogVisible = true
                        logger.onClick(null, "BOTTOMBAR", "HIDE", null)
                    },
                )
                // This button only opens the delete dialog; nothing is removed until that dialog
                // is confirmed.
                SeriesButton(
                    content = SeriesButtonContent.TextOnly(
                        stringResource(
                            id = R.string.delete_selection_multi_button,
                        ),
                    ),
                    colors = SeriesButtonDefaults.solid(
                        fill = LocalSeriesColor.current.b01,
                        content = LocalSeriesColor.current.t05,
                    ),
                    modifier = Modifier.weight(1f),
                    width = SeriesButtonWidth.Fill,
                    enabled = selectedContents.isNotEmpty(),
                    onClick = {
                        isDeleteDialogVisible = true
                        logger.onClick(null, "BOTTOMBAR", "DELETE", null)
                    },
                )
            }
        },
        containerColor = LocalSeriesColor.current.b09,
        contentColor = LocalSeriesColor.current.t01,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // enabled is the user's adult certification: it only decides whether adult-restricted
        // covers show, so taps toggle the selection either way.
        RightContentsEditLazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            checkedContentsNoSet = selectedContents,
            lazyGridState = lazyGridState,
            onClickItem = { contents ->
                selectedContents = if (selectedContents.contains(contents.contentsNo)) {
                    // A tap toggles membership: with {4, 7} selected, tapping 7 leaves {4}.
                    selectedContents.minus(contents.contentsNo)
                } else {
                    // With {4, 7} selected, tapping 9 gives {4, 7, 9}.
                    selectedContents.plus(contents.contentsNo)
                }
            },
            pagingData = pagingData,
            isAdultAllowed = enabled,
        )
    }
}
