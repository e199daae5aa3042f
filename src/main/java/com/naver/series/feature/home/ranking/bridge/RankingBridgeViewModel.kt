/*
 * Drives a ranking screen made of swipeable pages: it decides which pages exist, fetches each
 * page's ranking list and publishes one UI state flow per page key. Pages start as the single
 * entry page; the first successful fetch of that page may replace them with NOVEL/COMIC pages or
 * with one page per sub-menu. Group mode, menu sync, the selected page, its title and the per-page
 * filter choices are all kept in the SavedStateHandle, so a restored instance rebuilds the same
 * pages. Filter edits and refresh requests from pages go through refreshAll, which fetches pages
 * concurrently and emits results into the per-page flows.
 */
package com.naver.series.feature.home.ranking.bridge

import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.analytics.IntegrationLog
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.ranking.RankingSubMenu
import com.naver.series.domain.recommendation.GetRankingContentsUseCase
import com.naver.series.extension.android.lifecycle.savedMap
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 랭킹 브릿지 화면용 ViewModel.
 *
 * 페이지별 랭킹 스펙/화면 상태를 소유한다.
 *
 * - 시작: 서브메뉴 동기화 전에는 진입한 서비스타입 단일 페이지, 동기화 후에는 NOVEL / COMIC 페이지.
 * - 갱신: [refreshAll] 에서 페이지별로 fetch 후 페이지별 state 갱신.
 * - 스펙: 받아온 서브메뉴가 2개 이상이면 [updateSubMenus]에서 group 모드(서브메뉴별 페이지)로 전환.
 */
@HiltViewModel
class RankingBridgeViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getRankingContentsUseCase: GetRankingContentsUseCase,
    private val getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
) : ViewModel(), RankingPageHost {

    /**
     * Both entry arguments are mandatory; requireNotNull throws during construction if either is
     * absent from the saved state.
     */
    private val serviceType: String = requireNotNull(savedState[KEY_SERVICE_TYPE])
    private val rankingType: String = requireNotNull(savedState[KEY_RANKING_TYPE])
    private val preferredFilterType: String? = savedState[KEY_PREFERRED_FILTER_TYPE]
    /**
     * Built from the saved flags, so a restored instance resumes with NOVEL/COMIC pages only when
     * the menu was synced outside group mode; every other case starts again from the single entry
     * page.
     */
    private val pages = MutableStateFlow(buildPages())
    internal val pagesState: StateFlow<List<BridgePage>> = pages.asStateFlow()
    /**
     * Depends on pages being initialised first; a saved key no longer among the pages falls back
     * to index 0.
     */
    private val selectedIndex = MutableStateFlow(findSelectedIndex())
    internal val selectedIndexState: StateFlow<Int> = selectedIndex.asStateFlow()
    /**
     * These three saved maps are keyed by filterKey, i.e. by page key outside group mode and by
     * service type inside it, so all sub-menu pages of one service share one filter choice.
     */
    private val localFilterTypes = savedState.savedMap<String>(KEY_FILTER_TYPES)
    private val localTerminations = savedState.savedMap<Boolean>(KEY_TERMINATIONS)
    private val localIncludeAdultOptions = savedState.savedMap<Boolean>(KEY_INCLUDE_ADULT_OPTIONS)
    /**
     * Concurrent maps because pages are fetched in parallel coroutines that may create flows or
     * post events for different keys at the same time.
     */
    private val uiStateFlows = ConcurrentHashMap<String, MutableStateFlow<RankingPageUiState>>()
    private val menuEventFlows = ConcurrentHashMap<String, EventStateFlow<Unit>>()
    private val pageEventFlows = ConcurrentHashMap<String, EventStateFlow<Unit>>()
    private val refreshDebouncer = Debouncer(viewModelScope, 300.toDuration(DurationUnit.MILLISECONDS))
    /**
     * Milliseconds of SystemClock.elapsedRealtime at the end of the last complete refresh; 0 means
     * none has finished yet, so any staleness check passes.
     */
    private var lastRefreshedAt: Long = 0L

    fun getPagesState(): StateFlow<List<BridgePage>> = pagesState
    fun getSelectedIndexState(): StateFlow<Int> = selectedIndexState

    init {
        // The preferred filter from the entry arguments seeds only a fresh instance; when the
        // filter map was already saved, the restored choices win.
        if (!savedState.contains(KEY_FILTER_TYPES) && preferredFilterType != null) {
            localFilterTypes[filterKey(getSelectedPage())] = preferredFilterType
        }
        refreshAll()
    }

    private fun buildPages(): List<BridgePage> {
        // In group mode after a sync the sub-menu pages are not rebuilt here; the single entry
        // page is used and the next refresh fetches the sub-menus again.
        return if (isMenuSynced() && !isGroupMode()) {
            defaultPages()
        } else {
            listOf(
                BridgePage(
                    key = key(serviceType, rankingType),
                    serviceType = serviceType,
                    rankingType = rankingType,
                    displayText = "",
                ),
            )
        }
    }

    private fun defaultPages(): List<BridgePage> {
        return listOf(
            BridgePage(
                key = key(NOVEL_SERVICE_TYPE, rankingType),
                serviceType = NOVEL_SERVICE_TYPE,
                rankingType = rankingType,
                displayText = ServiceType.NOVEL.displayText,
            ),
            BridgePage(
                key = key(COMIC_SERVICE_TYPE, rankingType),
                serviceType = COMIC_SERVICE_TYPE,
                rankingType = rankingType,
                displayText = ServiceType.COMIC.displayText,
            ),
        )
    }

    /**
     * Unlike refresh, does not mark pages as refreshing before reloading.
     */
    override fun reset() {
        refreshAll()
    }

    override fun updateFilter(preferredFilterType: String?, termination: Boolean, includeAdultContents: Boolean) {
        val currentPage = getSelectedPage()
        // A null filter removes the entry, so the next request sends no filter type for this page,
        // or for the whole service in group mode.
        if (preferredFilterType != null) {
            localFilterTypes[filterKey(currentPage)] = preferredFilterType
        } else {
            localFilterTypes.remove(filterKey(currentPage))
        }
        localTerminations[filterKey(currentPage)] = termination
        localIncludeAdultOptions[filterKey(currentPage)] = includeAdultContents
        // Flags every known page as refreshing before the reload so the UI can show progress while
        // Success content stays visible.
        markPagesStale()
        refreshAll()
    }

    override fun observePageEvents(pageKey: String): EventStateFlow<Unit> {
        return pageEventFlows.getOrPut(pageKey) { EventStateFlow() }
    }

    override fun refreshIfStale(maxAge: Duration) {
        // Example: last refresh at 1_000_000 ms, now 1_400_000 ms and maxAge five minutes (300_000
        // ms): 400_000 exceeds 300_000, so a refresh starts.
        if (SystemClock.elapsedRealtime() - lastRefreshedAt > maxAge.inWholeMilliseconds) {
            refreshAll()
        }
    }

    /**
     * Creates the page's flow on first observation, so a page can be observed before its first
     * fetch has run.
     */
    override fun observeState(pageKey: String): StateFlow<RankingPageUiState> {
        return getOrCreateUiStateFlow(pageKey).asStateFlow()
    }

    /**
     * Menu events are posted when a fetch changes the page's service type or selected filter; page
     * events (observePageEvents) signal a failed fetch.
     */
    override fun observeEvents(pageKey: String): EventStateFlow<Unit> {
        return menuEventFlows.getOrPut(pageKey) { EventStateFlow() }
    }

    override fun refresh() {
        markPagesStale()
        refreshAll()
    }

    /**
     * 선택 페이지 인덱스를 갱신하고, 해당 페이지 제목(없으면 저장된 제목)을 저장한다.
     */
    fun selectPage(index: Int) {
        // Out-of-range indices, such as a stale pager position after pages were replaced, are
        // ignored.
        if (index !in 0 until pages.value.size) return
        selectedIndex.value = index
        val page = pages.value[index]
        savedState[KEY_SELECTED_PAGE_KEY] = page.key
        // A page that has no loaded title yet keeps the previously saved title instead of clearing
        // it.
        val pageTitle = uiStateFlows[page.key]?.value?.title?.takeIf { it.isNotEmpty() } ?: getSavedTitle()
        setSavedTitle(pageTitle)
    }

    private fun markPagesStale() {
        uiStateFlows.values.forEach { stateFlow ->
            stateFlow.update { state -> state.copy(isRefreshing = true) }
        }
    }

    /**
     * Pages that already show content keep it during reload; every other existing page switches to
     * Loading at once, before the fetch runs.
     */
    private fun refreshAll() {
        val currentPages = pages.value
        if (currentPages.isEmpty()) return
        uiStateFlows.values.forEach { stateFlow ->
            if (stateFlow.value.screenState !is RankingPageScreenState.Success) {
                stateFlow.update { state -> state.copy(screenState = RankingPageScreenState.Loading) }
            }
        }
        // The fetch body goes through the debouncer with a 300 ms window instead of being launched
        // directly; the menu flag is read again inside it because an earlier fetch may have synced
        // it.
        refreshDebouncer.executeSuspend {
            if (isMenuSynced()) {
                coroutineScope {
                    pages.value.forEach { page ->
                        launch { fetchAndUpdate(page) }
                    }
                }
                // coroutineScope returns only after all page fetches end, so the timestamp marks a
                // full refresh.
                lastRefreshedAt = SystemClock.elapsedRealtime()
                return@executeSuspend
            }
            // 메뉴 동기화 전에는 첫 페이지로 서브메뉴를 먼저 받아온 뒤 나머지 페이지를 불러온다.
            val primaryPage = currentPages.first()
            // If this fetch fails, no sub-menus are applied and the menu stays unsynced, so the
            // next refreshAll attempts the sync again.
            fetchAndUpdate(page = primaryPage, syncMenu = true)
            // Pages are read again because the sync may have replaced them; the primary page is
            // skipped since it was just fetched, e.g. after a NOVEL entry only the COMIC default
            // page remains.
            val remainingPages = pages.value.filterNot { it.key == primaryPage.key }
            if (remainingPages.isNotEmpty()) {
                coroutineScope {
                    remainingPages.forEach { page ->
                        launch { fetchAndUpdate(page) }
                    }
                }
            }
            lastRefreshedAt = SystemClock.elapsedRealtime()
        }
    }

    /**
     * A failed result is rethrown and a missing payload fails requireNotNull, so both reach the
     * single error branch below.
     */
    private suspend fun fetchAndUpdate(page: BridgePage, syncMenu: Boolean = false) {
        val stateFlow = getOrCreateUiStateFlow(page.key)
        try {
            val result = getRankingContentsUseCase.executeSafely(
                GetRankingContentsUseCase.Parameter(
                    serviceType = page.serviceType,
                    rankingType = page.rankingType,
                    filterType = localFilterTypes[filterKey(page)],
                    termination = localTerminations[filterKey(page)] ?: false,
                    includeAdultContents = localIncludeAdultOptions[filterKey(page)] ?: false,
                ),
            )
            result.exceptionOrNull?.let { throw it }
            requireNotNull(result.dataOrNull).also { data ->
                if (syncMenu) {
                    updateSubMenus(data.rankingSubMenuList?.filterIsInstance<RankingSubMenu>() ?: emptyList())
                    // Marked synced only outside group mode, so in group mode every later
                    // refreshAll repeats the primary-page sync path.
                    setMenuSynced(!isGroupMode())
                }
                // The server's selected filter replaces the local choice; no selection removes it,
                // so the next request sends no filter type.
                data.selectedPreferredFilterType?.let { selectedType ->
                    localFilterTypes[filterKey(page)] = selectedType
                } ?: run {
                    localFilterTypes.remove(filterKey(page))
                }
                val previous = stateFlow.value
                // Matches the filter list entry whose type equals the server's selection, or null
                // when none matches.
                val preferredFilter = data.preferredFilterList.filterIsInstance<PreferredFilter>().firstOrNull { it.type == data.selectedPreferredFilterType }
                // The previous adult-agreement flag is passed into each item mapping; an empty
                // list yields Empty instead of Success.
                val nextScreenState = data.contentsList
                    .filterIsInstance<RankingItem>()
                    .map { it.toRankingItemUiModel(previous.agreeAdultAppointed) }
                    .toImmutableList()
                    .let { items ->
                        if (items.isEmpty()) RankingPageScreenState.Empty else RankingPageScreenState.Success(items)
                    }
                // Without a bridge title the previous title is kept, and only the selected page
                // writes its title to saved state.
                val nextTitle = data.bridgeTitle ?: previous.title
                if (nextTitle.isNotEmpty() && page.key == getSelectedPage().key) {
                    setSavedTitle(nextTitle)
                }
                stateFlow.emit(
                    previous.copy(
                        title = nextTitle,
                        screenState = nextScreenState,
                        preferredFilterList = data.preferredFilterList.filterIsInstance<PreferredFilter>().toImmutableList(),
                        selectedPreferredFilter = preferredFilter,
                        selectedServiceType = data.serviceType,
                        termination = data.termination,
                        includeAdultContents = data.includeAdultContents,
                        adultOptionVisible = data.adultFilterVisible,
                        periodNotice = data.periodNotice,
                        miniBanner = null,
                        isRefreshing = false,
                        integrationLogList = data.integrationLog?.filterIsInstance<IntegrationLog>()?.toImmutableList(),
                    ),
                )
                // Compares against the state before this emission, so a menu event fires only when
                // the service type or the selected filter really changed.
                if (previous.selectedServiceType != data.serviceType ||
                    previous.selectedPreferredFilter != preferredFilter
                ) {
                    menuEventFlows.getOrPut(page.key) { EventStateFlow() }.post(Unit)
                }
            }
        } catch (cause: CancellationException) {
            // Cancellation returns without emitting, leaving this page's state as it was,
            // including any isRefreshing flag.
            return
        } catch (cause: Exception) {
            // 성공 상태가 아니면 NetworkError 상태로 전환하고 페이지 에러 이벤트를 보낸다.
            Timber.e(cause)
            val previous = stateFlow.value
            // Content already shown survives a failed reload; only pages without Success become
            // NetworkError.
            stateFlow.emit(
                previous.copy(
                    screenState = previous.screenState as? RankingPageScreenState.Success ?: RankingPageScreenState.NetworkError,
                    isRefreshing = false,
                ),
            )
            pageEventFlows.getOrPut(page.key) { EventStateFlow() }.post(Unit)
        }
    }

    private fun updateSubMenus(subMenuList: List<RankingSubMenu>) {
        // At least MIN_SUBMENU_COUNT sub-menus give one page per sub-menu under the entry service
        // type, with the ranking type as label when the name is empty; fewer give the NOVEL/COMIC
        // pages.
        val nextPages = if (subMenuList.size >= MIN_SUBMENU_COUNT) {
            subMenuList.map { menu ->
                BridgePage(
                    key = key(serviceType, menu.rankingType),
                    serviceType = serviceType,
                    rankingType = menu.rankingType,
                    displayText = menu.name.ifEmpty { menu.rankingType },
                )
            }
        } else {
            defaultPages()
        }
        // Only when entering group mode, filters stored under the single entry page's key move to
        // its service type key, where filterKey looks them up from now on.
        if (!isGroupMode() && subMenuList.size >= MIN_SUBMENU_COUNT) {
            pages.value.firstOrNull()?.let { page ->
                localFilterTypes.edit { it.renamePageFilter(page) }
                localTerminations.edit { it.renamePageTermination(page) }
                localIncludeAdultOptions.edit { it.renamePageAdultOption(page) }
            }
        }
        // Must follow the renaming above, which checks the old mode, and precede any later
        // filterKey call.
        setGroupMode(subMenuList.size >= MIN_SUBMENU_COUNT)
        val currentPageKeys = pages.value.map { it.key }
        val nextPageKeys = nextPages.map { it.key }
        // Same page keys means only labels may differ, so the pages are swapped and the selection
        // is only clamped.
        if (currentPageKeys == nextPageKeys) {
            pages.value = nextPages
            selectedIndex.value = selectedIndex.value.coerceIn(nextPages.indices)
            return
        }

        // Read before the pages are replaced so the current selection's key can still be resolved.
        val selectedKey = savedState.get<String>(KEY_SELECTED_PAGE_KEY)
            ?: getSelectedPage().key
        pages.value = nextPages
        // Selection falls back from the saved key to the first page of the entry service type,
        // then to 0; e.g. a COMIC entry with no saved key and one sub-menu keeps
        // COMIC_<rankingType>, which is index 1 of the default pages.
        val nextIndex = nextPages.indexOfFirst { it.key == selectedKey }
            .takeIf { it >= 0 }
            ?: nextPages.indexOfFirst { it.serviceType == serviceType }
            .takeIf { it >= 0 }
            ?: 0
        selectedIndex.value = nextIndex
        savedState[KEY_SELECTED_PAGE_KEY] = nextPages[nextIndex].key
    }

    private fun getSavedTitle(): String? = savedState[KEY_SAVED_TITLE]

    private fun setSavedTitle(title: String?) {
        savedState[KEY_SAVED_TITLE] = title
    }

    /**
     * Moves a value from the page key to the service type key; nothing is written when no value
     * was stored under the page key.
     */
    private fun MutableMap<String, String>.renamePageFilter(page: BridgePage) {
        remove(page.key)?.let { filterType ->
            this[page.serviceType] = filterType
        }
    }

    private fun MutableMap<String, Boolean>.renamePageTermination(page: BridgePage) {
        remove(page.key)?.let { termination ->
            this[page.serviceType] = termination
        }
    }

    private fun MutableMap<String, Boolean>.renamePageAdultOption(page: BridgePage) {
        remove(page.key)?.let { includeAdultOption ->
            this[page.serviceType] = includeAdultOption
        }
    }

    private fun getOrCreateUiStateFlow(pageKey: String): MutableStateFlow<RankingPageUiState> {
        return uiStateFlows[pageKey] ?: run {
            // Only the selected page starts with the saved title, so a restored screen can show
            // its header before the first fetch returns.
            val initialTitle = if (pageKey == getSelectedPage().key) getSavedTitle().orEmpty() else ""
            val stateFlow = MutableStateFlow(RankingPageUiState(title = initialTitle))
            // A failing terms cache lookup is swallowed and leaves the state's default agreement
            // flag.
            runCatching {
                val termsAgreement = getUserTermsAgreementCacheUseCase.invoke(Unit)
                stateFlow.update { previous -> previous.copy(agreeAdultAppointed = termsAgreement.agreeAdultAppointed) }
            }
            // If another caller stored a flow for this key first, that flow is returned and the
            // one built here is dropped, so all observers share one flow.
            val created = uiStateFlows.putIfAbsent(pageKey, stateFlow)
            created ?: stateFlow
        }
    }

    /**
     * pages is never empty, since buildPages and updateSubMenus each produce at least one page, so
     * first() is only the fallback for a stale index.
     */
    private fun getSelectedPage(): BridgePage {
        return pages.value.getOrNull(selectedIndex.value) ?: pages.value.first()
    }

    private fun findSelectedIndex(): Int {
        val selectedKey = savedState.get<String>(KEY_SELECTED_PAGE_KEY) ?: return 0
        return pages.value.indexOfFirst { it.key == selectedKey }.coerceAtLeast(0)
    }

    /**
     * In group mode all sub-menu pages of a service read and write the same filter, termination
     * and adult-option entries.
     */
    private fun filterKey(page: BridgePage): String = if (isGroupMode()) page.serviceType else page.key

    private fun isGroupMode(): Boolean = savedState[KEY_GROUP_MODE] ?: false

    private fun setGroupMode(isGroupMode: Boolean) {
        savedState[KEY_GROUP_MODE] = isGroupMode
    }

    private fun isMenuSynced(): Boolean = savedState[KEY_MENU_SYNCED] ?: false

    private fun setMenuSynced(isMenuSynced: Boolean) {
        savedState[KEY_MENU_SYNCED] = isMenuSynced
    }

    /**
     * Example: service type "NOVEL" and ranking type "X" give page key "NOVEL_X".
     */
    private fun key(serviceType: String, rankingType: String): String = "${serviceType}_$rankingType"

    companion object {
        private const val NOVEL_SERVICE_TYPE = "NOVEL"
        private const val COMIC_SERVICE_TYPE = "COMIC"
        private const val KEY_SERVICE_TYPE = "serviceType"
        private const val KEY_RANKING_TYPE = "KEY_RANKING_TYPE"
        private const val KEY_PREFERRED_FILTER_TYPE = "preferredFilterType"
        private const val KEY_SELECTED_PAGE_KEY = "selected_page_key"
        private const val KEY_SAVED_TITLE = "saved_title"
        private const val KEY_GROUP_MODE = "group_mode"
        private const val KEY_MENU_SYNCED = "menu_synced"
        private const val KEY_FILTER_TYPES = "local_filter_types"
        private const val KEY_TERMINATIONS = "local_terminations"
        private const val KEY_INCLUDE_ADULT_OPTIONS = "local_include_adult_contents_options"
        /**
         * Fewer sub-menus than this keep the NOVEL/COMIC layout instead of group mode.
         */
        private const val MIN_SUBMENU_COUNT = 2
    }
}
