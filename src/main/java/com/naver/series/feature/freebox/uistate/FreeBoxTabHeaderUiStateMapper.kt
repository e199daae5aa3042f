/*
 * Turns server components into header UI states, one per component in the same order. Saved user
 * state keyed by component id and optional paging metadata override server values for Contents and
 * HourlyFreeTicket sections. Curation items go through the injected contents mapper with the
 * shared parameters. Any exception while mapping one component turns only that entry into
 * Undefined, so the rest of the list still renders.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.core.architecture.mapper.MapperQuadruple
import com.naver.series.domain.model.common.RemoteSortType
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.freebox.FreeBoxComponents
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.extension.kotlin.toHoursMinutesSeconds
import com.naver.series.feature.freebox.hourlyfree.model.HourlyFreeRemainTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FreeBoxTabHeaderUiStateMapper @Inject constructor(private val freeBoxContentsUiStateMapper: FreeBoxContentsUiStateMapper) :
    MapperQuadruple<List<FreeBoxComponents>, Map<Long, FreeBoxTabUserState>, FreeBoxPagingMetadata?, FreeBoxContentsUiStateMapper.Parameters, List<FreeBoxTabHeaderUiState>> {

    override fun map(
        source1: List<FreeBoxComponents>,
        source2: Map<Long, FreeBoxTabUserState>,
        source3: FreeBoxPagingMetadata?,
        source4: FreeBoxContentsUiStateMapper.Parameters
    ): List<FreeBoxTabHeaderUiState> {
        // The output always matches source1 in size and order, and an empty source1 gives an empty
        // list.
        return source1.map { component ->
            runCatching {
                when (component) {
                    is FreeBoxComponents.MiniBanner -> FreeBoxTabHeaderUiState.MiniBanner(
                        id = component.id,
                        paging = component.paging,
                        data = component.data,
                        title = component.title,
                    )

                    is FreeBoxComponents.Curation -> FreeBoxTabHeaderUiState.Curation(
                        id = component.id,
                        paging = component.paging,
                        data = component.data.filterIsInstance<FreeBoxContents>().map { freeBoxContentsUiStateMapper.map(it, source4) },
                        title = component.title,
                    )

                    is FreeBoxComponents.Contents -> {
                        // The safe cast gives null when no state is stored for this id or the
                        // stored state is of another kind, and then the server defaults below
                        // apply.
                        val userState = source2[component.id] as? FreeBoxTabUserState.Contents
                        // Metadata wins over the component for both titles. hasMoreText comes only
                        // from metadata, so it is null when source3 is null.
                        val title = source3?.title ?: component.title
                        val boldTitle = source3?.boldTitle ?: component.boldTitle
                        val hasMoreText = source3?.hasMoreText
                        // Without saved state, the first Genre in the list is selected. It is null
                        // when the list holds no Genre.
                        val currentGenre = userState?.currentGenre ?: component.genreList.filterIsInstance<Genre>().firstOrNull()
                        val currentSortType = userState?.currentSortType ?: component.sortTypeList.filterIsInstance<RemoteSortType>().firstOrNull()
                        // The terminated-only filter is off unless the user state turned it on.
                        val showTerminatedOnly = userState?.showTerminatedOnly ?: false

                        FreeBoxTabHeaderUiState.Contents(
                            id = component.id,
                            paging = component.paging,
                            genreList = component.genreList.filterIsInstance<Genre>(),
                            sortTypeList = component.sortTypeList.filterIsInstance<RemoteSortType>(),
                            filterTypeList = component.filterTypeList,
                            title = title,
                            boldTitle = boldTitle,
                            hasMoreText = hasMoreText,
                            currentGenre = currentGenre,
                            currentSortType = currentSortType,
                            showTerminatedOnly = showTerminatedOnly
                        )
                    }

                    is FreeBoxComponents.HourlyFreeTicket -> {
                        val userState = source2[component.id] as? FreeBoxTabUserState.HourlyFreeTicket
                        // A saved hourlyFreeState replaces the server data shown in the section.
                        val data = userState?.hourlyFreeState ?: component.data
                        val title = component.title
                        // When no saved remaining time exists, it is built from the server
                        // component's milliseconds, not from the saved hourlyFreeState. Each part
                        // is narrowed to Int.
                        val remainTime = userState?.remainTime ?: run {
                            TimeUnit.MILLISECONDS.toHoursMinutesSeconds(component.data.remainTime).let { (hours, minutes, seconds) ->
                                HourlyFreeRemainTime(hours.toInt(), minutes.toInt(), seconds.toInt())
                            }
                        }

                        FreeBoxTabHeaderUiState.HourlyFreeTicket(
                            id = component.id,
                            paging = component.paging,
                            data = data,
                            title = title,
                            remainTime = remainTime,
                        )
                    }

                    FreeBoxComponents.Undefined -> FreeBoxTabHeaderUiState.Undefined
                }
            }.getOrDefault(FreeBoxTabHeaderUiState.Undefined)
        }
    }
}
