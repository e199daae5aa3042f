/*
 * Holds two prebuilt composable lambdas that each draw a locker empty state for the recent-read
 * tab. Both use a default filter state, zero items and callbacks that do nothing, so they render
 * static content and react to no taps.
 */
package com.naver.series.feature.locker.common.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.ContentsDisplayFilter

object ComposableSingletonsLockerEmptyScreen {

    /**
     * Created with tracked set to false and a fixed key. The message string is resolved from
     * resources each time the block composes.
     */
    private val `lambda-1` = composableLambdaInstance(
        key = -122376589,
        tracked = false,
        block = @Composable {
            // A fresh LockerFilterState and a totalItemCount of 0 give the screen the default
            // filter and no items.
            lockerEmptyScreen(
                lockerTabFilterType = LockerTabFilterType.RECENT_READ,
                filterState = LockerFilterState(),
                totalItemCount = 0,
                onFilterMenuClick = {},
                onChangeFilterState = { _: LockerFilterState -> },
                onChangeDisplayFilter = { _: ContentsDisplayFilter -> },
                onReloadClick = {},
                emptyMessageResId = stringResource(R.string.locker_recent_read_empty_message),
            )
        },
    )

    /**
     * Takes the same fixed inputs as lambda-1, but calls the filter-empty screen and passes the
     * hidden-content description string instead.
     */
    private val `lambda-2` = composableLambdaInstance(
        key = -213909029,
        tracked = false,
        block = @Composable {
            lockerFilterEmptyScreen(
                lockerTabFilterType = LockerTabFilterType.RECENT_READ,
                filterState = LockerFilterState(),
                totalItemCount = 0,
                onFilterMenuClick = {},
                onChangeFilterState = { _: LockerFilterState -> },
                onChangeDisplayFilter = { _: ContentsDisplayFilter -> },
                onReloadClick = {},
                emptyMessageResId = stringResource(R.string.right_contents_hide_description),
            )
        },
    )
}
