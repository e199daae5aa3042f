/*
 * Backs the recommendation home screen. Each time the user id LiveData is set, it reloads the home
 * data and publishes the loading state, the item list and a benefit-chat value that appears only
 * when both the server meta and a preference flag allow it. The recent-read section merges a
 * recent-read flow with a guide flag: the flow emits the local list first and then remote results
 * after each sync, and the flag is queried again whenever guideChangedFlow fires. The new-to-item
 * carousel combines a seed state with the first AirsNewToItemList in the item list to work out
 * which page is current. Impression and click logs carry a pageId that is renewed after each
 * successful home load.
 */
package com.naver.series.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.auth.SLoginManager
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.network.exception.ApiError
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper
import com.naver.series.data.mapper.home.RecommendInfoMapper
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase
import com.naver.series.domain.logging.airs.SendCommonClickAirsLogUseCase
import com.naver.series.domain.logging.airs.SendCommonImpressionAirsLogUseCase
import com.naver.series.domain.model.home.RecommendInfo
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase
import com.naver.series.domain.usecase.SyncRecentReadListUseCase
import com.naver.series.extension.TAG
import com.naver.series.extension.ceilToInt
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.locker.recentread.usecase.GetLocalRecentReadContentsUseCase
import com.naver.series.locker.recentread.usecase.GetRecentReadContentsForRecommendUseCase
import com.naver.series.recommend.model.BenefitChatData
import com.naver.series.recommend.model.NewToItemSeed
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.model.RecommendHomeResult
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.SectionRecentReadUiState
import com.naver.series.recommend.usecase.GetShowingHomeRecentReadSyncGuideUseCase
import com.naver.series.recommend.usecase.RecommendationRefusalModifyUseCase
import com.naver.series.recommend.usecase.SetShowingHomeRecentReadSyncGuideUseCase
import com.naver.series.repository.remote.model.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RecommendHomeViewModel @Inject constructor(
    private val repository: RecommendHomeRepository,
    private val sendCommonImpressionAirsLogUseCase: SendCommonImpressionAirsLogUseCase,
    private val flushCommonImpressionAirsLogUseCase: FlushCommonImpressionAirsLogUseCase,
    private val refusalModifyUseCase: RecommendationRefusalModifyUseCase,
    private val getRecentReadContentsForRecommendUseCase: GetRecentReadContentsForRecommendUseCase,
    private val getLocalRecentReadContentsUseCase: GetLocalRecentReadContentsUseCase,
    private val getShowingRecentReadSyncGuideUseCase: GetShowingHomeRecentReadSyncGuideUseCase,
    private val setShowingRecentReadSyncGuideUseCase: SetShowingHomeRecentReadSyncGuideUseCase,
    appSharedPreferences: SeriesPreference,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    listenRecentReadIsUpdatedUseCase: ListenRecentReadIsUpdatedUseCase,
    private val sendCommonClickAirsLogUseCase: SendCommonClickAirsLogUseCase,
    airsNewToItemContentsMapper: AirsNewToItemContentsMapper,
    private val recommendInfoMapper: RecommendInfoMapper,
    ) : ViewModel(), LifecycleObserver {

    /**
     * Every update signal from the recent-read listener starts a sync, and the sync then pushes
     * fresh values into the recent-read list and the guide flag.
     */
    init {
        // 최근 읽은 목록이 갱신되면 동기화합니다.
        listenRecentReadIsUpdatedUseCase(Unit)
            .onEach { syncRecentRead() }
            .launchIn(viewModelScope)
    }

    private val disposables = CompositeDisposable()

    private val networkStateSource = MutableLiveData<NetworkState>()
    /**
     * Read-only view of the state written by the home loader: LOADING before each request, then
     * LOADED or an error state.
     */
    internal val networkState: LiveData<NetworkState> = networkStateSource

    private val apiError: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * Current user id. Setting it (see refresh) restarts the home load through switchMap, and the
     * recent-read and guide queries read its value at the moment they run.
     */
    private val userId = MutableLiveData(SLoginManager.getUserIdOrEmptyString())

    // 동기화가 끝나면 최근 읽은 콘텐츠를 다시 조회하도록 트리거합니다.
    private val syncDoneFlow = MutableSharedFlow<Unit>()
    // 시작 시에는 로컬의 최근 읽은 콘텐츠를 먼저 방출합니다.
    private val recentReadList = flow<List<RecentRead>> {
        // syncDoneFlow has no replay, so a remote reload happens only for syncs that finish while
        // this flow is being collected through the eagerly started section state.
        syncDoneFlow.collect {
            val userId = userId.value
            if (userId == null) {
                emit(emptyList())
                return@collect
            }
            val recentReads = getRecentReadContentsForRecommendUseCase(userId).data
            // A null result and an empty result both become an empty list, so the section always
            // receives a non-null list.
            if (recentReads.isNullOrEmpty()) {
                emit(emptyList())
            } else {
                emit(recentReads)
            }
        }
    }.onStart {
        // Runs before syncDoneFlow is collected, so the local list is always the first value the
        // section sees.
        val localRecentReads = loadLocalRecentReads()
        emit(localRecentReads)
    }

    // 생성 시 한 번 이벤트 방출을 시도합니다.
    private val guideChangedFlow = MutableSharedFlow<Unit>(replay = 1).apply {
        // With replay = 1 this tryEmit succeeds even before anyone subscribes, so showingGuide
        // runs one query as soon as it is first collected.
        tryEmit(Unit)
    }

    // 가이드 플래그가 변경될 때마다 가이드 노출 여부를 조회합니다.
    private val showingGuide: Flow<Boolean> = flow {
        guideChangedFlow.collect {
            val userId = userId.value
            if (userId == null) {
                emit(false)
                return@collect
            }
            val result = getShowingRecentReadSyncGuideUseCase(GetShowingHomeRecentReadSyncGuideUseCase.Params(userId))
            // A missing result counts as "do not show the guide".
            emit(result.data ?: false)
        }
    }

    /**
     * combine waits until both flows have emitted once and re-emits whenever either changes. Until
     * then, collectors see the null initial value from stateIn.
     */
    private val sectionRecentReadState = combine(recentReadList, showingGuide) { list, promotion ->
        list to promotion
    }.map { (list, promotion) ->
        SectionRecentReadUiState(list, promotion)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val homeResult: LiveData<RecommendHomeResult> =
        // LiveData 에서 제공하는 switchMap을 통해 userId의 변경을 감지해 필요한 작업을 수행하도록 한다.
        userId.switchMap { userId ->
            liveData {
                // The liveData block runs on the main dispatcher by default, so setting the value
                // directly is allowed here.
                networkStateSource.value = NetworkState.LOADING
                try {
                    emit(repository.getRecommendHomeData())
                    networkStateSource.value = NetworkState.LOADED
                    // Flushing happens before pageId is replaced, and later impression logs read
                    // the new id.
                    flushCommonImpressionAirsLogUseCase(Unit)
                    // page 정보를 갱신합니다.
                    pageId = createPageId()
                } catch (e: CancellationException) {
                    // Cancellation of the block (for example when switchMap swaps in a new source)
                    // is rethrown, so it is not reported as a network error.
                    throw e
                } catch (e: Exception) {
                    // On failure nothing is emitted, so the item list and benefit chat keep their
                    // previous values.
                    networkStateSource.value = NetworkState.fromError(e)
                    Timber.tag(TAG).e(e)
                }
            }
        }

    private val itemListSource = MutableLiveData<List<RecommendHomeItem>>()

    // Transformations.map는 소스 정보의 결과가 들어오는 시점에 호출 된다.
    private val itemListMapped: LiveData<List<RecommendHomeItem>> = homeResult.map(::extractResultList)

    // 매핑된 목록과 직접 설정한 목록을 모두 전달합니다.
    private val itemListMediator: MediatorLiveData<List<RecommendHomeItem>> =
        MediatorLiveData<List<RecommendHomeItem>>().apply {
            // Both sources write straight into the mediator, so whichever updated last decides the
            // published list.
            addSource(itemListMapped, ::forwardMappedList)
            addSource(itemListSource, ::forwardSourceList)
        }

    internal val recommendItemList: LiveData<List<RecommendHomeItem>> = itemListMediator

    // "홈" 화면의 로그를 서버와 공유하기 위한 공통된 pageId입니다.
    private var pageId: String = createPageId()

    // 하나의 상태를 만들기 위해서 두 소스를 하나로 합칩니다.
    private val benefitChatEnabled = appSharedPreferences.observeBenefitChatConfig()
    /**
     * Recomputed from either side: a change in the preference flag or a new home result.
     */
    private val benefitChatMediator = MediatorLiveData<BenefitChatData?>().apply {
        addSource(benefitChatEnabled) { resolveBenefitChatByConfig(it) }
        addSource(homeResult) { resolveBenefitChat(it) }
    }

    /**
     * Uses the benefit chat from the latest home result when enabled. Before any result has
     * arrived this is null even if the flag is on.
     */
    private fun resolveBenefitChatByConfig(enabled: Boolean) {
        val result = homeResult.value?.meta?.benefitChat ?: null
        benefitChatMediator.value = if (enabled) {
            result
        } else {
            null
        }
    }

    private fun resolveBenefitChat(result: RecommendHomeResult) {
        val benefitChat = result.meta?.benefitChat
        // A flag that has not emitted yet counts as off. For example, flag true with a result that
        // has no benefitChat still gives null.
        benefitChatMediator.value = if (benefitChat != null && benefitChatEnabled.value == true) {
            benefitChat
        } else {
            null
        }
    }

    /**
     * Seeds are 1-based pages. This value is the reset target and the wrap-around target.
     */
    private val initialSeed = 1

    private val newToItemSeedState =
        MutableStateFlow(
            NewToItemSeed()
        )

    /**
     * Picks the first AirsNewToItemList in the published list, or null when there is none, as a
     * flow.
     */
    private val newToItemListFlow: Flow<RecommendHomeItem.AirsNewToItemList?> =
        recommendItemList
            .map {
                it.filterIsInstance<RecommendHomeItem.AirsNewToItemList>().firstOrNull()
            }
            .asFlow()

    /**
     * Rebuilt whenever the seed state or the list changes. It starts eagerly with a default
     * NewToItemList, so value is always readable by the seed updaters below.
     */
    private val newToItemUiState =
        combine(
            newToItemSeedState,
            newToItemListFlow,
        ) { seed, list ->
            ContentsHomeItemUiState.NewToItemList(
                spanCount = seed.spanCount,
                currentSeed =
                calculateNewToItemSeed(
                    newToItemSeed = seed,
                    newItemList = list
                ),
                currentItem =
                list?.data?.map {
                    // A null list or null data gives an empty item list.
                    airsNewToItemContentsMapper.map(it)
                }.orEmpty(),
                title = list?.title,
                imageUrl = list?.imageUrl,
                information = list?.information,
                isShowingInformation = seed.isShowingInformation
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ContentsHomeItemUiState.NewToItemList()
        )

    private fun forwardMappedList(value: List<RecommendHomeItem>?) {
        itemListMediator.value = value
    }

    private fun forwardSourceList(value: List<RecommendHomeItem>?) {
        itemListMediator.value = value
    }

    private fun changeContentsRefusal(
        contents: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature,
        isRefusal: Boolean
    ) {
        viewModelScope.launch {
            refusalModifyUseCase.invoke(Pair(contents.contentsNo, isRefusal))
            // exclusion is updated only after the use case returns. An exception from the use case
            // skips this assignment.
            contents.exclusion = isRefusal
        }
    }

    /**
     * Clears the refusal (false) for these contents.
     */
    fun applyItemToContents(contents: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) =
        changeContentsRefusal(contents, false)

    /**
     * Marks these contents as refused (true).
     */
    fun denyItemToContents(contents: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) =
        changeContentsRefusal(contents, true)

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanAirsLog() {
        // MainScope is independent of viewModelScope, so this flush is not cancelled when the
        // ViewModel is cleared.
        MainScope().launch {
            flushCommonImpressionAirsLogUseCase(Unit)
        }
    }

    fun getApiError(): MutableLiveData<ApiError> {
        return apiError
    }

    fun getBenefitChatData(): MediatorLiveData<BenefitChatData?> = benefitChatMediator

    /**
     * Returns the StateFlow itself, so callers always see the latest carousel state.
     */
    fun getCurrentNewToItemUiState() = newToItemUiState

    fun getNetworkState(): LiveData<NetworkState> {
        return networkState
    }

    fun getRecommendItemList(): LiveData<List<RecommendHomeItem>> = recommendItemList

    fun getSectionRecentReadUiState(): Flow<SectionRecentReadUiState?> = sectionRecentReadState

    fun hideRecentReadContentsSyncGuide() {
        viewModelScope.launch {
            // Does nothing when there is no user id.
            val userId = userId.value ?: return@launch
            setShowingRecentReadSyncGuideUseCase(SetShowingHomeRecentReadSyncGuideUseCase.Params(userId, false))
            // Stores false first, then signals showingGuide to read the flag again.
            guideChangedFlow.emit(Unit)
        }
    }

    private fun createPageId(): String = "home-${ServerTimeManager.getCurrentTimeMillis()}"

    private fun extractResultList(value: RecommendHomeResult): List<RecommendHomeItem> = value.list

    fun refresh() {
        // setValue dispatches even when the id is unchanged, so this always triggers a new home
        // load through switchMap.
        userId.value = SLoginManager.getUserIdOrEmptyString()
        syncRecentRead()
    }

    private fun syncRecentRead() {
        viewModelScope.launch {
            val userId = userId.value ?: return@launch
            syncRecentReadListUseCase(SyncRecentReadListUseCase.Parameters(userId))
            // syncDoneFlow is signalled first (remote recent-read reload), then guideChangedFlow
            // (guide flag reload).
            syncDoneFlow.emit(Unit)
            // 동기화가 끝나면 최근 읽은 목록과 가이드 항목을 최신화합니다.
            guideChangedFlow.emit(Unit)
        }
    }

    /**
     * Returns to page 1, hides the information panel and drops the anchor item, while keeping the
     * span count.
     */
    fun resetNewToItemSeed() {
        viewModelScope.launch {
            newToItemSeedState.emit(
                newToItemSeedState.value.copy(
                    seed = initialSeed,
                    isShowingInformation = false,
                    previousFirstItem = null
                )
            )
        }
    }

    fun sendAirsImpLog(contentsNo: Int, recommendInfo: RecommendInfo?, seedPos: Int = 0) {
        viewModelScope.launch {
            try {
                // A null recommendInfo, sessionId or itemType throws IllegalStateException here.
                // It is logged as a warning and no log is sent.
                val model = checkNotNull(recommendInfo)
                // seedPos is converted to a 1-based position (0 becomes 1). pageId is read when
                // the coroutine runs, so it can already be the renewed id.
                sendCommonImpressionAirsLogUseCase(
                    SendCommonImpressionAirsLogUseCase.Parameters(
                        checkNotNull(model.sessionId),
                        model.itemId,
                        "$contentsNo",
                        checkNotNull(model.itemType),
                        seedPos + 1,
                        model.airsBypass.orEmpty(),
                        pageId = pageId,
                    )
                )
            } catch (e: CancellationException) {
                // 취소는 기록하지 않습니다.
            } catch (e: Exception) {
                // CancellationException is caught first because it is itself an Exception and must
                // stay silent.
                Timber.w(e)
            }
        }
    }

    @Deprecated("View단에서 VO를 직접 쓰는 것을 지양하기, 앞으로 구현되는 코드들은 VO를 쓰지 말아야 합니다")
    fun sendAirsImpLog(contentsNo: Int, recommendInfo: RecommendInfoVO?, seedPos: Int = 0) {
        try {
            val model = checkNotNull(recommendInfo)
            // Converts the VO and delegates. The delegate launches its own coroutine, so only a
            // null VO or a mapper exception is caught here.
            sendAirsImpLog(contentsNo, recommendInfoMapper.map(model), seedPos)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun sendCommonClickAirsLog(contentsNo: Int, page: Int, recommendInfo: RecommendInfo) {
        // MainScope keeps the click log independent of the ViewModel's lifetime. Unlike
        // impressions, page is sent as given, without a +1.
        MainScope().launch {
            try {
                val model = recommendInfo
                // sessionId, itemType and itemNo are all required. Any null among them is caught
                // below and logged as an error.
                sendCommonClickAirsLogUseCase(SendCommonClickAirsLogUseCase.Parameters(
                    checkNotNull(model.sessionId), model.itemId, "$contentsNo", checkNotNull(model.itemType), page, model.airsBypass.orEmpty(), checkNotNull(model.itemNo)
                ))
            } catch (e: CancellationException) {
                // 취소는 기록하지 않습니다.
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun showNewToItemInformation(isShowing: Boolean) {
        viewModelScope.launch {
            // Changes only the information flag. The seed and span count stay the same.
            newToItemSeedState.emit(newToItemSeedState.value.copy(isShowingInformation = isShowing))
        }
    }

    fun updateNewToItemNextSeed() {
        viewModelScope.launch {
            val currentSeed = newToItemUiState.value.currentSeed
            val nextSeed =
                if (currentSeed >= newToItemUiState.value.totalSeed) {
                    initialSeed
                } else {
                    currentSeed + 1
                }
            // Clearing previousFirstItem makes calculateNewToItemSeed use this seed directly.
            newToItemSeedState.emit(
                newToItemSeedState.value.copy(
                    seed = nextSeed,
                    previousFirstItem = null
                )
            )
        }
    }

    fun updateNewToItemSpanCount(spanCount: Int) {
        viewModelScope.launch {
            // A span change resets the page to 1 but remembers the current first item.
            // calculateNewToItemSeed then moves to the page that now contains that item.
            newToItemSeedState.emit(
                NewToItemSeed(
                    spanCount = spanCount,
                    seed = initialSeed,
                    isShowingInformation = false,
                    previousFirstItem = newToItemUiState.value.currentItem.firstOrNull()
                )
            )
        }
    }

    // 이전 첫 항목이 목록에 있으면 그 위치로 시드를 계산하고, 없으면 현재 시드를 그대로 씁니다.
    private fun calculateNewToItemSeed(
        newToItemSeed: NewToItemSeed,
        newItemList: RecommendHomeItem.AirsNewToItemList?
    ): Int {
        var newSeed = newToItemSeed.seed
        newItemList?.let { newToItemList ->
            newToItemList.data?.let { list ->
                val dataIndex =
                    list.indexOfFirst {
                        // With no anchor item this compares against null.
                        it.contentsNo == newToItemSeed.previousFirstItem?.contentsNo
                    }
                if (dataIndex >= 0) {
                    // Converts the anchor's 0-based index into a page number. For example, index 4
                    // with spanCount 2 gives 5 / 2 = 2.5, which ceilToInt turns into an Int seed.
                    newSeed = (dataIndex + 1).toFloat().div(newToItemSeed.spanCount).ceilToInt()
                }
            }
        }
        return newSeed
    }
    private suspend fun loadLocalRecentReads(): List<RecentRead> {
        // Null data becomes an empty list, so the first emission is never null.
        return getLocalRecentReadContentsUseCase(11)
            .data.orEmpty()
    }

}
