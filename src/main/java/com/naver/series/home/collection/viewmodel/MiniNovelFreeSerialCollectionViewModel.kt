/*
 * Drives a paged, sortable list of free-serial contents for one collection and service type. Every
 * request is a parameter set pushed into a one-slot replayed shared flow. The use case handles
 * each set in turn, and its results are mapped to UI states. A running reduce folds those states
 * into one accumulated state, held in an eagerly started StateFlow. The public actions read the
 * current state and the latest parameters, then emit an adjusted copy. The init block must emit
 * the first set, or nothing loads and these actions wait.
 */
package com.naver.series.home.collection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.freeserial.GetMiniNovelFreeSerialCollectionUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.collection.CollectionType
import com.naver.series.home.collection.uistate.ContentsCollectionUiState
import com.naver.series.home.collection.uistate.MiniNovelSortingOption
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

class MiniNovelFreeSerialCollectionViewModel @AssistedInject constructor(
    getFreeSerialUseCase: GetMiniNovelFreeSerialCollectionUseCase,
    @Assisted private val collectionType: CollectionType,
    @Assisted private val serviceType: ServiceType,
) : ViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(collectionType: CollectionType, serviceType: ServiceType): MiniNovelFreeSerialCollectionViewModel
    }

    companion object {
        /**
         * First-page request: offset 0, NEW sorting and an empty list.
         */
        private fun buildParameters(collectionType: CollectionType, serviceType: ServiceType) =
            GetMiniNovelFreeSerialCollectionUseCase.Parameters(
                collectionType,
                serviceType,
                0,
                MiniNovelSortingOption.NEW.name,
                emptyList()
            )

        fun provideFactory(
            assistedFactory: AssistedFactory,
            collectionType: CollectionType,
            serviceType: ServiceType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory always returns the view model built from
                // the captured arguments.
                return assistedFactory.create(collectionType, serviceType) as T
            }
        }
    }

    /**
     * With replay = 1, first() in the actions below returns the newest parameters. It suspends
     * until the init block has emitted.
     */
    private val parametersFlow =
        MutableSharedFlow<GetMiniNovelFreeSerialCollectionUseCase.Parameters>(replay = 1)

    init {
        viewModelScope.launch {
            parametersFlow.emit(
                buildParameters(
                    collectionType = collectionType,
                    serviceType = serviceType
                )
            )
        }
    }

    // Merges each new page or state into the previous UI state.
    private val uiState: StateFlow<ContentsCollectionUiState> = parametersFlow.flatMapConcat {
        // flatMapConcat runs one request at a time in emission order. A new parameter set waits
        // until the current use-case flow completes.
        getFreeSerialUseCase(it)
            .filterNotNull()
            .map { result ->
                ContentsCollectionUiState.Success.mapUiState(result, it.sortingOption) }
            .catch { e -> emit(ContentsCollectionUiState.Failed(e)) }
    }.runningReduce { acc: ContentsCollectionUiState, value: ContentsCollectionUiState ->
        when (acc) {
            is ContentsCollectionUiState.Success -> {
                // Success is merged field by field, so fields not copied here keep the values of
                // the accumulated state.
                when (value) {
                    is ContentsCollectionUiState.Success -> {
                        acc.copy(
                            contentsList = if (value.offset == 0) {
                                value.contentsList
                            } else {
                                acc.contentsList + value.contentsList
                            },
                            offset = value.offset,
                            hasMore = value.hasMore,
                            sortingOption = value.sortingOption,
                        )
                    }

                    is ContentsCollectionUiState.Failed -> {
                        // A failure while more items are loading keeps the list already shown and
                        // only clears the flag. Any other failure replaces the state with Failed.
                        if (acc.moreLoading) {
                            acc.copy(moreLoading = false)
                        } else {
                            value
                        }
                    }

                    // Loading after a Success keeps the list and marks it as fetching more.
                    ContentsCollectionUiState.Loading -> {
                        acc.copy(moreLoading = true)
                    }
                }
            }
            else -> value
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ContentsCollectionUiState.Loading
    )

    /**
     * Read-only view of the merged state for the UI.
     */
    val contentsCollectionUiState: StateFlow<ContentsCollectionUiState> = uiState

    fun loadMore() {
        viewModelScope.launch {
            // Only acts when a list is shown. The new offset is the current item count, and
            // top-fixed items are excluded so they are not fetched again.
            val oldUiState =
                uiState.first() as? ContentsCollectionUiState.Success ?: return@launch
            val param = parametersFlow.first()
            parametersFlow.emit(
                param.copy(
                    offset = oldUiState.contentsList.size,
                    excludeContentsNos = oldUiState.topFixContentsList.map {
                        it.contentsNo
                    }
                )
            )
        }
    }

    fun reload() {
        viewModelScope.launch {
            // Re-sends the latest parameters with the excluded list emptied. Offset and sorting
            // stay as they were.
            val param = parametersFlow.first()
            parametersFlow.emit(param.copy(excludeContentsNos = emptyList()))
        }
    }

    /**
     * Ignored unless a list is shown. Offset 0 makes the merge replace the list instead of
     * appending to it.
     */
    fun setSortingOption(sortingOption: MiniNovelSortingOption) {
        viewModelScope.launch {
            val oldUiState =
                uiState.first() as? ContentsCollectionUiState.Success ?: return@launch
            val param = parametersFlow.first()

            parametersFlow.emit(
                param.copy(
                    offset = 0,
                    sortingOption = sortingOption.name,
                    excludeContentsNos = oldUiState.topFixContentsList.map {
                        it.contentsNo
                    }
                )
            )
        }
    }
}
