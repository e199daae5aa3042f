/*
 * Turns a stream of request parameters into one paged, sortable contents-collection UI state. Each
 * parameters set emitted into requestFlow goes through the use case and becomes Success or Failed.
 * It is then folded with the previous state, so offset-zero pages replace the list and later pages
 * append. The result is kept in an eagerly started StateFlow that begins at Loading. init emits
 * the first request; loadMore, reload and setSortingOption each read the current state and the
 * last replayed parameters, derive new parameters and emit them.
 */
package com.naver.series.home.collection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.freeserial.GetContentsCollectionUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freeserial.ContentsCollection
import com.naver.series.home.collection.CollectionType
import com.naver.series.home.collection.uistate.ContentsCollectionSortingOption
import com.naver.series.home.collection.uistate.ContentsCollectionUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContentsCollectionViewModel @AssistedInject constructor(
    getFreeSerialUseCase: GetContentsCollectionUseCase,
    @Assisted private val collectionType: CollectionType,
    @Assisted private val serviceType: ServiceType
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            collectionType: CollectionType,
            serviceType: ServiceType
        ): ContentsCollectionViewModel
    }

    companion object {
        /**
         * Builds a ViewModelProvider.Factory that captures both arguments so the assisted factory
         * can create the view model through the standard provider.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            collectionType: CollectionType,
            serviceType: ServiceType
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored: this always returns a ContentsCollectionViewModel
                    // built from the captured arguments, cast to T.
                    return assistedFactory.create(collectionType, serviceType) as T
                }
            }
    }

    /**
     * replay = 1 keeps the latest parameters, so requestFlow.first() in the public methods returns
     * the current request at once instead of suspending; init supplies the first value.
     */
    private val requestFlow = MutableSharedFlow<GetContentsCollectionUseCase.Parameters>(replay = 1)

    /**
     * flatMapConcat handles requests in order, one at a time; a later request is collected only
     * after the previous use case flow completes.
     */
    private val uiStateFlow = requestFlow
        .flatMapConcat { parameters ->
            val collection = getFreeSerialUseCase(parameters).filterNotNull()
            collection.map<ContentsCollection, ContentsCollectionUiState> {
                ContentsCollectionUiState.Success.mapUiState(it, parameters.sortingOption)
            }
                .catch { emit(ContentsCollectionUiState.Failed(it)) }
        }
        .runningReduce { prevUiState, uiState ->
            when (prevUiState) {
                ContentsCollectionUiState.Loading,
                is ContentsCollectionUiState.Failed -> {
                    // Nothing is kept from Loading or Failed, so the new state replaces it
                    // directly.
                    uiState
                }
                is ContentsCollectionUiState.Success -> when (uiState) {
                    is ContentsCollectionUiState.Failed -> when (prevUiState.moreLoading) {
                        // A failure during a load-more keeps the pages already shown and only
                        // clears the flag; any other failure replaces the list with Failed.
                        true -> prevUiState.copy(moreLoading = false)
                        else -> uiState
                    }
                    // 더보기 로딩
                    ContentsCollectionUiState.Loading -> prevUiState.copy(moreLoading = true)
                    is ContentsCollectionUiState.Success -> when {
                        // Offset 0 means a fresh first page, such as after a sort change, so the
                        // list is replaced rather than appended.
                        uiState.offset == 0 -> prevUiState.copy(
                            offset = uiState.offset,
                            contentsList = uiState.contentsList,
                            hasMore = uiState.hasMore,
                            sortingOption = uiState.sortingOption
                        )
                        else -> prevUiState.copy(
                            offset = uiState.offset,
                            contentsList = prevUiState.contentsList + uiState.contentsList,
                            hasMore = uiState.hasMore,
                            sortingOption = uiState.sortingOption
                        )
                    }
                }
            }
        }
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ContentsCollectionUiState.Loading
        )

    init {
        viewModelScope.launch {
            requestFlow.emit(defaultParameters())
        }
    }

    /**
     * The first request starts at offset 0, sorted "NEW", with no excluded contents.
     */
    private fun defaultParameters(): GetContentsCollectionUseCase.Parameters {
        return GetContentsCollectionUseCase.Parameters(
            collectionType = collectionType,
            serviceType = serviceType,
            offset = 0,
            sortingOption = "NEW",
            excludeContentsNos = emptyList()
        )
    }

    val contentsCollectionUiState: StateFlow<ContentsCollectionUiState>
        get() = uiStateFlow

    fun loadMore() {
        viewModelScope.launch {
            // Loading more is only possible from a Success state; otherwise nothing is requested.
            val success =
                contentsCollectionUiState.first() as? ContentsCollectionUiState.Success
                    ?: return@launch
            val parameters = requestFlow.first()
            // The next offset is the number of items already loaded, and top-fixed contents are
            // excluded so they are not repeated in the list.
            val newParameters = parameters.copy(
                offset = success.contentsList.size,
                excludeContentsNos = success.topFixContentsList.map { it.contentsNo }
            )
            requestFlow.emit(newParameters)
        }
    }

    fun reload() {
        viewModelScope.launch {
            val parameters = requestFlow.first()
            // Re-emits the last request with exclusions cleared, keeping its offset and sorting
            // option.
            val newParameters = parameters.copy(
                excludeContentsNos = emptyList()
            )
            requestFlow.emit(newParameters)
        }
    }

    fun setSortingOption(sortingOption: ContentsCollectionSortingOption) {
        viewModelScope.launch {
            val success =
                contentsCollectionUiState.first() as? ContentsCollectionUiState.Success
                    ?: return@launch
            val parameters = requestFlow.first()
            // Resetting the offset to 0 makes the reducer replace the list with the newly sorted
            // first page.
            val newParameters = parameters.copy(
                offset = 0,
                sortingOption = sortingOption.name,
                excludeContentsNos = success.topFixContentsList.map { it.contentsNo }
            )
            requestFlow.emit(newParameters)
        }
    }
}
