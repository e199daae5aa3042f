/*
 * Builds the search intro screen's state by merging four streams into one StateFlow: recent
 * queries, intro sections, adult certification, and the user's shortcut service-type choice. It
 * also sends delete requests to their use cases and records filter changes. Each intro section
 * goes through the mapper together with the current certification flag. The user's filter choice
 * wins over the shortcut section's preference.
 */
package com.naver.series.feature.search.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.domain.search.DeleteAllRecentSearchQueryUseCase
import com.naver.series.domain.search.DeleteRecentSearchQueryUseCase
import com.naver.series.domain.search.ListenRecentSearchQueryListUseCase
import com.naver.series.domain.search.ListenSearchIntroDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchIntroViewModel @Inject constructor(
    listenSearchIntroDataUseCase: ListenSearchIntroDataUseCase,
    private val deleteAllRecentSearchQueryUseCase: DeleteAllRecentSearchQueryUseCase,
    private val deleteRecentSearchQueryUseCase: DeleteRecentSearchQueryUseCase,
    listenRecentSearchQueryListUseCase: ListenRecentSearchQueryListUseCase,
    listenAdultCertUseCase: ListenAdultCertUseCase,
    private val searchIntroSectionUiStateMapper: SearchIntroSectionUiStateMapper,
) : ViewModel() {

    /**
     * All three source flows are obtained once at construction and shared by the single combine
     * below.
     */
    private val recentSearchQueryListFlow = listenRecentSearchQueryListUseCase.invoke(Unit)

    private val searchIntroDataFlow = listenSearchIntroDataUseCase.invoke(Unit)

    private val adultCertFlow = listenAdultCertUseCase.invoke(Unit)

    // NOTE: null 인 경우 숏컷 섹션의 기본 값(없으면 NOVEL)이 사용됨
    private val shortCutServiceTypeFilter = MutableStateFlow<ServiceType?>(null)

    /**
     * combine emits only after every one of the four flows has emitted at least once; until then
     * uiState holds Loading. Eagerly starts collecting at construction rather than on first
     * subscriber. Example: with no user choice and no shortcut section, the filter resolves to
     * NOVEL; after updateShortCutServiceTypeFilter(X), it resolves to X from then on.
     */
    val uiState = combine(
        recentSearchQueryListFlow,
        searchIntroDataFlow,
        adultCertFlow,
        shortCutServiceTypeFilter,
    ) { recentSearchQueryList, searchIntroSections, isUserAdult, serviceType ->
        val shortCutSection = searchIntroSections.filterIsInstance<SearchIntroSection.ShortCutSection>().firstOrNull()
        val preferServiceType = shortCutSection?.preferenceServiceType ?: ServiceType.NOVEL

        SearchIntroUiState.Loaded(
            recentSearchQueryList = recentSearchQueryList,
            searchIntroSectionList = searchIntroSections.map { introSection ->
                searchIntroSectionUiStateMapper.map(
                    SearchIntroSectionUiStateMapper.Source(
                        model = introSection,
                        adultCertified = isUserAdult,
                    )
                )
            },
            isUserAdult = isUserAdult,
            shortCutServiceTypeFilter = serviceType ?: preferServiceType
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SearchIntroUiState.Loading)

    fun deleteAllRecentSearchQuery() {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            deleteAllRecentSearchQueryUseCase.executeSafely(Unit)
        }
    }

    fun deleteRecentSearchQuery(item: SearchHistory) {
        viewModelScope.launch {
            deleteRecentSearchQueryUseCase.executeSafely(item)
        }
    }

    /**
     * Filter changes reach the screen through combine, not through a return value.
     */
    fun updateShortCutServiceTypeFilter(serviceType: ServiceType) {
        viewModelScope.launch {
            // A MutableStateFlow drops a value equal to its current one, so choosing the already
            // selected type produces no new uiState.
            shortCutServiceTypeFilter.emit(serviceType)
        }
    }
}
