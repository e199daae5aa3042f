/*
 * Keeps the ranking screen state for one service type and one ranking type, both read from the
 * saved state and required to be present. From init it listens to the stored selection for that
 * pair, and each non-null emission merges filter and termination into the UI state and starts a
 * fetch. The public filter and termination setters do not fetch; they only pass a selection to the
 * update use case, so fetches start from the listener or from refresh. A fetch marks loading at
 * once, runs through a 300 ms debouncer, then publishes the mapped ranking or flags a network
 * error.
 */
package com.naver.series.feature.home.ranking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.domain.recommendation.GetRankingContentsUseCase
import com.naver.series.domain.recommendation.ListenHomeRankingSelectionUseCase
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase
import com.naver.series.feature.home.ranking.model.toRankingItemUiModel
import com.naver.series.throttler.Debouncer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RankingViewModel @Inject constructor(
    state: SavedStateHandle,
    private val updateHomeRankingSelectionUseCase: UpdateHomeRankingSelectionUseCase,
    private val rankingContentsUseCase: GetRankingContentsUseCase,
    private val termsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    listenHomeRankingSelectionUseCase: ListenHomeRankingSelectionUseCase
) : ViewModel() {
    private val serviceType = requireNotNull(state.get<String>("serviceType"))
    private val rankingType = requireNotNull(state.get<String>("KEY_RANKING_TYPE"))
    /**
     * The cache key holds both types, so each pair keeps its own cached state; serviceType "A"
     * with rankingType "B" uses "RankingViewModel_A_B_uiState".
     */
    private val uiStateWrapper = MemoryCachedStateFlowWrapper(
        key = "RankingViewModel_${serviceType}_${rankingType}_uiState",
        initialValue = RankingUiState(),
    )
    val uiState: StateFlow<RankingUiState> = uiStateWrapper.state
    val scrollToTopEvent = EventStateFlow<Unit>()
    val errorEvent = EventStateFlow<Unit>()

    /**
     * Read at call time, so a debounced fetch uses the filter current when it runs, not when it
     * was requested.
     */
    private val currentFilterType: String?
        get() = uiState.value.selectedFilterType

    private val isTerminated: Boolean
        get() = uiState.value.termination

    /**
     * Every fetch body goes through this debouncer with a 300 ms window on the view model scope.
     */
    private val refreshDebouncer = Debouncer(
        scope = viewModelScope,
        duration = 300.toDuration(DurationUnit.MILLISECONDS),
    )

    init {
        // The selection key joins the two types with an underscore, matching no other key shown
        // here.
        listenHomeRankingSelectionUseCase.invoke("${serviceType}_$rankingType")
            .filterNotNull()
            .onEach {
                // A null filter in the emission keeps the current filter, while termination is
                // always overwritten.
                uiStateWrapper.emitAndCache(
                    uiState.value.copy(
                        selectedFilterType = it.filterType ?: uiState.value.selectedFilterType,
                        termination = it.termination,
                    ),
                )
                // Passing false still scrolls to top when the response changes the service type or
                // filter.
                fetchRanking(shouldScrollToTop = false)
            }
            .launchIn(viewModelScope)
    }

    private fun fetchRanking(shouldScrollToTop: Boolean) {
        // Loading is set in its own coroutine outside the debouncer, so it shows before the
        // delayed request starts.
        viewModelScope.launch {
            uiStateWrapper.emitAndCache(value = uiState.value.copy(loading = true))
        }

        refreshDebouncer.executeSuspend {
            try {
                val result = rankingContentsUseCase.executeSafely(
                    GetRankingContentsUseCase.Parameter(
                        serviceType = serviceType,
                        rankingType = rankingType,
                        filterType = currentFilterType,
                        termination = isTerminated,
                        includeAdultContents = false,
                    ),
                )
                // A failed result is rethrown into the catch below; a null result with no
                // exception makes requireNotNull throw, which that catch also handles.
                result.exceptionOrNull()?.let { throw it }
                val rankingInfo = requireNotNull(result.dataOrNull())

                val previousState = uiState.value
                val updatedServiceType = rankingInfo.serviceType
                val updatedFilterType = rankingInfo.selectedPreferredFilterType
                // The check compares against the state before this response; with previous filter
                // "A" and response filter "B", a scroll event is posted even when
                // shouldScrollToTop is false.
                if (shouldScrollToTop || previousState.selectedServiceType != updatedServiceType || previousState.selectedFilterType != updatedFilterType) {
                    scrollToTopEvent.post(Unit)
                }

                // The adult agreement flag is read after the request and passed into every item
                // mapping.
                val isAdultAppointed = termsAgreementCacheUseCase.invoke(Unit).agreeAdultAppointed

                uiStateWrapper.emitAndCache(
                    uiState.value.copy(
                        loading = false,
                        networkError = false,
                        selectedServiceType = updatedServiceType,
                        selectedFilterType = updatedFilterType,
                        preferredFilterList = rankingInfo.preferredFilterList.filterIsInstance<PreferredFilter>().toImmutableList(),
                        contentsList = rankingInfo.contentsList.filterIsInstance<RankingItem>().map {
                            it.toRankingItemUiModel(isAdultAppointed)
                        }.toImmutableList(),
                        integrationLogList = rankingInfo.integrationLog?.filterIsInstance<IntegrationLog>()?.toImmutableList(),
                        periodNotice = rankingInfo.periodNotice,
                        miniBanner = rankingInfo.miniBanner,
                        termination = rankingInfo.termination,
                    ),
                )
            } catch (e: CancellationException) {
                // Cancellation is ignored without reporting an error.
            } catch (e: Exception) {
                Timber.e(e)

                errorEvent.post(Unit)
                // Error handling keeps the previous lists and only clears loading and sets
                // networkError.
                uiStateWrapper.emitAndCache(uiState.value.copy(loading = false, networkError = true))
            }
        }
    }

    fun changePreferredFilterType(preferredFilterType: String) {
        viewModelScope.launch {
            // The current termination is sent with the new filter, and the returned result is not
            // used.
            updateHomeRankingSelectionUseCase.executeSafely(
                parameters = UpdateHomeRankingSelectionUseCase.Parameter.FilterType(
                    serviceType = ServiceType.valueOf(serviceType),
                    rankingType = rankingType,
                    filterType = preferredFilterType,
                    termination = isTerminated,
                ),
            )
        }
    }

    fun changeTermination(termination: Boolean) {
        viewModelScope.launch {
            // The current filter is sent with the new termination, and that filter may be null.
            updateHomeRankingSelectionUseCase.executeSafely(
                parameters = UpdateHomeRankingSelectionUseCase.Parameter.FilterType(
                    serviceType = ServiceType.valueOf(serviceType),
                    rankingType = rankingType,
                    filterType = currentFilterType,
                    termination = termination,
                ),
            )
        }
    }

    fun refresh(shouldScrollToTop: Boolean = false) {
        // Passing true posts a scroll-to-top event on success whatever the response contains.
        fetchRanking(shouldScrollToTop)
    }

    fun scrollToTop() {
        // Posts the event without fetching or changing state.
        scrollToTopEvent.post(Unit)
    }
}
