/*
 * Loads a content home screen as a header part and a paged body part, then merges them with a
 * rotating seed into one list of item UI states. refresh() and loadMore() emit into two refresh
 * event streams, and each event calls a use case. The body call also reruns whenever the shared
 * query parameters (genre, sort, completion filter, offset) change. Both results are reduced so
 * that earlier successes survive later failures, and the combined state drives the screen. The
 * parameters also feed a scroll-to-top signal, and the header feeds the sub-menu data.
 */
package com.naver.series.home.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.error
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.architecture.usecase.succeededData
import com.naver.series.domain.contents.GetContentsHomeDataUseCase
import com.naver.series.domain.contents.GetHeaderContentsHomeDataUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.home.content.uistate.ContentsHomeItemUiStateMapper
import com.naver.series.recommend.model.NewToItemSeed
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built through Factory, since the menu, genre and span count are only known at runtime.
 */
class ContentsViewModel(
    private val serviceType: ServiceType,
    private val homeMenu: HomeMenu?,
    private val genreNo: Int?,
    initialNewToItemSpanCount: Int,
    private val getHeaderContentsHomeDataUseCase: GetHeaderContentsHomeDataUseCase,
    private val getContentsHomeDataUseCase: GetContentsHomeDataUseCase,
    private val contentsHomeItemUiStateMapper: ContentsHomeItemUiStateMapper
) : ViewModel() {

    /**
     * Holds the single set of body query parameters. Any update with a changed value triggers a
     * new body load, because the body flow collects this state.
     */
    private val mutableParametersFlow = MutableStateFlow(
        ContentsUiStateParameters(
            genreNo = genreNo,
            sortType = defaultSortTypeFor(serviceType, homeMenu?.menuType)
        )
    )
    val parametersFlow = mutableParametersFlow.asStateFlow()

    /**
     * The seed picks which slice of the NewToItemList entries is shown. A change here remaps items
     * without any network call.
     */
    private val mutableNewToItemSeedFlow = MutableStateFlow(
        NewToItemSeed(initialNewToItemSpanCount)
    )

    /**
     * Read only when items are mapped, so changing it alone causes no new emission. It takes
     * effect at the next header, body or seed change.
     */
    var webNovelBestLeagueExpanded = false
        private set

    private val headerRefreshEvents = MutableSharedFlow<Unit>()
    private val bodyRefreshEvents = MutableSharedFlow<Unit>()

    // Keeps the last successful header when a reload fails
    private val headerUiStateFlow = headerRefreshEvents.map {
        getHeaderContentsHomeDataUseCase(
            GetHeaderContentsHomeDataUseCase.Params(
                serviceType,
                homeMenu,
                genreNo
            )
        ).let { response ->
            if (response.succeeded()) {
                ContentsHeaderUiState.Success(response.succeededData())
            } else {
                ContentsHeaderUiState.Failure(response.error())
            }
        }
    }.runningReduce { prev, next ->
        if (next == ContentsHeaderUiState.Loading || next !is ContentsHeaderUiState.Success) prev
        else next
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentsHeaderUiState.Loading)

    // A non-zero offset appends the new page to the items already loaded
    private val bodyUiStateFlow = bodyRefreshEvents.flatMapLatest {
        // Each refresh event resubscribes to the StateFlow, which replays its current value. A
        // refresh therefore reloads the current parameters even if nothing changed.
        mutableParametersFlow
    }.map {
        getContentsHomeDataUseCase(
            GetContentsHomeDataUseCase.Params(
                serviceType,
                homeMenu,
                it.genreNo,
                it.sortType?.toSortType() ?: SortType.SERVICE_DATE,
                it.terminateFilter,
                it.offset
            )
        ).let { response ->
            if (response.succeeded()) {
                ContentsBodyUiState.Success(response.succeededData().bodyList, response.succeededData().hasMore)
            } else {
                ContentsBodyUiState.Failure(response.error())
            }
        }
    }.runningReduce { prev, next ->
        if (prev == ContentsBodyUiState.Loading) next
        else {
            // The offset is read at reduce time, not taken from the request. It matches the
            // request as long as the parameters do not change while the call is running.
            val offset = mutableParametersFlow.value.offset
            when (next) {
                is ContentsBodyUiState.Loading -> prev
                is ContentsBodyUiState.Success -> if (offset != 0) next.copy(itemList = prev.itemList + next.itemList) else next
                is ContentsBodyUiState.Failure -> if (offset != 0) next.copy(itemList = prev.itemList) else next
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentsBodyUiState.Loading)

    /**
     * Emits only once both parts have produced a non-Loading value. Header items always come
     * before body items in the mapped list.
     */
    val uiStateFlow = combine(
        headerUiStateFlow.filter { it !is ContentsHeaderUiState.Loading },
        bodyUiStateFlow.filter { it !is ContentsBodyUiState.Loading },
        mutableNewToItemSeedFlow
    ) { headerUiState, bodyUiState, newToItemSeed ->
        ContentsUiState.Loaded(
            headerUiState,
            bodyUiState,
            mapItemsToUiStates(
                headerUiState.itemList + bodyUiState.itemList,
                newToItemSeed
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentsUiState.Loading)

    /**
     * StateFlow drops equal values. Refreshing while the offset is already 0 with the same
     * parameters therefore emits nothing. Changing genre, sort or filter emits once.
     */
    val scrollToTopFlow: SharedFlow<*> = mutableParametersFlow.filter { it.offset == 0 }.shareIn(viewModelScope, SharingStarted.Eagerly)

    val subMenuData = headerUiStateFlow.mapNotNull {
        if (it !is ContentsHeaderUiState.Success) return@mapNotNull null
        val genreList = it.itemList.filterIsInstance<ContentsHomeItem.GenreList>().firstOrNull()
        // Skips the item when there is no GenreList, when its data is null, or when its data is
        // empty.
        if (genreList?.data?.isEmpty() != false) return@mapNotNull null
        // Pairs the list's position within the header items with the list itself.
        it.itemList.indexOf(genreList) to genreList
    }

    /**
     * True for every other menu type, including a null homeMenu.
     */
    val isVisibleCompletionFilter = homeMenu?.menuType.run {
        this != HomeMenuType.TERMINATION && this != HomeMenuType.WEBTOON && this != HomeMenuType.DAILY_FREE
    }
    val isWebtoonCategory = homeMenu?.menuType == HomeMenuType.WEBTOON

    init {
        refresh()
    }

    /**
     * A null result makes the body request fall back to SortType.SERVICE_DATE.
     */
    private fun defaultSortTypeFor(
        serviceType: ServiceType,
        homeMenuType: HomeMenuType?
    ): ListOptions.SortTypeUiState? = when (homeMenuType) {
        HomeMenuType.NEWLY -> ListOptions.NewArrival.defaultSort
        HomeMenuType.WEBTOON, HomeMenuType.TERMINATION -> ListOptions.WebtoonHome.defaultSort
        HomeMenuType.WEBNOVEL -> ListOptions.WebNovelHome.defaultSort
        HomeMenuType.DAILY_FREE -> if (serviceType == ServiceType.NOVEL) ListOptions.NovelPromotionHome.defaultSort else ListOptions.ComicPromotionHome.defaultSort
        else -> null
    }

    private fun mapItemsToUiStates(
        itemList: List<ContentsHomeItem>,
        newToItemSeed: NewToItemSeed
    ) = itemList.map {
        contentsHomeItemUiStateMapper.map(it, newToItemSeed, webNovelBestLeagueExpanded)
    }

    fun loadMore() {
        val currentState = uiStateFlow.value as? ContentsUiState.Loaded
        val bodyUiState = currentState?.body
        if (bodyUiState is ContentsBodyUiState.Success) {
            if (!bodyUiState.hasMore) return
            // Only BasicContents items are counted. With 20 such items plus banners, the next page
            // is requested at offset 20.
            val offset = bodyUiState.itemList.filterIsInstance<ContentsHomeItem.BasicContents>().size
            mutableParametersFlow.update {
                it.copy(offset = offset)
            }
        } else {
            // When the body is in Failure or nothing has loaded yet, the current parameters are
            // re-requested. A failed next page is retried at the same offset.
            viewModelScope.launch {
                bodyRefreshEvents.emit(Unit)
            }
        }
    }

    fun refresh() {
        // The offset is reset before the events are emitted, so the body reload requests the first
        // page and replaces the list instead of appending to it.
        mutableParametersFlow.update {
            it.copy(offset = 0)
        }
        viewModelScope.launch {
            headerRefreshEvents.emit(Unit)
            bodyRefreshEvents.emit(Unit)
        }
    }

    fun updateExpansionState(state: Boolean) {
        webNovelBestLeagueExpanded = state
    }

    fun updateGenreNo(genreNo: Int?) {
        mutableParametersFlow.update {
            // Resetting the offset makes the result replace the body list and triggers
            // scroll-to-top.
            it.copy(genreNo = genreNo, offset = 0)
        }
    }

    fun updateNewToItemListSeed() {
        // Returns without change when the current list has no NewToItemList item.
        val currentState = uiStateFlow.value.itemList
        val newToItemList = currentState.filterIsInstance<ContentsHomeItemUiState.NewToItemList>()
        val totalSeed = newToItemList.firstOrNull()?.totalSeed ?: return
        mutableNewToItemSeedFlow.update {
            // Cycles through 1..totalSeed. With totalSeed 3, the seed goes 1→2→3→1.
            it.copy(seed = it.seed % totalSeed + 1)
        }
    }

    fun updateNewToItemListSpanCount(spanCount: Int) {
        mutableNewToItemSeedFlow.update {
            // Rescales the seed so that (seed − 1) × spanCount stays about the same, using integer
            // division. For example, seed 3 with span 2 becomes seed 2 with span 4, since 2×2/4+1
            // = 2.
            val seed = (it.seed - 1) * it.spanCount / spanCount + 1
            it.copy(spanCount = spanCount, seed = seed)
        }
    }

    fun updateSortType(sortType: ListOptions.SortTypeUiState) {
        mutableParametersFlow.update {
            it.copy(sortType = sortType, offset = 0)
        }
    }

    fun updateTerminateFilter(isTerminated: Boolean) {
        mutableParametersFlow.update {
            it.copy(terminateFilter = isTerminated, offset = 0)
        }
    }

    class Factory @AssistedInject constructor(
        @Assisted val serviceType: ServiceType,
        @Assisted val homeMenu: HomeMenu?,
        @Assisted val genreNo: Int?,
        @Assisted val initialNewToItemSpanCount: Int,
        private val getHeaderContentsHomeDataUseCase: GetHeaderContentsHomeDataUseCase,
        private val getContentsHomeDataUseCase: GetContentsHomeDataUseCase,
        private val contentsHomeItemUiStateMapper: ContentsHomeItemUiStateMapper
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked. The cast assumes the caller asked for ContentsViewModel.
            return ContentsViewModel(
                serviceType = serviceType,
                homeMenu = homeMenu,
                genreNo = genreNo,
                initialNewToItemSpanCount = initialNewToItemSpanCount,
                getHeaderContentsHomeDataUseCase = getHeaderContentsHomeDataUseCase,
                getContentsHomeDataUseCase = getContentsHomeDataUseCase,
                contentsHomeItemUiStateMapper = contentsHomeItemUiStateMapper
            ) as T
        }

        @AssistedFactory
        interface Builder {
            fun create(
                serviceType: ServiceType,
                homeMenu: HomeMenu?,
                genreNo: Int?,
                initialNewToItemSpanCount: Int
            ): Factory
        }
    }
}
