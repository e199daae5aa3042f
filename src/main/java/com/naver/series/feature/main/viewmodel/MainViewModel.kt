/*
 * Holds the main screen's state. On creation it starts a one-off load of locker genres and news
 * banners, and turns several listen use cases into hot flows tied to viewModelScope: deep link
 * URI, current service type and the set of visited GNB entries. Writes go back through other use
 * cases: clearing the deep link and recording a GNB visit. When the ViewModel is cleared, it
 * resets the home ranking selection on an app-wide scope and empties the shared memory cache.
 */
package com.naver.series.feature.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.domain.common.usecase.ListenDeepLinkUriUseCase
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase
import com.naver.series.domain.common.usecase.UpdateDeepLinkUriUseCase
import com.naver.series.domain.locker.GetLockerFilterGenresByServiceTypeUseCase
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase
import com.naver.series.domain.preference.ListenVisitGNBUseCase
import com.naver.series.domain.preference.SaveVisitRecordUseCase
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val deepLinkUriUseCase: UpdateDeepLinkUriUseCase,
    private val homeRankingSelectionUseCase: UpdateHomeRankingSelectionUseCase,
    private val visitRecordUseCase: SaveVisitRecordUseCase,
    getLockerFilterGenresByServiceTypeUseCase: GetLockerFilterGenresByServiceTypeUseCase,
    listenDeepLinkUriUseCase: ListenDeepLinkUriUseCase,
    listenUserCurrentServiceTypeUseCase: ListenUserCurrentServiceTypeUseCase,
    listenVisitGNBUseCase: ListenVisitGNBUseCase,
    loadNewsContentsBannerListUseCase: LoadNewsContentsBannerListUseCase,
) : ViewModel() {

    /**
     * The two loads run one after another in a single coroutine. The genre call's result is
     * discarded, and only a banner load error is logged.
     */
    init {
        viewModelScope.launch {
            getLockerFilterGenresByServiceTypeUseCase.executeSafely(Unit)
            loadNewsContentsBannerListUseCase.executeSafely(Unit).errorOrNull()?.let { Timber.e(it) }
        }
    }

    /**
     * Eagerly with replay 1 starts collecting at construction, so a subscriber that arrives later
     * still gets the latest URI.
     */
    val deepLinkUri: SharedFlow<String?> = listenDeepLinkUriUseCase
        .invoke(Unit)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Lazily starts upstream only at the first subscriber and holds null until the first emission.
     */
    val currentServiceType = listenUserCurrentServiceTypeUseCase
        .invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The "GNB" key must match the one recordGnbVisit saves under for new visits to show up here;
     * the set is empty until the store emits.
     */
    val gnbVisitState: StateFlow<Set<Int>> = listenVisitGNBUseCase.invoke(
        ListenVisitGNBUseCase.Parameters("GNB")
    ).stateIn(viewModelScope, SharingStarted.Lazily, emptySet())

    /**
     * Uses AppScope because viewModelScope is already cancelled by the time onCleared runs, so a
     * launch there would never execute.
     */
    private fun clearHomeRankingSelection() {
        AppScope.launch {
            homeRankingSelectionUseCase.executeSafely(UpdateHomeRankingSelectionUseCase.Parameter.Clear)
        }
    }

    fun clearDeepLinkUri() {
        // Runs outside any coroutine, so this invoke is a plain non-suspending call.
        deepLinkUriUseCase.invoke("")
    }

    /**
     * The Int is stored as its decimal string, for example 3 becomes "3".
     */
    fun recordGnbVisit(visitedRecord: Int) {
        viewModelScope.launch {
            visitRecordUseCase.invoke(
                SaveVisitRecordUseCase.Parameters("GNB", visitedRecord.toString())
            )
        }
    }

    override fun onCleared() {
        clearHomeRankingSelection()
        MemoryCachedStateFlowWrapper.clearCache()
        super.onCleared()
    }
}
