/*
 * Shows a modal bottom sheet where the user picks a service type and genres for the locker list.
 * Edits go to a working copy of the filter that ChooserBottomSheetContent starts from filterState
 * and hands to the content lambda with a setter. Each chip click builds a new copy through that
 * setter, and only the positive button passes the copy to onApplyFilter. The sheet state is shared
 * by every close path, and each path hides the sheet in a coroutine before calling
 * onDismissRequest. Back, close, outside dismiss and the negative button report true, while
 * applying reports false.
 */
package com.naver.series.feature.locker.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.bottomsheet.ChooserBottomSheetContent
import com.naver.series.common.ui.compose.component.filter.SeriesFilterItem
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.extension.kotlin.toggleItem
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.model.LockerFilterSaver
import kotlinx.coroutines.launch

/**
 * The Boolean given to onDismissRequest is true when the sheet closes without applying and false
 * when it closes right after onApplyFilter.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun LockerFilterBottomSheet(
    tabFilterType: LockerTabFilterType,
    filterState: LockerFilterState,
    onDismissRequest: (Boolean) -> Unit,
    onApplyFilter: (LockerFilterState) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    // With skipPartiallyExpanded set, the sheet has no half-open state and moves only between
    // hidden and fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The handler is enabled only while the sheet is visible, so once the sheet is hidden, back
    // presses fall through to other handlers.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        // hide() suspends until the sheet's exit animation finishes, so the caller hears of the
        // dismissal only after the sheet is off screen.
        scope.launch {
            modalBottomSheetState.hide()
            onDismissRequest(true)
        }
    }

    // This handler has the same body as the back handler and is passed as the sheet's onClose.
    val onHideSheetRequest: () -> Unit = {
        scope.launch {
            modalBottomSheetState.hide()
            onDismissRequest(true)
        }
    }

    // This handler is passed as the sheet's own onDismissRequest and follows the same
    // hide-then-report order as the other close paths.
    val onSheetDismissed: () -> Unit = {
        scope.launch {
            modalBottomSheetState.hide()
            onDismissRequest(true)
        }
    }

    SeriesModalBottomSheet(
        sheetState = modalBottomSheetState,
        onClose = onHideSheetRequest,
        showDragHandle = false,
        onDismissRequest = onSheetDismissed
    ) {
        // filterState is only the starting value: setState changes the working copy, and the
        // caller's state stays untouched until the positive click.
        ChooserBottomSheetContent(
            initialValue = filterState,
            saver = LockerFilterSaver,
            onPositiveClick = { tempState ->
                scope.launch {
                    // The filter is delivered before the hide animation starts, so the caller gets
                    // the new state even while the sheet is still closing.
                    onApplyFilter(tempState)
                    modalBottomSheetState.hide()
                    onDismissRequest(false)
                }
            },
            onNegativeClick = { _ ->
                scope.launch {
                    // Cancelling drops the working copy and closes the same way as back or close,
                    // reporting true.
                    modalBottomSheetState.hide()
                    onDismissRequest(true)
                }
            },
            spacerHeight = 40.dp
        ) { tempState, setState ->
            Column(modifier = Modifier.wrapContentSize()) {
                SeriesText(
                    text = stringResource(id = R.string.locker_filter_category),
                    appearance = SeriesTextAppearance.BODY1,
                    weight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(14.dp))

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // 필터에 표시될 플랫폼 필터링
                    val displayedServiceTypes = ServiceType.entries.filter { platform ->
                        platform != ServiceType.EBOOK || tabFilterType.showEbookFilter
                    }

                    // A chip is made for every ServiceType entry, except that EBOOK appears only
                    // when tabFilterType.showEbookFilter is true.
                    displayedServiceTypes.forEach { platform ->
                        val isSelected = platform == tempState.serviceType
                        // This when has no else branch, so a new ServiceType entry will not
                        // compile until it is given a label here.
                        val platformLabel = when (platform) {
                            ServiceType.ALL -> stringResource(id = R.string.service_type_all)
                            ServiceType.NOVEL -> stringResource(id = R.string.service_type_novel)
                            ServiceType.COMIC -> stringResource(id = R.string.service_type_comic)
                            ServiceType.EBOOK -> stringResource(id = R.string.service_type_ebook)
                        }

                        SeriesFilterItem(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 32.dp)
                                .clickable {
                                    // Tapping the chip that is already selected does nothing.
                                    // Switching type clears genreFilter, because genres are listed
                                    // per type: a NOVEL state with two genres becomes a COMIC
                                    // state with no genres.
                                    if (isSelected.not()) {
                                        setState(
                                            tempState.copy(
                                                serviceType = platform,
                                                genreFilter = setOf()
                                            )
                                        )
                                    }
                                },
                            selected = isSelected,
                            text = platformLabel,
                            contentDescription = when (platform) {
                                // Only NOVEL and COMIC get their own accessibility description;
                                // the others pass null.
                                ServiceType.NOVEL -> stringResource(id = R.string.service_type_novel_content_description)
                                ServiceType.COMIC -> stringResource(id = R.string.service_type_comic_content_description)
                                else -> null
                            },
                            appearance = SeriesTextAppearance.BODY3,
                            borderColor = seriesColor.run {
                                // A selected chip gets the l09 border and an unselected one the
                                // l02 border; the genre chips below use the same rule.
                                if (isSelected) l09 else l02
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(36.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    SeriesText(
                        text = stringResource(id = R.string.locker_filter_genre),
                        appearance = SeriesTextAppearance.BODY1,
                        weight = FontWeight.Bold,
                    )

                    // The reset chip is clickable, and shown as selected, only while at least one
                    // genre is chosen. Its click empties genreFilter and keeps serviceType as it
                    // is.
                    SeriesFilterItem(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 26.dp)
                            .clickable(enabled = tempState.genreFilter.isNotEmpty()) {
                                setState(tempState.copy(genreFilter = emptySet()))
                            },
                        selected = tempState.genreFilter.isNotEmpty(),
                        text = stringResource(id = R.string.locker_filter_reset),
                        selectable = tempState.genreFilter.isNotEmpty(),
                        leadingIcon = R.drawable.ic_reload_grey_15,
                        appearance = SeriesTextAppearance.CAPTION2,
                        borderColor = seriesColor.l02
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))

                // The genre area has a fixed 98dp height, so its size stays the same whether it
                // shows description text or a row of chips.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(98.dp),
                ) {
                    // Genre chips appear only for COMIC and NOVEL. ALL and EBOOK show a grey
                    // explanatory text in the same space.
                    when (tempState.serviceType) {
                        ServiceType.ALL -> {
                            SeriesText(
                                modifier = Modifier
                                    .padding(top = 26.dp)
                                    .fillMaxWidth()
                                    .wrapContentSize(Alignment.CenterStart)
                                    .align(Alignment.TopStart),
                                text = stringResource(R.string.locker_filter_all_genre_description),
                                color = seriesColor.t04,
                                appearance = SeriesTextAppearance.BODY3,
                            )
                        }
                        ServiceType.EBOOK -> {
                            SeriesText(
                                modifier = Modifier
                                    .padding(top = 26.dp)
                                    .fillMaxWidth()
                                    .wrapContentSize(Alignment.CenterStart)
                                    .align(Alignment.TopStart),
                                text = stringResource(R.string.locker_filter_ebook_genre_description),
                                color = seriesColor.t04,
                                appearance = SeriesTextAppearance.BODY3,
                            )
                        }
                        else -> {
                            // Each type that has chips reads its genre list from the working
                            // state, so the chips shown come from that state and not from a fixed
                            // set.
                            val genreList = when (tempState.serviceType) {
                                ServiceType.COMIC -> tempState.comicGenreList
                                ServiceType.NOVEL -> tempState.novelGenreList
                                else -> emptyList()
                            }
                            // GenreFilter entries are looked up by name so that each genre list
                            // item can be matched to its label resource.
                            val genreFilterMap = GenreFilter.entries.associateBy { it.name }
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                // An item whose name has no GenreFilter entry gets null from the
                                // map and draws no chip, while the list keeps its order for the
                                // items that match.
                                genreList.forEach { filterType ->
                                    genreFilterMap[filterType.name]?.let { genreFilterType ->
                                        val isSelected = tempState.genreFilter.contains(filterType)
                                        SeriesFilterItem(
                                            modifier = Modifier
                                                .defaultMinSize(minWidth = 32.dp)
                                                .clickable {
                                                    // The click replaces only genreFilter with the set
                                                    // returned by toggleItem, and serviceType and the
                                                    // genre lists stay as they were.
                                                    setState(
                                                        tempState.copy(
                                                            genreFilter = tempState.genreFilter.toggleItem(
                                                                filterType
                                                            )
                                                        )
                                                    )
                                                },
                                            selected = isSelected,
                                            text = stringResource(id = genreFilterType.labelResId),
                                            appearance = SeriesTextAppearance.BODY3,
                                            borderColor = seriesColor.run {
                                                if (isSelected) l09 else l02
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
