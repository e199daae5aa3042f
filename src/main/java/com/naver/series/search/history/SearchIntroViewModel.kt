/*
 * Builds the search intro screen's state and handles the user's actions on that screen. The recent
 * query list, the intro items, the adult certification flag and the chosen service type are merged
 * by combine into one SearchIntroUiState. If no type has been chosen, the type of the first
 * ServiceInfoItem is used, and NOVEL if there is none. Each action launches a coroutine in
 * viewModelScope that calls a use case or emits to a flow. Submitted queries go out on a shared
 * flow, and only its current collectors see them.
 */
package com.naver.series.search.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.repository.model.SearchHistoryData
import com.naver.series.search.DeleteAllRecentSearchQueryUseCase
import com.naver.series.search.DeleteRecentSearchQueryUseCase
import com.naver.series.search.InsertRecentSearchQueryUseCase
import com.naver.series.search.ListenRecentSearchQueryListUseCase
import com.naver.series.search.ListenSearchIntroDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import com.naver.series.domain.member.ListenAdultCertUseCase

import servicetype.ServiceType

import com.naver.series.search.history.SearchIntroUiState

import introitem.SearchIntroItem

/**
 * 검색 인트로
 */
class SearchIntroViewModel @Inject constructor(
    listenSearchIntroDataUseCase: ListenSearchIntroDataUseCase,
    private val deleteAllRecentSearchQueryUseCase: DeleteAllRecentSearchQueryUseCase,
    private val deleteRecentSearchQueryUseCase: DeleteRecentSearchQueryUseCase,
    private val insertRecentSearchQueryUseCase: InsertRecentSearchQueryUseCase,
    listenRecentSearchQueryListUseCase: ListenRecentSearchQueryListUseCase,
    listenAdultCertUseCase: ListenAdultCertUseCase
) : ViewModel() {

    /** 최신 검색어 목록 */
    private val recentSearchQueries = listenRecentSearchQueryListUseCase(Unit)

    /** 검색 인트로 아이템 `Flow` */
    private val searchIntroItems = listenSearchIntroDataUseCase(Unit).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    /** 성인 인증 상태 */
    private val adultCertState = listenAdultCertUseCase(Unit)

    /** 현재 선택된 서비스 타입 */
    private val serviceTypeState = MutableStateFlow<ServiceType?>(null)

    /**
     * [SearchIntroUiState]
     */
    val uiState: Flow<SearchIntroUiState> = combine(
        recentSearchQueries,
        searchIntroItems,
        adultCertState,
        serviceTypeState
    ) { searchHistories, searchIntroItems, isAdultCertified, serviceType ->
        // 선택된 서비스 타입이 없으면 첫 서비스 정보 아이템의 타입, 그것도 없으면 NOVEL
        SearchIntroUiState(
            searchHistories = searchHistories,
            searchIntroItems = searchIntroItems,
            isAdultCertified = isAdultCertified,
            serviceType = serviceType ?: (
                    searchIntroItems.filterIsInstance<SearchIntroItem.ServiceInfoItem>().firstOrNull()?.loadServiceType()
                        ?: ServiceType.NOVEL
                    )
        )
    }

    /** 유저의 검색어 입력을 보낼 채널 */
    private val searchQueryChannel = MutableSharedFlow<String>()

    /** 새 검색어 조회를 위한 `Flow` */
    val searchQueryFlow = searchQueryChannel.asSharedFlow()

    /** 전체 최신 검색어 삭제 */
    fun deleteAllRecentSearchQueries() {
        // Runs in viewModelScope, so the delete is cancelled if the ViewModel is cleared before it
        // finishes; the new list reaches uiState only through recentSearchQueries.
        viewModelScope.launch {
            deleteAllRecentSearchQueryUseCase(Unit)
        }
    }

    /** 최신 검색어 삭제 */
    fun deleteRecentSearchQuery(item: SearchHistoryData) {
        // The item is passed as given, so it must match the stored entry that the use case looks
        // up.
        viewModelScope.launch {
            deleteRecentSearchQueryUseCase(item)
        }
    }

    /** 최신 검색어 추가 */
    fun insertRecentSearchQuery(inputQuery: String) {
        // Only the exact empty string is skipped; a query of spaces still goes to the insert use
        // case.
        if (inputQuery.isEmpty()) return

        viewModelScope.launch {
            insertRecentSearchQueryUseCase(inputQuery)
        }
    }

    /** 검색어 입력 채널에 값 보냄 */
    fun submitSearchQuery(query: String) {
        // The shared flow has no replay or buffer, so emit waits until every current collector
        // takes the value. With no collector the query is lost, and launching keeps the caller
        // from waiting.
        viewModelScope.launch {
            searchQueryChannel.emit(query)
        }
    }

    /** 서비스 타입 세팅 */
    fun setServiceType(serviceType: ServiceType) {
        // Once set, the type stays non-null, so the fallback in uiState stops applying. Setting
        // the same type again emits nothing new, because StateFlow skips equal values.
        viewModelScope.launch {
            serviceTypeState.emit(serviceType)
        }
    }
}
