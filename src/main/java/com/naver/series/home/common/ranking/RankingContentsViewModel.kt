/*
 * Drives a ranking list for one service type. A single parameters state holds the query, which is
 * the period, genre, filters, offset and page size, and each new value of it runs the
 * ranked-contents use case. The filter flows the UI reads are all mapped back out of those
 * parameters. Each refresh signal reloads the genres and restarts collection of the rankings,
 * which are folded into one UI state. Setters reset the offset to zero, loadMore sets it to the
 * shown item count, and init calls refresh so loading starts.
 */
package com.naver.series.home.common.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.contents.genre.GetGenreListUseCase
import com.naver.series.domain.contents.ranking.GetRankedContentsListUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.genre.Genre
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

class RankingContentsViewModel(
    private val serviceType: ServiceType,
    private val getRankedContentsListUseCase: GetRankedContentsListUseCase,
    private val getGenreListUseCase: GetGenreListUseCase
) :
    ViewModel() {
    /**
     * Assisted injection supplies serviceType at runtime while both use cases come from the graph.
     * create ignores modelClass and always builds a RankingContentsViewModel.
     */
    class Factory @AssistedInject constructor(
        @Assisted val serviceType: ServiceType,
        private val getRankedContentsListUseCase: GetRankedContentsListUseCase,
        private val getGenreListUseCase: GetGenreListUseCase
    ) : ViewModelProvider.Factory {
        @AssistedFactory
        interface Builder {
            fun create(serviceType: ServiceType): Factory
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RankingContentsViewModel(
                serviceType,
                getRankedContentsListUseCase,
                getGenreListUseCase
            ) as T
        }
    }

    /**
     * Setters replace this with copies. StateFlow skips a value equal to the current one, so
     * setting a filter to its existing value starts no new query.
     */
    private val parametersFlow: MutableStateFlow<GetRankedContentsListUseCase.Parameters> =
        MutableStateFlow(
            GetRankedContentsListUseCase.Parameters(
                rankingType = RankingType.HOURLY.name,
                serviceType = serviceType.name,
                genre = null,
                nonSerialOnly = false,
                termination = false,
                offset = 0,
                pageSize = PAGE_SIZE
            )
        )

    /**
     * Eagerly started, like the next three flows, so the current filter values are there before
     * the UI subscribes.
     */
    val periodFlow = parametersFlow.map { RankingType.getType(it.rankingType) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            RankingType.HOURLY
        )

    val nonSerialOnlyFilterFlow =
        parametersFlow.map { it.nonSerialOnly }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false
            )

    val terminateFilterFlow = parametersFlow.map { it.termination }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    val filteredGenreFlow = parametersFlow.map { it.genre }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * A replay of one keeps the last refresh signal for any collector that starts after it was
     * emitted.
     */
    private val refreshFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Each refresh refetches the genres for this service type. Missing data or any error yields an
     * empty list.
     */
    private val genreListFlow = refreshFlow.flatMapLatest {
        flow {
            emit(
                getGenreListUseCase(
                    GetGenreListUseCase.Parameters(
                        serviceType,
                        "RANKING"
                    )
                ).data ?: emptyList()
            )
        }.catch {
            Timber.w(it)
            emit(listOf())
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Waits for a non-empty genre list, and keeps suspending while it stays empty, because a
     * StateFlow never completes. A number matching no genre returns null.
     */
    private suspend fun getValidGenre(filterNo: Int): Genre? {
        val genreList =
            genreListFlow.firstOrNull { it.isNotEmpty() }
        val filterGenre = genreList?.find { it.genreNo.toInt() == filterNo }
        return filterGenre
    }

    /**
     * With no replay, a late subscriber misses earlier emissions.
     */
    val scrollToTopFlow: SharedFlow<*> = parametersFlow.filter {
        // 더 보기 로딩의 경우 제외
        it.offset == 0
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * flatMapConcat finishes one query's results before it starts the next. The genre list is a
     * snapshot of its current value, and errors become a Failure state instead of ending the
     * stream.
     */
    private val rankingContentsFlow = parametersFlow.flatMapConcat { parameters ->
        getRankedContentsListUseCase(parameters).map { rankingCollection ->
            RankingContentsUiState.Success(
                rankingList = rankingCollection.rankingContentsList,
                genreList = genreListFlow.value,
                hasMore = rankingCollection.hasMore,
                moreLoading = false
            )
        }.catch { e ->
            Timber.w(e)
            emit(RankingContentsUiState.Failure(e))
        }
    }

    /**
     * Each new state is folded into the previous one. After a Failure or Loading state, the new
     * state simply replaces it.
     */
    private val uiStateFlow = refreshFlow.flatMapLatest { rankingContentsFlow }
        .runningReduce { accumulated, value ->
            value.let { latestValue ->
                when (accumulated) {
                    is RankingContentsUiState.Failure -> latestValue
                    is RankingContentsUiState.Loading -> latestValue
                    is RankingContentsUiState.Success -> {
                        // From Success, a Loading keeps the list and sets moreLoading, and a
                        // Failure replaces it.
                        when (latestValue) {
                            is RankingContentsUiState.Loading -> accumulated.copy(moreLoading = true)
                            is RankingContentsUiState.Failure -> latestValue
                            is RankingContentsUiState.Success -> {
                                with(latestValue) {
                                    accumulated.copy(
                                        rankingList = if (parametersFlow.value.offset == 0) {
                                            rankingList
                                        } else {
                                            accumulated.rankingList + rankingList
                                        },
                                        genreList = genreList,
                                        hasMore = hasMore
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            RankingContentsUiState.Loading
        )

    val genreList: StateFlow<List<Genre>> = genreListFlow

    val rankingContentsUiState: StateFlow<RankingContentsUiState> = uiStateFlow

    init {
        refresh()
    }

    fun loadMore() {
        // 현재 리스트에 있는 아이템 개수를 가져옴
        viewModelScope.launch {
            (rankingContentsUiState.first() as? RankingContentsUiState.Success)?.let {
                parametersFlow.emit(
                    parametersFlow.value.copy(
                        offset = it.rankingList.filterIsInstance<ContentsHomeItem.RankingContents>().size
                    )
                )
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Resetting the offset first makes the restarted collection fetch the first page. Even
            // with unchanged parameters, the restart re-reads them and fetches again.
            parametersFlow.value = parametersFlow.value.copy(offset = 0)
            refreshFlow.emit(Unit)
        }
    }

    /**
     * A number that matches no loaded genre clears the genre filter.
     */
    fun setGenreFilterNo(genreNo: Int) {
        viewModelScope.launch {
            // Parameters are read after the genre lookup suspends, so filter changes made
            // during that wait are kept.
            val genre = getValidGenre(genreNo)
            val parameters = parametersFlow.value
            parametersFlow.emit(
                parameters.copy(
                    offset = 0,
                    genre = genre
                )
            )
        }
    }

    fun setNonSerialOnlyFilter(nonSerialOnly: Boolean) {
        viewModelScope.launch {
            parametersFlow.emit(
                parametersFlow.value.copy(
                    offset = 0,
                    nonSerialOnly = nonSerialOnly
                )
            )
        }
    }

    fun setPeriod(period: RankingType) {
        viewModelScope.launch {
            parametersFlow.emit(
                parametersFlow.value.copy(
                    offset = 0,
                    rankingType = period.name
                )
            )
        }
    }

    /**
     * Applies several filters in one emission, so only one query runs. A null period,
     * nonSerialOnly or terminated keeps the current value, but a null genreNo clears the genre.
     */
    fun setRankingContentsParameters(
        genreNo: Int?,
        period: RankingType?,
        nonSerialOnly: Boolean?,
        terminated: Boolean?
    ) {
        viewModelScope.launch {
            val genre: Genre? = if (genreNo != null) {
                getValidGenre(genreNo)
            } else {
                null
            }
            val parameters = parametersFlow.value
            parametersFlow.emit(
                parameters.copy(
                    genre = genre,
                    rankingType = period?.name
                        ?: parameters.rankingType,
                    nonSerialOnly = nonSerialOnly
                        ?: parameters.nonSerialOnly,
                    termination = terminated
                        ?: parameters.termination,
                    offset = 0
                )
            )
        }
    }

    fun setTerminateFilter(terminate: Boolean) {
        viewModelScope.launch {
            parametersFlow.emit(
                parametersFlow.value.copy(
                    offset = 0,
                    termination = terminate
                )
            )
        }
    }

    companion object {
        /**
         * Sent with each request. The next offset comes from the item count, not from this value.
         */
        const val PAGE_SIZE = 30
    }
}
