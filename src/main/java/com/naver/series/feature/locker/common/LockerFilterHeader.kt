/*
 * Renders the locker list's filter header: a horizontally scrolling row of filter chips above a
 * bar with the item count, an optional sort control and an edit button. LockerFilterHeader reads a
 * LockerFilterState and LockerTabFilterType to decide which chips appear and which are selected.
 * It never changes the filter itself; every change goes back through the caller's callbacks. The
 * only local state is whether the genre sheet and the sort sheet are open, kept in
 * rememberSaveable flags. LockerFilterSortAndEditHeader builds the lower bar, and user actions in
 * both parts are also reported through LocalClientLogger under "CONTENTS_LIST".
 */
package com.naver.series.feature.locker.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.filter.SeriesFilterItem
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderControl
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.feature.locker.R

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless toward the filter: filterState and tabFilterType are read on each recomposition, and
 * resetFilter, updateServiceTypeOrGenre and updateContentsDisplay must feed a new filterState back
 * for the chips to change.
 */
@Composable
fun LockerFilterHeader(
    modifier: Modifier = Modifier,
    count: Int,
    tabFilterType: LockerTabFilterType,
    filterState: LockerFilterState,
    selectedSortType: SortTypeUiState? = null,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    onClickEdit: () -> Unit,
    sortTypes: List<SortTypeUiState>? = emptyList(),
    onSortTypeSelected: ((SortTypeUiState) -> Unit)? = null
) {
    val color = LocalSeriesColor.current
    // Saved across configuration changes, so an open genre sheet is shown again after, for
    // example, a rotation.
    var showGenreSheet by rememberSaveable { mutableStateOf(false) }
    // A count of zero disables the edit button.
    val editEnabled = count != 0

    val horizontalScrollState = rememberScrollState()
    val logger = LocalClientLogger.current

    // The background comes before the caller's modifier, so any padding the caller passes is drawn
    // inside the background colour. isTraversalGroup makes accessibility services treat the chip
    // row and the header below as one group.
    Column(
        modifier = Modifier
            .background(color.b09)
            .then(modifier)
            .semantics { isTraversalGroup = true }
    ) {
        // Gives the chip row an explicit traversal index of 0 inside the group.
        Box(
            modifier = Modifier.semantics { traversalIndex = 0f }
        ) {
            // Chips that do not fit the width scroll sideways instead of wrapping.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(horizontalScrollState)
            ) {
                // The reset chip and its trailing spacer appear only while some filter is active,
                // and a click calls resetFilter.
                if(filterState.hasActiveFilter){
                    SeriesFilterItem(
                        modifier = Modifier
                            .heightIn(min = 32.dp)
                            .clickable{ resetFilter() },
                        selected = true,
                        leadingIcon = R.drawable.ic_close_filter_13,
                        appearance = SeriesTextAppearance.BODY3
                    )
                    Spacer(Modifier.width(6.dp))
                }

                // Exhaustive over ServiceType, so a new service type fails to compile until it
                // gets a label here.
                val serviceTypeStr = when(filterState.serviceType){
                    ServiceType.ALL -> stringResource(R.string.service_type_all)
                    ServiceType.NOVEL -> stringResource(R.string.service_type_novel)
                    ServiceType.COMIC -> stringResource(R.string.service_type_comic)
                    ServiceType.EBOOK -> stringResource(R.string.service_type_ebook)
                }
                // Each genre entity is matched to a GenreFilter entry by enum name. Entities with
                // no matching entry are dropped, so they neither show nor count toward the label.
                val genreStr = filterState.genreFilter.map { entity ->
                    GenreFilter.entries.firstOrNull { it.name == entity.name }
                        ?.let { stringResource(it.labelResId) }
                }.filterNotNull()
                // With selected genres labelled A, B and C, this gives " • A+2", which is added
                // after the service type label. With no genres, only the service type label is
                // shown.
                val genreLabel = when (genreStr.size) {
                    0 -> ""
                    1 -> " • ${genreStr.first()}"
                    else -> " • ${genreStr.first()}+${genreStr.size - 1}"
                }
                // Always drawn as selected, and a click only opens the sheet. Edits come back
                // through onApplyFilter below.
                SeriesFilterItem(
                    modifier = Modifier
                        .heightIn(min = 32.dp)
                        .clickable{ showGenreSheet = true },
                    selected = true,
                    text = serviceTypeStr + genreLabel,
                    trailingIcon = R.drawable.ic_arrow_filled_open_12,
                    appearance = SeriesTextAppearance.BODY3
                )

                // The sheet is composed only while the flag is set and is removed once the flag is
                // cleared.
                if (showGenreSheet) {
                    LockerFilterBottomSheet(
                        tabFilterType,
                        filterState,
                        onDismissRequest = {
                            if (it) {
                                // A dismissal whose flag is true is logged as a category/genre
                                // filter event with no content type or genre. Every dismissal,
                                // logged or not, clears the flag.
                                logger.onClick(
                                    null,
                                    "CONTENTS_LIST",
                                    "FILTER",
                                    mapOf(
                                        "filter_type" to "CATEGORY_GENRE",
                                        "filter_content_type" to null,
                                        "filter_genre" to null
                                    ) as Map<String, String>
                                )
                            }
                            showGenreSheet = false
                        },
                        onApplyFilter = { newState ->
                            val selectedGenre = newState.genreFilter.flatMap {
                                // All genre numbers of the chosen genres are flattened into one
                                // comma-separated string, so sets {1, 2} and {5} give "1,2,5". An
                                // empty selection logs null instead of an empty string. The event
                                // is logged before updateServiceTypeOrGenre receives the new
                                // state.
                                it.genreNoSet
                            }.joinToString(",").ifEmpty { null }

                            logger.onClick(
                                null,
                                "CONTENTS_LIST",
                                "FILTER",
                                mapOf(
                                    "filter_type" to "CATEGORY_GENRE",
                                    "filter_content_type" to newState.serviceType.name,
                                    "filter_genre" to selectedGenre
                                ) as Map<String, String>
                            )
                            updateServiceTypeOrGenre(newState)
                        }
                    )
                }

                // Chips follow the declaration order of ContentsDisplayFilter. Each one is shown
                // only when the tab type's matching flag allows it.
                ContentsDisplayFilter.entries.forEach { filter ->
                    val show = when (filter) {
                        ContentsDisplayFilter.NONSERIAL -> tabFilterType.showNonSerialFilter
                        ContentsDisplayFilter.BUY_ONLY -> tabFilterType.showBuyOnlyFilter
                        ContentsDisplayFilter.HIDDEN -> tabFilterType.showHiddenFilter
                    }
                    // Selection is matched by name between the state's display filters and this
                    // enum, not by identity.
                    val selected = filterState.contentsDisplayFilter.any { it.name == filter.name }
                    if (show) {
                        // The spacer sits before each shown chip, which separates it from the
                        // genre chip before it.
                        Spacer(Modifier.width(6.dp))
                        SeriesFilterItem(
                            modifier = Modifier
                                .heightIn(min = 32.dp)
                                .clickable {
                                    // The callback runs before the event is logged. Whether the
                                    // click toggles the filter on or off is up to the caller.
                                    updateContentsDisplay(filter)

                                    // The logged names differ from the enum names for BUY_ONLY
                                    // ("BUY") and HIDDEN ("HIDE").
                                    val logVal = when (filter) {
                                        ContentsDisplayFilter.NONSERIAL -> "NONSERIAL"
                                        ContentsDisplayFilter.BUY_ONLY -> "BUY"
                                        ContentsDisplayFilter.HIDDEN -> "HIDE"
                                    }
                                    logger.onClick(
                                        null,
                                        "CONTENTS_LIST",
                                        "FILTER",
                                        mapOf(
                                            "filter_type" to logVal,
                                            "filter_content_type" to null,
                                            "filter_genre" to null
                                        ) as Map<String, String>
                                    )
                                },
                            selected = selected,
                            text = filter.labelResId?.let { stringResource(it) },
                            leadingIcon = if (filter == ContentsDisplayFilter.HIDDEN) R.drawable.ic_hidden else null,
                            appearance = SeriesTextAppearance.BODY3,
                            borderColor = if (selected) color.l09 else color.l02
                        )
                    }
                }
            }
        }

        // ── 정렬 + 편집 헤더 ──
        LockerFilterSortAndEditHeader(
            count = count,
            selectedSortType = selectedSortType,
            sortTypes = sortTypes,
            onSortTypeSelected = onSortTypeSelected,
            editEnabled = editEnabled,
            onEditClick = onClickEdit,
        )
    }
}

/**
 * Builds the count/sort/edit bar. It keeps its own saved flag for the sort sheet, separate from
 * the genre sheet flag above.
 */
@Composable
private fun LockerFilterSortAndEditHeader(
    count: Int,
    selectedSortType: SortTypeUiState?,
    sortTypes: List<SortTypeUiState>?,
    onSortTypeSelected: ((SortTypeUiState) -> Unit)?,
    editEnabled: Boolean,
    onEditClick: () -> Unit,
) {
    val logger = LocalClientLogger.current
    var showSortSheet by rememberSaveable { mutableStateOf(false) }

    // A sort control is offered only when there is at least one option and a current selection.
    // Without both, the header shows only the count.
    val hasSort = !sortTypes.isNullOrEmpty() && selectedSortType != null
    // The count is passed as the format argument of the count string resource.
    val listCountLabel = stringResource(R.string.locker_filter_list_count, count)

    // The header's own sort dropdown is not used for choosing: onSelect does nothing and expanded
    // stays false. Opening it only raises showSortSheet, and the actual choice is made in
    // LockerSortTypeBottomSheet.
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Control(
                controls = persistentListOf(
                    SeriesHeaderControl.Quantity(
                        countText = listCountLabel,
                        sort = if (!sortTypes.isNullOrEmpty() && selectedSortType != null) SeriesHeaderControl.Sort(
                            selectedLabel = stringResource(selectedSortType.labelResId),
                            options = sortTypes.map { stringResource(it.labelResId) }.toImmutableList(),
                            onSelect = { },
                            expanded = false,
                            onExpandedChange = { showSortSheet = true }
                        ) else null
                    )
                )
            ),
            trailing = SeriesHeaderTrailing.TextButton(
                text = stringResource(R.string.locker_edit),
                enabled = editEnabled,
                onClick = {
                    logger.onClick(
                        null,
                        "CONTENTS_LIST",
                        "EDIT",
                        null
                    )
                    onEditClick()
                }
            )
        ),
        contentPadding = PaddingValues(0.dp)
    )

    // hasSort implies sortTypes is non-null, so requireNotNull below passes whenever the sheet is
    // composed. This check also keeps the sheet closed if the options become empty while the flag
    // is still set.
    if (showSortSheet && hasSort) {

        LockerSortTypeBottomSheet(
            sortOptions = requireNotNull(sortTypes),
            onSelect = { newSortType ->
                onSortTypeSelected?.invoke(newSortType)
                showSortSheet = false

                val sortName = when (newSortType) {
                    // Only TITLE and LATEST_PAYMENT map to a log name. Picking any other sort type
                    // still updates the sort and closes the sheet, but logs no event.
                    SortTypeUiState.TITLE -> "ALPHABETICAL"
                    SortTypeUiState.LATEST_PAYMENT -> "BUY"
                    else -> null
                }
                if (sortName != null) {
                    // Logged after the selection callback has run and the sheet flag has been
                    // cleared.
                    logger.onClick(
                        null,
                        "CONTENTS_LIST",
                        "SORT",
                        mapOf("sort_name" to sortName)
                    )
                }
            },
            onDismiss = {
                showSortSheet = false
                logger.onClick(
                    null,
                    "CONTENTS_LIST",
                    "SORT",
                    mapOf("sort_name" to null) as Map<String, String>
                )
            }
        )
    }
}
