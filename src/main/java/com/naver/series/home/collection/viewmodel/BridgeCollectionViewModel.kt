/*
 * Loads a paged contents collection for a bridge path and exposes it as one UI state stream. Each
 * parameters value pushed into parametersFlow runs the use case, and its result is wrapped as
 * Loading, then Success or Failed. runningReduce folds these states into one, so pages after the
 * first are appended to the list, and a failure while loading more keeps the content already
 * shown. init requests the first page, loadMore asks for the next offset, and reload resends the
 * latest parameters from offset zero.
 */
package com.naver.series.home.collection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.bridge.GetBridgeCollectionUseCase
import com.naver.series.domain.model.freeserial.ContentsCollection
import com.naver.series.home.collection.BridgeCollectionArgument
import com.naver.series.home.collection.uistate.ContentsCollectionUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BridgeCollectionViewModel @AssistedInject constructor(
    getBridgeCollectionUseCase: GetBridgeCollectionUseCase,
    @Assisted private val arguments: BridgeCollectionArgument,
) : ViewModel() {

    /**
     * A replay of 1 keeps the last parameters, so loadMore and reload can read them with first()
     * without waiting for a new emission.
     */
    private val parametersFlow = MutableSharedFlow<GetBridgeCollectionUseCase.Parameters>(1)

    /**
     * flatMapConcat collects each use case flow to completion before it starts on the next
     * parameters, so requests run one at a time and in order.
     */
    val contentsCollectionUiState: StateFlow<ContentsCollectionUiState> = parametersFlow
        .flatMapConcat { parameters ->
            getBridgeCollectionUseCase.invoke(parameters)
                .filterNotNull()
                .map<ContentsCollection, ContentsCollectionUiState> {
                    ContentsCollectionUiState.Success.mapUiState(it, null)
                }
                .catch { emit(ContentsCollectionUiState.Failed(it)) }
                .onStart { emit(ContentsCollectionUiState.Loading) }
        }
        // Merges each new state into the previous one so loaded pages accumulate
        .runningReduce { accumulator, value ->
            when (accumulator) {
                is ContentsCollectionUiState.Success -> {
                    // A Failed state keeps the loaded list only while a next page is loading.
                    // Otherwise it replaces the Success state.
                    when (value) {
                        is ContentsCollectionUiState.Failed -> if (accumulator.moreLoading) {
                            accumulator.copy(
                                moreLoading = false
                            )
                        } else {
                            value
                        }

                        // A Loading state after a Success sets moreLoading instead of clearing the
                        // list. This also applies to reload, so the old list stays visible until
                        // new data arrives.
                        ContentsCollectionUiState.Loading -> accumulator.copy(moreLoading = true)
                        is ContentsCollectionUiState.Success -> {
                            // Offset 0 comes from the first load or from reload, so the list is
                            // replaced rather than appended to.
                            if (value.offset == 0) {
                                accumulator.copy(
                                    contentsList = value.contentsList,
                                    moreLoading = false,
                                    offset = value.offset,
                                    hasMore = value.hasMore,
                                    sortingOption = value.sortingOption
                                )
                            } else {
                                // With 20 items held, a page at offset 20 that holds 20 items
                                // leaves 40 items here.
                                accumulator.copy(
                                    contentsList = accumulator.contentsList + value.contentsList,
                                    moreLoading = false,
                                    offset = value.offset,
                                    hasMore = value.hasMore,
                                    sortingOption = value.sortingOption
                                )
                            }
                        }
                    }
                }

                is ContentsCollectionUiState.Failed -> {
                    // Once failed, any new state replaces the failure.
                    when (value) {
                        is ContentsCollectionUiState.Failed -> value
                        ContentsCollectionUiState.Loading -> value
                        is ContentsCollectionUiState.Success -> value
                    }
                }

                ContentsCollectionUiState.Loading -> {
                    when (value) {
                        is ContentsCollectionUiState.Failed -> value
                        // A repeated Loading keeps the existing state.
                        ContentsCollectionUiState.Loading -> accumulator
                        is ContentsCollectionUiState.Success -> value
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ContentsCollectionUiState.Loading
        )

    /**
     * Starts the first page load when the view model is created.
     */
    init {
        viewModelScope.launch {
            parametersFlow.emit(buildParameters())
        }
    }

    private fun buildParameters(): GetBridgeCollectionUseCase.Parameters {
        return GetBridgeCollectionUseCase.Parameters(
            arguments.bridgePath,
            arguments.keyValueArgs,
            0
        )
    }

    fun loadMore() {
        viewModelScope.launch {
            // first() on the StateFlow returns the current state at once. Any state that is not
            // Success ends the call.
            val successUiState = contentsCollectionUiState.first()
                    as? ContentsCollectionUiState.Success ?: return@launch
            // This check skips the request while a page is already loading or when the source
            // reports no more items.
            if (successUiState.moreLoading || !successUiState.hasMore) return@launch
            // The next offset is the number of items already loaded, so 40 loaded items give
            // offset 40.
            val parameters = parametersFlow.first().copy(
                offset = successUiState.contentsList.size
            )
            parametersFlow.emit(parameters)
        }
    }

    /**
     * The request is sent whatever the current state is. From Success, the list stays visible with
     * moreLoading set until the offset 0 result replaces it.
     */
    fun reload() {
        viewModelScope.launch {
            // Re-sends the latest parameters from the first page.
            val parameters = parametersFlow.first().copy(offset = 0)
            parametersFlow.emit(parameters)
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(arguments: BridgeCollectionArgument): BridgeCollectionViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so that ViewModelProvider can build this view model with its
         * argument. The cast is unchecked because create ignores modelClass.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            arguments: BridgeCollectionArgument,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(arguments) as T
            }
        }
    }
}
