/*
 * Holds the state for a home ranking screen that shows several ranking pages under one menu
 * header, keeping the header state (menu items, selected index, filter key and termination flag)
 * apart from one UI state flow per page. Pages reach it through RankingPageHost: they observe
 * state and events by ranking type and call refresh, reset, refreshIfStale or updateFilter.
 * Loading goes through refreshAll, which fetches the first menu, then fetches the other menus in
 * parallel via fetchAndUpdate. Saving a filter does not load data directly; the selection listener
 * set up in init picks up the stored selection and calls refreshAll. Page state lives in both a
 * plain MutableStateFlow and a MemoryCachedStateFlowWrapper, and only emitAndSync writes to both.
 */
package com.naver.series.feature.home.ranking.group

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.model.ranking.RankingInfo
import com.naver.series.domain.model.ranking.RankingSelection
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.ranking.RankingSubMenu
import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.domain.recommendation.GetRankingContentsUseCase
import com.naver.series.domain.recommendation.ListenHomeRankingSelectionUseCase
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase
import com.naver.series.feature.home.ranking.model.toRankingItemUiModel
import com.naver.series.feature.home.ranking.page.RankingPageHost
import com.naver.series.feature.home.ranking.page.RankingPageScreenState
import com.naver.series.feature.home.ranking.page.RankingPageUiState
import com.naver.series.throttler.Debouncer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 홈 랭킹 그룹 ViewModel.
 * 헤더 관련 메뉴 상태(메뉴 목록, 선택 인덱스)와 각 랭킹 페이지의 UI 상태를 관리한다.
 */
@HiltViewModel
internal class RankingGroupViewModel @Inject constructor(
    state: SavedStateHandle,
    private val updateHomeRankingSelectionUseCase: UpdateHomeRankingSelectionUseCase,
    private val getRankingContentsUseCase: GetRankingContentsUseCase,
    private val getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    listenHomeRankingSelectionUseCase: ListenHomeRankingSelectionUseCase,
) : ViewModel(), RankingPageHost {
    // ===== Required Parameters - throw if missing =====
    private val serviceTypeName: String = requireNotNull(state[KEY_SERVICE_TYPE])

    /**
     * ServiceType.valueOf throws IllegalArgumentException when the saved name matches no enum
     * constant, so an unknown value fails construction just like a missing one.
     */
    private val serviceType: ServiceType = ServiceType.valueOf(serviceTypeName)

    // ===== Cache Key =====
    private val groupKey: String = serviceTypeName + "_GROUP"

    // ===== Initial ranking type from fragment arguments - throw if missing =====
    private val rankingType: String = requireNotNull(state[KEY_RANKING_TYPE])

    // ===== Preferred filter type from fragment arguments (optional) =====
    private val preferredFilterType: String? = state["preferredFilterType"]

    // ===== Menu Group State (메뉴 선택 관리) =====
    private val menuGroupStateWrapper: MemoryCachedStateFlowWrapper<RankingGroupState> =
        MemoryCachedStateFlowWrapper(
            key = "${groupKey}_menuGroupState",
            initialValue =
                RankingGroupState(
                    menuItems = listOf(RankingMenu(rankingType = rankingType, displayName = "")),
                ),
        )
    /**
     * Read directly by getSelectedKey, isAdultFilterEnabled and hasMultipleMenusState, so fetch
     * parameters always come from the latest header state.
     */
    val menuGroupState: StateFlow<RankingGroupState> = menuGroupStateWrapper.state

    // ===== Per-Page UI State Flow =====
    private val uiStateFlows = ConcurrentHashMap<String, MutableStateFlow<RankingPageUiState>>()
    /**
     * uiStateWrappers hold the cached copy of each page's state, keyed by ranking type;
     * uiStateFlows are what pages observe and are seeded from these wrappers.
     */
    private val uiStateWrappers = ConcurrentHashMap<String, MemoryCachedStateFlowWrapper<RankingPageUiState>>()
    /**
     * scrollToTopEvents and updateEvents are created lazily through getOrPut by whichever side
     * asks first, so the producer and the observer share the same instance for a key.
     */
    private val scrollToTopEvents = ConcurrentHashMap<String, EventStateFlow<Unit>>()
    private val updateEvents = ConcurrentHashMap<String, EventStateFlow<Unit>>()
    /**
     * A value of 0 means no refresh has finished yet, so refreshIfStale treats the page as stale
     * until the first full refresh completes.
     */
    private var lastRefreshTime: Long = 0L

    /**
     * Builds the page flow on first use: it reuses or creates the cached wrapper, copies its
     * current value and overlays the adult-agreement flag.
     */
    private fun getUiStateFlow(rankingType: String): MutableStateFlow<RankingPageUiState> {
        return uiStateFlows.getOrPut(rankingType) {
            val wrapper = uiStateWrappers.getOrPut(rankingType) {
                MemoryCachedStateFlowWrapper(
                    key = "${groupKey}_$rankingType",
                    initialValue = RankingPageUiState(),
                )
            }
            // The flow starts from the cached value, so a recreated screen shows the last
            // successful data before any fetch runs.
            val flow = MutableStateFlow(wrapper.state.value)
            runCatching {
                // runCatching swallows a failed lookup or failed cast, and agreeAdultAppointed
                // then keeps its value from the cached state.
                val agreeAdult = (getUserTermsAgreementCacheUseCase.invoke(Unit) as TermsAgreement).agreeAdultAppointed
                flow.update { state -> state.copy(agreeAdultAppointed = agreeAdult) }
            }
            flow
        }
    }

    /**
     * The only path that also writes the cache; direct flow.update calls (Loading, isRefreshing)
     * change the visible flow only.
     */
    private suspend fun emitAndSync(rankingType: String, flow: MutableStateFlow<RankingPageUiState>, state: RankingPageUiState) {
        flow.emit(state)
        uiStateWrappers[rankingType]?.emitAndCache(state)
    }

    /**
     * Fetches one page with the current header filter, updates the header state from the response,
     * optionally syncs the submenu list, emits the page state, and on failure keeps any earlier
     * Success data.
     */
    private suspend fun fetchAndUpdate(rankingType: String, syncMenu: Boolean = false) {
        val flow = getUiStateFlow(rankingType)
        try {
            val params =
                GetRankingContentsUseCase.Parameter(
                    serviceType = serviceTypeName,
                    rankingType = rankingType,
                    filterType = getSelectedKey(),
                    termination = isAdultFilterEnabled(),
                    includeAdultContents = false,
                )
            // A failed result is rethrown at 127, and a result with neither data nor exception
            // fails requireNotNull, so both cases reach the Exception branch.
            val result = getRankingContentsUseCase.executeSafely(params)

            result.exceptionOrNull()?.let { throw it }
            val rankingInfo = requireNotNull(result.dataOrNull())

            // 헤더 메뉴 상태 업데이트
            menuGroupStateWrapper.updateState { applyRankingInfo(rankingInfo, it) }

            // 메뉴 동기화
            if (syncMenu) rankingInfo.rankingSubMenuList?.let { updateSubMenus(it.filterIsInstance<RankingSubMenu>()) }

            // UI 상태 업데이트
            val currentUiState = flow.value
            // Null when no filter in the list has the response's selected type.
            val newSelectedFilter =
                rankingInfo.preferredFilterList.filterIsInstance<PreferredFilter>().find {
                    it.type == rankingInfo.selectedPreferredFilterType
                }
            val items =
                rankingInfo.contentsList
                    .filterIsInstance<RankingItem>()
                    .map { contents -> contents.toRankingItemUiModel(currentUiState.agreeAdultAppointed) }
                    .toImmutableList()
            // Every success sets isRefreshing back to false, which ends the flag set by
            // markAllRefreshing or updateFilter.
            emitAndSync(
                rankingType,
                flow,
                currentUiState.copy(
                    title = rankingInfo.bridgeTitle ?: currentUiState.title,
                    screenState = if (items.isEmpty()) RankingPageScreenState.Empty else RankingPageScreenState.Success(items),
                    preferredFilterList = rankingInfo.preferredFilterList.filterIsInstance<PreferredFilter>().toImmutableList(),
                    selectedPreferredFilter = newSelectedFilter,
                    selectedServiceType = rankingInfo.serviceType,
                    termination = rankingInfo.termination,
                    periodNotice = rankingInfo.periodNotice,
                    miniBanner = rankingInfo.miniBanner,
                    isRefreshing = false,
                    integrationLogList = rankingInfo.integrationLog?.filterIsInstance<IntegrationLog>()?.toImmutableList(),
                ),
            )
            // Compared against the state from before this emit, so the page scrolls to top only
            // when the service type or the chosen filter actually changed.
            if (currentUiState.selectedServiceType != rankingInfo.serviceType ||
                currentUiState.selectedPreferredFilter != newSelectedFilter
            ) {
                scrollToTopEvents.getOrPut(rankingType) { EventStateFlow() }.post(Unit)
            }
        } catch (e: CancellationException) {
            // 코루틴 취소(예: ViewModel 종료)는 정상 흐름으로 무시
            return
        } catch (e: Exception) {
            // Errors from the use case and errors while mapping the response are both handled
            // here.
            Timber.e(e)
            // 기존 성공 데이터가 있으면 유지, 없으면 에러 화면
            val currentState = flow.value
            // Example: a page that showed items and then fails to refresh keeps its items; a page
            // still in Loading switches to NetworkError.
            val hasExistingData = currentState.screenState is RankingPageScreenState.Success
            emitAndSync(
                rankingType,
                flow,
                currentState.copy(
                    screenState = if (hasExistingData) currentState.screenState else RankingPageScreenState.NetworkError,
                    isRefreshing = false,
                ),
            )
            // updateEvents are posted only on failure, so observePageEvents signals a failed load.
            updateEvents.getOrPut(rankingType) { EventStateFlow() }.post(Unit)
        }
    }

    /**
     * Only the filter key and termination flag come from the response; the menu list and selected
     * index stay as they are.
     */
    private fun applyRankingInfo(rankingInfo: RankingInfo, state: RankingGroupState): RankingGroupState = state.copy(
        filterType = rankingInfo.selectedPreferredFilterType,
        termination = rankingInfo.termination,
    )

    /**
     * Returns the filter held in header state, which each successful fetch overwrites through
     * applyRankingInfo.
     */
    private fun getSelectedKey(): String? = menuGroupState.value.filterType

    private fun isAdultFilterEnabled(): Boolean = menuGroupState.value.termination

    /**
     * True only after the submenu list has replaced the single placeholder menu.
     */
    private fun hasMultipleMenusState(): Boolean = menuGroupState.value.menuItems.size >= 2

    /**
     * Fetches the argument's ranking type with menu sync, then runs refreshAll if that left any
     * menu items.
     */
    private fun initializeMenuItems() {
        viewModelScope.launch {
            try {
                // fetchAndUpdate catches its own exceptions, so the catch blocks here cover the
                // later steps, such as refreshAll.
                fetchAndUpdate(rankingType, syncMenu = true)
                if (menuGroupState.value.menuItems.isNotEmpty()) {
                    refreshAll()
                }
            } catch (e: CancellationException) {
                // 코루틴 취소(예: ViewModel 종료)는 정상 흐름으로 무시
                return@launch
            } catch (e: Exception) {
                Timber.e(e)
                val flow = getUiStateFlow(rankingType)
                emitAndSync(
                    rankingType,
                    flow,
                    flow.value.copy(screenState = RankingPageScreenState.NetworkError, isRefreshing = false),
                )
            }
        }
    }

    /**
     * Returns at once: pages without Success data switch to Loading right away, and the network
     * work runs inside the debouncer.
     */
    private fun refreshAll() {
        val menuItems = menuGroupState.value.menuItems
        // An empty menu list is handled by initializeMenuItems, which loads the menus first and
        // then calls back here.
        if (menuItems.isEmpty()) {
            initializeMenuItems()
            return
        }
        // 성공 상태가 아닌 페이지만 Loading 처리 (기존 데이터 유지)
        uiStateFlows.values.forEach { flow ->
            if (flow.value.screenState !is RankingPageScreenState.Success) {
                flow.update { it.copy(screenState = RankingPageScreenState.Loading) }
            }
        }
        // Uses debouncer, created with a 300 ms duration; the menu list captured above is used
        // only to choose the first menu.
        debouncer.executeSuspend {
            // Phase 1: 첫 번째 메뉴 먼저 로드
            val firstMenu = menuItems.first()
            // Syncs submenus only while the header has fewer than two menus, so the first fetch
            // turns the argument's single menu into the full list.
            fetchAndUpdate(firstMenu.rankingType, syncMenu = !hasMultipleMenusState())

            // Phase 2: 나머지 메뉴 병렬 로드
            val remainingMenus = menuGroupState.value.menuItems.filter { it.rankingType != firstMenu.rankingType }
            if (remainingMenus.isNotEmpty()) {
                // coroutineScope waits for every launched fetch; since fetchAndUpdate catches its
                // own Exceptions, one failing page does not cancel the others.
                coroutineScope {
                    remainingMenus.forEach { menu ->
                        launch {
                            fetchAndUpdate(menu.rankingType)
                        }
                    }
                }
            }
            // Set only after all pages have finished, which is the time refreshIfStale measures
            // from.
            lastRefreshTime = SystemClock.elapsedRealtime()
        }
    }

    // Pure reducers
    private fun withSelectedIndex(index: Int, state: RankingGroupState): RankingGroupState = state.copy(selectedMenuIndex = index)

    /**
     * Example: with menus [A, B, C] and selection type C the index becomes 2; with type Z or a
     * null type the current index stays.
     */
    private fun withSelection(selection: RankingSelection, state: RankingGroupState): RankingGroupState {
        val newSelectedIndex =
            selection.rankingType?.let { type ->
                state.menuItems
                    .indexOfFirst { it.rankingType == type }
                    .takeIf { it >= 0 }
            } ?: state.selectedMenuIndex
        return state.copy(
            selectedMenuIndex = newSelectedIndex,
            filterType = selection.filterType,
            termination = selection.termination,
        )
    }

    private fun replaceMenus(menus: List<RankingMenu>, state: RankingGroupState): RankingGroupState = state.copy(menuItems = menus)

    /**
     * Keeps the selected ranking type where it can. Example: selected B in [A, B, C]; new list [B,
     * C] gives index 0; new list [C, D] has no B and falls back to 0.
     */
    private fun replaceMenusKeepingSelection(menus: List<RankingMenu>, latestState: RankingGroupState): RankingGroupState {
        val currentKey = latestState.menuItems.getOrNull(latestState.selectedMenuIndex)?.rankingType
        val newIndex = currentKey?.let { key ->
            menus.indexOfFirst { it.rankingType == key }.takeIf { it >= 0 } ?: 0
        } ?: 0
        return latestState.copy(selectedMenuIndex = newIndex, menuItems = menus)
    }

    /**
     * An empty submenu list leaves the menus untouched; a blank name falls back to the ranking
     * type as the display name.
     */
    private fun updateSubMenus(subMenuList: List<RankingSubMenu>) {
        if (subMenuList.isEmpty()) return
        val newMenus = subMenuList.map { RankingMenu(rankingType = it.rankingType, displayName = it.name.ifEmpty { it.rankingType }) }
        val currentKeys = menuGroupState.value.menuItems.map { it.rankingType }
        val newKeys = newMenus.map { it.rankingType }
        // Same keys in the same order means only display names can differ, so the selected index
        // stays valid unchanged.
        if (currentKeys == newKeys) {
            menuGroupStateWrapper.updateState { state -> replaceMenus(newMenus, state) }
        } else {
            // 구조 변경된 경우에만 인덱스 보정
            menuGroupStateWrapper.updateState { latest -> replaceMenusKeepingSelection(newMenus, latest) }
        }
    }

    /**
     * Touches only pages whose flow already exists; pages that have not been observed yet get no
     * flag.
     */
    private fun markAllRefreshing() {
        uiStateFlows.values.forEach { flow ->
            flow.update { state -> state.copy(isRefreshing = true) }
        }
    }

    // Public methods
    fun getSelectedMenu(): RankingMenu? {
        val state = menuGroupState.value
        return state.menuItems.getOrNull(state.selectedMenuIndex)
    }

    private val atTopFlows = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    /**
     * A page that is not reported yet counts as being at the top.
     */
    fun getAtTopFlow(pageKey: String): StateFlow<Boolean> = atTopFlows.getOrPut(pageKey) { MutableStateFlow(true) }.asStateFlow()

    /**
     * Posts to the same map that observeEvents reads, so the page observing this key gets the
     * event.
     */
    fun scrollToTop(pageKey: String) {
        viewModelScope.launch { scrollToTopEvents.getOrPut(pageKey) { EventStateFlow() }.post(Unit) }
    }

    /**
     * Unlike refresh, does not set isRefreshing; pages without Success data still show Loading.
     */
    override fun reset() {
        refreshAll()
    }

    /** 메뉴 선택 */
    fun selectMenu(index: Int) {
        val menuItems = menuGroupState.value.menuItems
        // Indices outside the menu list are ignored, leaving the selection unchanged.
        if (index in menuItems.indices) {
            menuGroupStateWrapper.updateState { state -> withSelectedIndex(index, state) }
        }
    }

    /** 필터 업데이트 - 즉시 로딩 표시 후 저장 (콜백이 전체 새로고침 트리거) */
    override fun updateFilter(filterType: String?, termination: Boolean, includeAdultContents: Boolean) {
        // Without a selected menu no filter is saved and no page is marked refreshing.
        val selectedMenu = getSelectedMenu() ?: return
        // On success the flag is cleared by fetchAndUpdate, which runs once the stored selection is observed
        // in init and refreshAll is called.
        markAllRefreshing()
        viewModelScope.launch {
            val result = updateHomeRankingSelectionUseCase.executeSafely(
                UpdateHomeRankingSelectionUseCase.Parameter.FilterType(
                    serviceType = serviceType,
                    rankingType = selectedMenu.rankingType,
                    filterType = filterType,
                    termination = termination,
                    cacheKey = groupKey,
                ),
            )
            // A failed save causes no fetch, so the refreshing flag set above is cleared here on
            // every page.
            result.exceptionOrNull()?.let { e ->
                Timber.e(e)
                uiStateFlows.values.forEach { flow ->
                    flow.update { state -> state.copy(isRefreshing = false) }
                }
            }
        }
    }

    /** 각 페이지가 최상단 여부 업데이트 */
    fun setAtTop(pageKey: String, atTop: Boolean) {
        // getOrPut creates the flow with the given value, and the assignment covers the case where
        // it already existed.
        atTopFlows.getOrPut(pageKey) { MutableStateFlow(atTop) }.value = atTop
    }

    /**
     * Emits only when a fetch for this page fails.
     */
    override fun observePageEvents(pageKey: String): EventStateFlow<Unit> = updateEvents.getOrPut(pageKey) { EventStateFlow() }

    override fun refreshIfStale(maxAge: Duration) {
        // Example: maxAge 5 minutes, last refresh at 1,000,000 ms, now 1,200,000 ms; 200,000 is
        // not above 300,000, so nothing reloads.
        if (SystemClock.elapsedRealtime() - lastRefreshTime > maxAge.inWholeMilliseconds) {
            refreshAll()
        }
    }

    /**
     * Creates the page flow on first observation, so the page can be observed before any fetch has
     * touched it.
     */
    override fun observeState(pageKey: String): StateFlow<RankingPageUiState> = getUiStateFlow(pageKey).asStateFlow()

    override fun observeEvents(pageKey: String): EventStateFlow<Unit> = scrollToTopEvents.getOrPut(pageKey) { EventStateFlow() }

    /**
     * Marks the existing pages as refreshing before starting the same load that reset uses.
     */
    override fun refresh() {
        markAllRefreshing()
        refreshAll()
    }

    /**
     * Declared above the init block so it is already initialized when init calls refreshAll;
     * property initializers and init run in source order.
     */
    private val debouncer: Debouncer =
        Debouncer(
            scope = viewModelScope,
            duration = 300.toDuration(DurationUnit.MILLISECONDS),
        )

    /**
     * Order matters: the optional filter save and the selection listener are started before the
     * initial refreshAll, so a stored selection can adjust the header and reload.
     */
    init {
        // 외부 파라미터로 필터 저장 (Fragment에서 전달)
        if (preferredFilterType != null) {
            // Saved under groupKey, the same key the selection listener below listens on, with
            // termination fixed to false.
            viewModelScope.launch {
                updateHomeRankingSelectionUseCase.executeSafely(
                    UpdateHomeRankingSelectionUseCase.Parameter.FilterType(
                        serviceType = serviceType,
                        rankingType = rankingType,
                        filterType = preferredFilterType,
                        termination = false,
                        cacheKey = groupKey,
                    ),
                )
            }
        }

        // 그룹 레벨 선택 변경 감지 -> 메뉴 선택 상태만 업데이트 (UI 로딩 표시는 refreshAll에서 처리)
        listenHomeRankingSelectionUseCase.invoke(groupKey)
            .filterNotNull()
            .onEach { selection ->
                menuGroupStateWrapper.updateState { state -> withSelection(selection, state) }
                // 필터 변경 시 전체 페이지 새로고침 (즉시 로딩 표시)
                refreshAll()
            }
            .launchIn(viewModelScope)

        // 초기 로드 -> 메뉴는 fragment argument에서 가져옴
        refreshAll()
    }

    /**
     * Argument keys that SavedStateHandle must contain; missing either one makes construction fail
     * through requireNotNull.
     */
    companion object {
        const val KEY_SERVICE_TYPE = "serviceType"
        const val KEY_RANKING_TYPE = "KEY_RANKING_TYPE"
    }
}
