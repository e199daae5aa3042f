/*
 * Loads a story-tab list for an item name taken from saved state and exposes the entry whose
 * header matches the selected name as a progress stream and an item-list stream. Each reload
 * signal runs the service-type lookup and then the list use case, stores any exception in
 * exceptionState, and feeds a shared list. The selected entry combines that list with the latest
 * selected name, so neither public stream emits until both exist and match. Watched toggles go
 * through the concern use case and report back as one-shot LiveData events.
 */
package com.naver.series.event.storytab

import ah.Result2
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import ah.failureOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.defaultSharingStarted
import dr.toUiModel
import ir.Event
import com.naver.series.common.livedata.setEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ln.GetEventLNBStoryTabListUseCase
import mo.EventStoryTab
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.member.GetUserCurrentServiceTypeUseCase

class StoryTabViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getUserCurrentServiceTypeUseCase: GetUserCurrentServiceTypeUseCase,
    private val getEventLNBStoryTabListUseCase: GetEventLNBStoryTabListUseCase,
    private val concernUseCase: UpdateConcernUseCase
) : ViewModel() {

    /**
     * Falls back to an empty string when the key is absent; being lazy, it is read once, so later
     * changes to that saved-state key are not seen.
     */
    private val itemName: String by lazy { savedStateHandle[Keys.ITEM_NAME] ?: "" }
    val itemNameValue: String get() = itemName

    private var selectedItemName: String? = null

    private val reloadTrigger = MutableSharedFlow<Unit>()

    // Emits once on collection, then on every reload request
    private val reloadFlow = flow {
        emit(Unit)
        emitAll(reloadTrigger)
    }

    /**
     * mapLatest cancels a load still running when a newer reload arrives, so only the latest
     * request's result reaches exceptionState and the list.
     */
    private val contentsSource: Flow<Result2<List<EventStoryTab>>> =
        reloadFlow
            .mapLatest {
                getEventLNBStoryTabListUseCase
                    .execute(
                        GetEventLNBStoryTabListUseCase.Param(
                            getUserCurrentServiceTypeUseCase.execute(Unit).requireData(),
                            itemName
                        )
                    )
            }
            .onEach { contentsResult ->
                exceptionState.value = contentsResult.exceptionOrNull()
            }

    /**
     * Failed loads become null here, and selectedItem drops null matches, so after a failure the
     * screen keeps its last shown entry while exceptionState reports the error; replay of 1 gives
     * late collectors the last list.
     */
    private val storyContentsFlow: SharedFlow<List<EventStoryTab>?> = contentsSource
        .map { contentsResult ->
            contentsResult.dataOrNull()
        }
        .shareIn(viewModelScope, defaultSharingStarted(), 1)

    private val exceptionState = MutableStateFlow<Exception?>(null)

    /**
     * Replay of 1 keeps the last name, so a list loaded later still combines with a name chosen
     * earlier.
     */
    private val itemNameFlow = MutableSharedFlow<String>(replay = 1)
    private val exceptionFlow: StateFlow<Exception?> = exceptionState

    /**
     * Example: headers "A" and "B" with name "B" give entry B; name "C" finds nothing, is filtered
     * out, and no update is emitted.
     */
    private val selectedItem =
        combine(storyContentsFlow, itemNameFlow) { episodeList, itemName ->
            episodeList?.find { it.header?.name == itemName }
        }.filterNotNull()

    private val watchedStates = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /**
     * Emits null when the matched entry has no header.
     */
    val progressState = combine(
        selectedItem,
        watchedStates
    ) { thumbnail, watchedStates ->
        thumbnail.header?.toUiModel(watchedStates)
    }.shareIn(viewModelScope, defaultSharingStarted(), 1)

    val storyListState = selectedItem
        .map { it.items }
        .shareIn(viewModelScope, defaultSharingStarted(), 1)

    /**
     * Holds the requested watched flag, the concern call's data and the contents number.
     */
    private val toggleResultMutable = MutableLiveData<Event<Triple<Boolean, String?, Int>>>()
    val toggleResult: LiveData<Event<Triple<Boolean, String?, Int>>> = toggleResultMutable

    private val errorEventMutable = MutableLiveData<Event<Exception>>()
    val errorEvent: LiveData<Event<Exception>> = errorEventMutable

    fun reload() {
        viewModelScope.launch {
            // emit suspends, hence the launch; with no replay, a reload sent while nothing is
            // collecting is dropped.
            reloadTrigger.emit(Unit)
        }
    }

    fun getExceptionFlow(): StateFlow<Exception?> = exceptionFlow

    /**
     * A null name does not clear the name already in itemNameFlow, so the previous selection stays
     * in effect.
     */
    fun setSelectedItemName(itemName: String?) {
        if (itemName != null) {
            itemNameFlow.tryEmit(itemName)
        }
        selectedItemName = itemName
    }

    fun updateContentsWatched(contentsNo: Int, setWatched: Boolean) {
        viewModelScope.launch {
            val result = concernUseCase.execute(
                if (setWatched) UpdateConcernUseCase.Param.AddConcern(contentsNo) else UpdateConcernUseCase.Param.DeleteConcerns(
                    listOf(contentsNo)
                )
            )

            if (result.isSuccess()) {
                val response = Triple(setWatched, result.dataOrNull(), contentsNo)
                toggleResultMutable.setEvent(response)
            } else {
                // A failure that yields no exception sends no error event.
                result.failureOrNull()?.let { e ->
                    errorEventMutable.setEvent(e)
                }
            }
        }
    }

    fun putWatchedState(contentsNo: Int, isWatched: Boolean) {
        // Replaces the flag for an existing key: {5=false} with (5, true) becomes {5=true}; update
        // retries atomically if another write races.
        watchedStates.update {
            (it + (contentsNo to isWatched))
        }
    }

    private object Keys {
        const val ITEM_NAME = "item_name"
    }
}
