/*
 * Loads story-tab data for one service type when first subscribed and again on each reload, then
 * shares the latest result. From that result it builds LiveData for whether the tab bar shows, for
 * the sub-tab list and for load errors. A selected tab id is combined with the result to produce
 * the UI state of the matching sub-tab. Favorite toggling runs a separate use case and reports the
 * outcome as one-shot events.
 */
package com.naver.series.home.novel.storytab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import com.naver.series.common.whileViewSubscribed
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.error
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.greaterThan
import com.naver.series.freebox.hourlyfree.ConcernUseCase
import com.naver.series.home.novel.storytab.model.StoryTabResult
import com.naver.series.home.novel.storytab.model.StoryTabSubTab
import com.naver.series.home.novel.storytab.ui.SubTabUiState
import com.naver.series.home.novel.storytab.ui.mapToUiState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class StoryTabViewModel @AssistedInject constructor(
    val useCase: GetStoryTabUseCase,
    val concernUseCase: ConcernUseCase,
    @Assisted serviceType: ServiceType
) : ViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(serviceType: ServiceType): StoryTabViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and builds a StoryTabViewModel for the given
         * service type, so callers must ask for this class.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            serviceType: ServiceType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(serviceType) as T
            }
        }
    }

    /**
     * It has no replay, so a reload emitted while nothing collects loadDataFlow is lost.
     */
    private val reloadSignal = MutableSharedFlow<Unit>()

    // Emits once on first collection, then again on every reload request
    private val loadDataFlow = flow {
        emit(Unit)
        emitAll(reloadSignal)
    }
    /**
     * mapLatest cancels a load still running when a newer reload arrives. Each result's error goes
     * to errorChannel before only its data is shared. Replay 1 hands the last data to late
     * subscribers. The onEach lambda reads errorChannel only during collection, which happens
     * after the property below is initialized.
     */
    val storyResult = loadDataFlow.mapLatest {
        useCase(serviceType)
    }.onEach {
        errorChannel.trySend(it.error())
    }.map {
        it.data
    }.shareIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        replay = 1
    )

    /**
     * CONFLATED keeps only the newest error, so an error nobody has received is replaced by the
     * next one.
     */
    private val errorChannel = Channel<Exception?>(Channel.CONFLATED)

    /**
     * The result is true when greaterThan(1) holds for the sub-tab count, or when a non-null
     * result has subTabNameExposeState set. A null result gives false, and distinctUntilChanged
     * drops repeated values.
     */
    val storyTabExpose: LiveData<Boolean> = storyResult.mapLatest { result ->
        result?.subTabList?.let { list ->
            list.size.greaterThan(1)
        } == true || (result != null && result.subTabNameExposeState)
    }.asLiveData().distinctUntilChanged()
    val storyTabList: LiveData<List<StoryTabSubTab>?> = storyResult.mapLatest { result->
        result?.subTabList
    }.asLiveData()

    val storyError: LiveData<Exception?> = errorChannel.receiveAsFlow().asLiveData()

    private val tabIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Nothing is emitted until both a result and a tab id exist. If the id matches no sub-tab,
     * filterNotNull drops the value and the previous state stays.
     */
    internal val currentTabUiState: SharedFlow<SubTabUiState> =
        combine(storyResult, tabIdFlow) { result: StoryTabResult?, tabId ->
            result?.subTabList?.find {
                it.subTabId == tabId
            }
        }.filterNotNull()
            .map { it.mapToUiState() }
            .shareIn(
                scope = viewModelScope,
                started = whileViewSubscribed,
                replay = 1
            )

    /**
     * A null value is stored but not emitted, so clearing the id keeps the last sub-tab state.
     * tabIdFlow replays the last id, so setting it before the result arrives still works.
     */
    var currentTabId: String? = null
        set(value) {
            value?.let {
                tabIdFlow.tryEmit(value)
            }
            field = value
        }

    /**
     * The Triple holds the requested on/off value, the message from the use case, and the content
     * number.
     */
    private val favoriteChangeMutable =
        MutableLiveData<Event<Triple<Boolean, String?, Int>>>()
    val favoriteChangeResult: LiveData<Event<Triple<Boolean, String?, Int>>> get() = favoriteChangeMutable

    private val exceptionMutable = MutableLiveData<Event<Exception>>()
    val exception: LiveData<Event<Exception>> get() = exceptionMutable

    fun reload() {
        viewModelScope.launch {
            reloadSignal.emit(Unit)
        }
    }

    fun requestFavoriteOnOff(contentsNo: Int, value: Boolean) {
        viewModelScope.launch {
            val result = concernUseCase(ConcernUseCase.ConcernUseCaseParam(contentsNo, value))
            if (result.succeeded()) {
                favoriteChangeMutable.setEvent(
                    Triple(
                        value,
                        result.data?.message,
                        contentsNo
                    )
                )
            } else {
                // A failure is reported only when it carries an exception; otherwise nothing is
                // posted.
                result.exception()?.run {
                    exceptionMutable.setEvent(this)
                }
            }
        }
    }
}
