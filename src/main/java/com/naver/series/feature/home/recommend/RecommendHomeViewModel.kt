/*
 * Holds the state for the recommendation home screen. A feed snapshot id kept in SavedStateHandle
 * selects which recommend feed is listened to. The resulting load state is combined with
 * recent-read contents, per-item user state, layout config, adult certification and the current
 * service type into one RecommendFeedUiState. Recent-read data is re-read after each sync or
 * reported update and is arranged by the page type named in the loaded feed. Public methods drive
 * these pipelines by writing to saved state or to flow triggers, and separate flows drive the
 * destiny and contents-churn bottom sheets, messages and errors; resetFeed starts a new snapshot,
 * which restarts the feed and clears stored per-item state.
 */
package com.naver.series.feature.home.recommend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.ui.compose.component.bottomsheet.churn.ContentsChurnBottomSheetUiState
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.DestinyBottomSheetUiState
import com.naver.series.common.ui.reward.RewardInAppMessageHandler
import com.naver.series.common.ui.reward.RewardInAppMessageSlot
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.common.usecase.ParticipateContentsChurnUseCase
import com.naver.series.domain.common.usecase.ParticipateDestinyUseCase
import com.naver.series.domain.common.usecase.UpdateCrmBottomSheetViewTimeUseCase
import com.naver.series.domain.concern.UpdateConcernWithPushUseCase
import com.naver.series.domain.member.GetUserCurrentServiceTypeUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.member.ListenLoginUserIdUseCase
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadDataType
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.model.recentread.RecentReadSource
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.model.recommend.Destiny
import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.model.recommend.RecommendFeedMetaData
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase
import com.naver.series.domain.recentread.AcknowledgeNewsContentsBannerUseCase
import com.naver.series.domain.recentread.ArrangeRecentReadType1UseCase
import com.naver.series.domain.recentread.ArrangeRecentReadType2UseCase
import com.naver.series.domain.recentread.ArrangeRecentReadType3UseCase
import com.naver.series.domain.recentread.ArrangeRecentReadUseCase
import com.naver.series.domain.recentread.GetRecentReadSourceUseCase
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase
import com.naver.series.domain.recentread.ListenShuffledNewsContentsBannerListUseCase
import com.naver.series.domain.recentread.ReplaceAcknowledgedNewsSlotUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase
import com.naver.series.domain.recommend.ConsumeResponsiveI2IDataUseCase
import com.naver.series.domain.recommend.GetContentsUseCase
import com.naver.series.domain.recommend.GetRecommendRankingComponentsUseCase
import com.naver.series.domain.recommend.ListenAirsCrmListUseCase
import com.naver.series.domain.recommend.ListenRecommendFeedUseCase
import com.naver.series.domain.recommend.RecommendationRefusalModifyUseCase
import com.naver.series.domain.reward.GetRewardFloatingBannerUseCase
import com.naver.series.feature.home.recommend.recentread.RecentReadSectionTab
import com.naver.series.feature.home.recommend.recentread.RecentReadUiState
import com.naver.series.feature.home.recommend.recentread.SectionRecentReadUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiStateMapper
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiConfig
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * The opt-in covers the flatMapLatest calls, which are marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class RecommendHomeViewModel @Inject constructor(
    listenAdultCertUseCase: ListenAdultCertUseCase,
    listenLoginUserIdUseCase: ListenLoginUserIdUseCase,
    listenRecentReadIsUpdatedUseCase: ListenRecentReadIsUpdatedUseCase,
    listenAirsCrmListUseCase: ListenAirsCrmListUseCase,
    private val clearResponsiveI2IDataUseCase: ClearResponsiveI2IDataUseCase,
    private val consumeResponsiveI2IDataUseCase: ConsumeResponsiveI2IDataUseCase,
    private val getContentsUseCase: GetContentsUseCase,
    private val getRecentReadSourceUseCase: GetRecentReadSourceUseCase,
    private val arrangeRecentReadUseCase: ArrangeRecentReadUseCase,
    private val arrangeRecentReadType1UseCase: ArrangeRecentReadType1UseCase,
    private val arrangeRecentReadType2UseCase: ArrangeRecentReadType2UseCase,
    private val arrangeRecentReadType3UseCase: ArrangeRecentReadType3UseCase,
    internal val replaceAcknowledgedNewsSlotUseCase: ReplaceAcknowledgedNewsSlotUseCase,
    private val getRecommendRankingComponentsUseCase: GetRecommendRankingComponentsUseCase,
    private val getUserCurrentServiceTypeUseCase: GetUserCurrentServiceTypeUseCase,
    internal val listenRecommendFeedUseCase: ListenRecommendFeedUseCase,
    private val listenUserCurrentServiceTypeUseCase: ListenUserCurrentServiceTypeUseCase,
    private val recommendFeedItemUiStateMapper: RecommendFeedItemUiStateMapper,
    private val refusalModifyUseCase: RecommendationRefusalModifyUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val serviceClock: ServiceClock,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val participateDestinyUseCase: ParticipateDestinyUseCase,
    listenExistPendingReadRecordUseCase: ListenExistPendingReadRecordUseCase,
    private val updateCrmBottomSheetViewTimeUseCase: UpdateCrmBottomSheetViewTimeUseCase,
    internal val getRewardFloatingBannerUseCase: GetRewardFloatingBannerUseCase,
    private val rewardInAppMessageHandler: RewardInAppMessageHandler,
    internal val updateConcernWithPushUseCase: UpdateConcernWithPushUseCase,
    private val participateContentsChurnUseCase: ParticipateContentsChurnUseCase,
    private val listenShuffledNewsContentsBannerListUseCase: ListenShuffledNewsContentsBannerListUseCase,
    private val acknowledgeNewsContentsBannerUseCase: AcknowledgeNewsContentsBannerUseCase,
) : ViewModel() {

    // Reward in-app message slot state, obtained from the handler with viewModelScope passed in.
    val rewardInAppMessageState = rewardInAppMessageHandler
        .observeSlot(viewModelScope)

    // Time of the last recent-read sync or update; null until the first one.
    private val recentReadUpdatedAt = MutableStateFlow<Long?>(null)
    // Counts syncs started by syncRecentRead that have not yet finished; a value above zero means
    // a sync is in progress. It is atomic so that overlapping syncs, such as the one from init and
    // one from a quick resetFeed, each add and remove exactly one.
    private val syncingCount = AtomicInteger(0)

    // Started eagerly so that .value already holds the latest id when toRecentReadUiStates reads
    // it; it is null until the use case emits.
    private val loginUserId = listenLoginUserIdUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Fires a reload of the reward banner. One extra buffer slot with DROP_OLDEST lets tryEmit in
    // resetFeed always succeed, and back-to-back triggers collapse to the newest timestamp.
    private val rewardEntryTrigger = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Reloads the reward floating banner whenever the login user changes or resetFeed fires the
    // trigger; flatMapLatest cancels a fetch still running when a newer pair arrives. The pair
    // only causes re-execution and is not passed to the use case. With replayExpirationMillis set
    // to 0, the value resets to null once the last subscriber leaves, so a new subscriber sees
    // null until the next fetch.
    val rewardEntry = combine(
        loginUserId,
        rewardEntryTrigger.onStart {
            // Seeds the trigger so that combine emits as soon as it is collected, because
            // loginUserId always has a value (null at first), instead of waiting for the first
            // resetFeed.
            emit(serviceClock.getCurrentTimeMillis())
        },
    ) { userId, now ->
        userId to now
    }
        .flatMapLatest { (userId, now) ->
            flow {
                // A failed result becomes null, so the banner falls back to null rather than
                // throwing.
                emit(
                    getRewardFloatingBannerUseCase(Unit).dataOrNull(),
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), null)

    // Runs in declaration order, after the properties above it and before the ones below. It
    // therefore only uses recentReadUpdatedAt, syncingCount and constructor values.
    init {
        // The first sync sets recentReadUpdatedAt when it finishes, which lets recentReadSource
        // produce its first value.
        syncRecentRead()
        // The lambda lets the use case ask whether a sync from this ViewModel is still running at
        // the moment it reports an update.
        listenRecentReadIsUpdatedUseCase(
            ListenRecentReadIsUpdatedUseCase.Parameters { syncingCount.get() > 0 },
        )
            .onEach {
                // Each reported change stamps a new time, so recentReadSource re-reads even when
                // nothing else has changed. Two stamps in the same millisecond are equal, and the
                // StateFlow keeps only one of them.
                recentReadUpdatedAt.emit(serviceClock.getCurrentTimeMillis())
            }
            .launchIn(viewModelScope)
    }

    // Per-item user state keyed by feed item id. It lives in SavedStateHandle, so it survives
    // process recreation, and saveUserState and resetFeedSnapshot always replace it as a whole
    // map.
    private val userUiState = savedStateHandle.getStateFlow(
        key = KEY_USER_UI_STATE,
        initialValue = mapOf<String, RecommendFeedUserState>(),
    )
    // Layout values written by setUiConfigurations; it starts with the RecommendFeedUiConfig
    // defaults.
    private val uiConfig = MutableStateFlow(RecommendFeedUiConfig())

    // A saved snapshot that is too old is dropped together with the user ui state.
    private val feedSnapshotId: StateFlow<Long> = serviceClock.getCurrentTimeMillis().let { now ->
        val savedSnapshotId = savedStateHandle.get<Long>(KEY_FEED_SNAPSHOT_ID)
        // Example: an id saved 90 minutes ago is 5,400,000 ms old, which is over the 3,600,000 ms
        // TTL. Both keys are therefore overwritten with now before the flow below is created.
        if (savedSnapshotId != null && isSnapshotExpired(savedSnapshotId, now)) {
            resetFeedSnapshot(now)
        }
        // When a fresh saved id exists it wins over initialValue, so a restored screen listens to
        // the same snapshot; otherwise now becomes the id.
        savedStateHandle.getStateFlow(
            key = KEY_FEED_SNAPSHOT_ID,
            initialValue = now,
        )
    }

    // Written by refreshRankingComponents. Only its changes are used, in recommendFeedLoadState,
    // where they make the load state re-emit.
    private val rankingComponents = MutableStateFlow<List<Any>>(emptyList())

    // Every new snapshot id restarts the feed listener. It emits DataLoading first, then one
    // DataLoaded per feed emission, or an Error if the use case flow throws. It is shared eagerly
    // with replay 1 so that every downstream combine sees the latest state without starting its
    // own listener.
    private val feedLoadState: SharedFlow<RecommendFeedLoadState> = feedSnapshotId
        .flatMapLatest { snapshotId ->
            // Only a missing service type is turned into an error state before the use case runs.
            val serviceType = savedStateHandle.get<String>("serviceType")
                ?: return@flatMapLatest flowOf(RecommendFeedLoadState.Error(IllegalStateException("Invalid ServiceType")))
            // The service type is read once per snapshot, so a changed saved value takes effect
            // only after the next snapshot id.
            listenRecommendFeedUseCase(ListenRecommendFeedUseCase.Parameters(snapshotId, serviceType))
                .map<RecommendFeed, RecommendFeedLoadState> { feed ->
                    RecommendFeedLoadState.DataLoaded(feed.list, feed.meta, feed.integrationLogList)
                }
                .catch { emit(RecommendFeedLoadState.Error(it)) }
                .onStart { emit(RecommendFeedLoadState.DataLoading) }
        }
        .onEach {
            // Each load state, including DataLoading and Error, stamps a new key from the current
            // time.
            homeSnapshotKey = buildHomeSnapshotKey()
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // Page type of the first recent-read section in the loaded feed. It is null when the feed has
    // no such section or failed. Loading states are skipped so that a reload does not briefly turn
    // the type into null.
    private val recentReadDataType = feedLoadState
        .filterNot { loadState -> loadState is RecommendFeedLoadState.DataLoading }
        .map { loadState ->
            (loadState as? RecommendFeedLoadState.DataLoaded)?.list
                ?.filterIsInstance<RecommendFeedItem.RecentReadContentsList>()?.firstOrNull()?.data?.dataType
        }
        .distinctUntilChanged()

    // Eager, so the shuffled list is already held when a recent-read section appears.
    private val shuffledNewsContentsBanners = listenShuffledNewsContentsBannerListUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Passes on the shuffled news banners only while the feed has a recent-read section, and an
    // empty list otherwise; onStart gives an empty list before the first feed result.
    // flatMapLatest drops the banner subscription when the section goes away.
    private val newsContentsBannersForRecentRead = recentReadDataType
        .map { dataType -> dataType != null }
        .onStart { emit(false) }
        .distinctUntilChanged()
        .flatMapLatest { enabled ->
            if (enabled) shuffledNewsContentsBanners else flowOf(emptyList())
        }
        .distinctUntilChanged()

    // Re-reads the recent-read source after each sync or update stamp and on each change of the
    // banner list. Nothing is emitted until the first stamp exists. Both a failed result and a
    // thrown exception give RecentReadSource.empty().
    private val recentReadSource = combine(
        recentReadUpdatedAt.filterNotNull(),
        newsContentsBannersForRecentRead,
    ) { _, newsBanners ->
        getRecentReadSourceUseCase(GetRecentReadSourceUseCase.Parameters(newsBanners))
            .dataOrNull()
            ?: RecentReadSource.empty()
    }
        .catch { emit(RecentReadSource.empty()) }

    // Chooses the arranger by page type; null (no recent-read section) and DEFAULT share the
    // default arranger. It emits only after both a source and a first type have arrived.
    private val recentReadContents = combine(
        recentReadSource,
        recentReadDataType,
    ) { source, dataType ->
        when (dataType) {
            null, RecentReadDataType.RECENT_PAGE_TYPE_DEFAULT -> arrangeRecentReadUseCase(source)
            RecentReadDataType.RECENT_PAGE_TYPE_1 -> arrangeRecentReadType1UseCase(source)
            RecentReadDataType.RECENT_PAGE_TYPE_2 -> arrangeRecentReadType2UseCase(source)
            RecentReadDataType.RECENT_PAGE_TYPE_3 -> arrangeRecentReadType3UseCase(source)
        }
    }

    // One buffer slot lets tryEmit succeed while a replacement is running. An emission made while
    // nothing collects is lost.
    private val recentReadRefreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // For each arranged contents value, replaceAcknowledgedNewsSlotUseCase runs once at once and
    // again on each refresh trigger, so acknowledged news banners can be swapped without a new
    // sync. A new contents value cancels the previous trigger subscription.
    private val arrangedRecentReadContents = recentReadContents
        .flatMapLatest { contents ->
            recentReadRefreshTrigger
                .onStart { emit(Unit) }
                .map { replaceAcknowledgedNewsSlotUseCase(contents) }
        }

    // Started lazily on first collection and then kept for the ViewModel's lifetime; null until
    // the use case emits.
    val airsCrmList = listenAirsCrmListUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The feed's responsive item-to-item (CRM) list; the feed consumes each new list it shows.
    val refreshFlow get() = airsCrmList

    // Re-emits the same load state whenever the ranking components or the CRM list change, so the
    // UI mapping runs again. Both of those are StateFlows that always hold a value, so only
    // feedLoadState can delay the first emission.
    private val recommendFeedLoadState = combine(
        feedLoadState,
        rankingComponents,
        airsCrmList,
    ) { loadState, _, _ ->
        loadState
    }

    // A separate collection is made for each collector; it is not shared.
    private val adultCertFlow = listenAdultCertUseCase(Unit)

    // Selected recent-read tab; resetFeed sets it back to RECENT_READ.
    private val recentReadSectionTab = MutableStateFlow(
        value = RecentReadSectionTab.RECENT_READ,
    )

    // Carries the remind list currently on screen, which is used when fresh contents cannot be
    // built. It has no replay or buffer, so an emission made while nothing collects is lost.
    private val recentReadRemindTabTrigger = MutableSharedFlow<List<RecentReadUiState>>()

    // Rebuilds the remind tab from the latest feed state each time the trigger fires or the feed
    // state changes. Any state other than DataLoaded gives an empty list.
    private val recentReadRemindTabContents: Flow<List<RecentReadUiState>> = combine(
        feedLoadState,
        recentReadRemindTabTrigger,
    ) { loadState, currentContents ->
        if (loadState !is RecommendFeedLoadState.DataLoaded) {
            emptyList()
        } else {
            val feedContents: List<Contents> = loadState.list
                .filterIsInstance<RecommendFeedItem.RecentReadContentsList>()
                .firstOrNull()
                ?.data
                ?.remind
                ?.contentsList
                ?: emptyList()
            // Suspends until a login user id is known.
            val userId = loginUserId.filterNotNull().first()
            // The remind tab shows freshly loaded contents instead of the feed's copy.
            val contentsList = if (recentReadSectionTab.first() == RecentReadSectionTab.REMIND) {
                // A failed fetch gives null, which falls through to the list passed with the
                // trigger.
                getContentsUseCase(feedContents.map { contents -> contents.contentsNo }).dataOrNull()
            } else {
                feedContents
            }
            // Keeps only contents with at least one unread volume. For example, a null
            // unreadVolume or a volumeCount of 0 is dropped, while 3 is kept.
            contentsList
                ?.filter { contents -> (contents.unreadVolume?.volumeCount ?: 0) > 0 }
                ?.map { contents -> RecentReadUiState.Contents(contents, userId) }
                ?: currentContents
        }
    }

    // Joins the arranged recent-read list, the selected tab and the remind tab into one section
    // state. An unknown user id is passed on as an empty string.
    private val sectionRecentReadUiState = combine(
        arrangedRecentReadContents,
        recentReadSectionTab,
        recentReadRemindTabContents,
    ) { contents, tab, remindTabContents ->
        SectionRecentReadUiState(
            toRecentReadUiStates(contents, loginUserId.value ?: ""),
            remindTabContents,
            tab,
        )
    }

    // Expanded flags keyed by string. Below, only their changes are used, to make the feed UI
    // state re-emit, and resetFeed clears them.
    val expandedStates: MutableStateFlow<Map<String, Boolean>> =
        MutableStateFlow(emptyMap())

    // Maps the load state to a UI state, passing every feed item through the mapper with the
    // shared config, user states, recent-read section, adult flag and current service type. The
    // service type is read with first() for each item, so a change of service type alone does not
    // re-emit. The flow starts eagerly with Idle, which stays until all five sources have a value.
    val recommendFeedUiState: Flow<RecommendFeedUiState> = combine(
        recommendFeedLoadState,
        sectionRecentReadUiState,
        uiConfig,
        userUiState,
        adultCertFlow,
    ) { loadState, sectionRecentRead, config, userStates, isAdultCert ->
        when (loadState) {
            is RecommendFeedLoadState.Error -> RecommendFeedUiState.Error(loadState.cause)
            RecommendFeedLoadState.DataLoading -> RecommendFeedUiState.Loading
            is RecommendFeedLoadState.DataLoaded -> RecommendFeedUiState.Loaded(
                loadState.list.map { item ->
                    recommendFeedItemUiStateMapper.map(
                        item,
                        RecommendFeedItemUiStateMapper.Parameter(
                            config,
                            userStates,
                            sectionRecentRead,
                            isAdultCert,
                            listenUserCurrentServiceTypeUseCase(Unit).first(),
                        ),
                    )
                },
                loadState.meta,
                loadState.integrationLogList,
            )
        }
    }
        .combine(expandedStates) { uiState, _ -> uiState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RecommendFeedUiState.Idle)

    // One buffer slot means a message does not suspend the sender while a collector is busy.
    // Messages are not replayed to late collectors.
    private val messageEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messageEventFlow: SharedFlow<String> = messageEvent.asSharedFlow()

    private val sessionEvent = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val sessionEventFlow: SharedFlow<Long> = sessionEvent.asSharedFlow()
    private var homeSnapshotKey: String = buildHomeSnapshotKey()
    // False at start and after any error from the use case; the upstream stops when nothing
    // collects.
    val existPendingReadRecord: StateFlow<Boolean> = listenExistPendingReadRecordUseCase(Unit)
        .catch { emit(false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    // Starts Hidden. showMlCrmBottomSheetIfNeeded and participateDestiny set it, and hideDestiny
    // resets it.
    private val destinyBottomSheetState = MutableStateFlow<DestinyBottomSheetUiState>(
        DestinyBottomSheetUiState.Hidden
    )
    val destinyBottomSheetStateFlow: StateFlow<DestinyBottomSheetUiState> = destinyBottomSheetState
    // Starts Hidden. showMlCrmBottomSheetIfNeeded sets it, and hideContentsChurn resets it.
    private val contentsChurnBottomSheetState = MutableStateFlow<ContentsChurnBottomSheetUiState>(
        ContentsChurnBottomSheetUiState.Hidden
    )
    val contentsChurnBottomSheetStateFlow: StateFlow<ContentsChurnBottomSheetUiState> =
        contentsChurnBottomSheetState
    // Errors from bottom sheet participation. With no buffer, emit suspends the launching
    // coroutine until current collectors take the error, and the error is dropped if nobody
    // collects.
    private val mlCrmEvent = MutableSharedFlow<Throwable>()
    val mlCrmEventFlow: Flow<Throwable> = mlCrmEvent
    // True while participateDestiny runs. It is cleared in finally, so it also resets on failure
    // or cancellation.
    private val participateDestinyLoading = MutableStateFlow(false)
    val participateDestinyLoadingFlow: StateFlow<Boolean> = participateDestinyLoading

    // Feed result before UI mapping: DataLoading while a snapshot's listener starts, DataLoaded
    // for each feed emission, and Error for a missing service type or a listener that throws.
    internal sealed interface RecommendFeedLoadState {
        object DataLoading : RecommendFeedLoadState

        data class DataLoaded(
            val list: List<RecommendFeedItem>,
            val meta: RecommendFeedMetaData?,
            val integrationLogList: List<IntegrationLog>?,
        ) : RecommendFeedLoadState

        data class Error(val cause: Throwable) : RecommendFeedLoadState
    }

    // Expired only when strictly more than the TTL has passed. With one hour, an id exactly
    // 3,600,000 ms old is still fresh, and one 3,600,001 ms old is expired.
    private fun isSnapshotExpired(snapshotId: Long, now: Long): Boolean {
        return now - snapshotId > FEED_SNAPSHOT_TTL_MILLIS
    }

    // Reads the clock at call time, so two calls in the same millisecond return equal keys.
    private fun buildHomeSnapshotKey(): String {
        return "home-${serviceClock.getCurrentTimeMillis()}"
    }

    // Maps each domain churn variant to the sheet state of the same shape. SwitchWithRemind
    // carries the remind part instead of a description.
    private suspend fun emitContentsChurnState(state: ContentsChurn) {
        contentsChurnBottomSheetState.emit(
            when (state) {
                is ContentsChurn.SwitchOnly -> {
                    ContentsChurnBottomSheetUiState.SwitchOnly(
                        state.title,
                        state.description,
                        state.switch,
                        state.integrationLogList,
                    )
                }

                is ContentsChurn.SwitchWithRemind -> {
                    ContentsChurnBottomSheetUiState.RemindWithSwitch(
                        state.title,
                        state.switch,
                        state.remind,
                        state.integrationLogList,
                    )
                }
            }
        )
    }

    // A non-null prefer genre list selects Onboarding with that list; null selects Entry with the
    // log list.
    private suspend fun emitDestinyState(destiny: Destiny) {
        val preferGenreTypeList = destiny.preferGenreTypeList
        destinyBottomSheetState.emit(
            if (preferGenreTypeList != null) {
                DestinyBottomSheetUiState.Onboarding(destiny.nickname, preferGenreTypeList)
            } else {
                DestinyBottomSheetUiState.Entry(destiny.nickname, destiny.integrationLogList)
            },
        )
    }

    // Writing both keys makes feedSnapshotId emit the new id, which restarts the feed listener. It
    // also empties userUiState, so per-item state from the old feed does not carry over.
    private fun resetFeedSnapshot(now: Long) {
        savedStateHandle[KEY_FEED_SNAPSHOT_ID] = now
        savedStateHandle[KEY_USER_UI_STATE] = emptyMap<String, RecommendFeedUserState>()
    }

    // The launch is not awaited, so callers return before the sync ends. The counter brackets the
    // sync in try/finally, so it drops again even if the sync throws. The update stamp is emitted
    // after a normal return, whatever result the use case gave.
    private fun syncRecentRead() {
        viewModelScope.launch {
            syncingCount.incrementAndGet()
            try {
                syncRecentReadListUseCase(SyncRecentReadListUseCase.Parameters())
            } finally {
                syncingCount.decrementAndGet()
            }
            recentReadUpdatedAt.emit(serviceClock.getCurrentTimeMillis())
        }
    }

    // Reads the item's stored state, lets block compute a new one and saves it under the item id.
    // When block returns null, nothing is written and the old state stays.
    private suspend fun updateUserState(
        targetItem: RecommendFeedItemUiState,
        block: suspend (RecommendFeedUserState?) -> RecommendFeedUserState?,
    ) {
        val currentState = userUiState.value[targetItem.id] as? RecommendFeedUserState
        val userState = block(currentState)
        if (userState != null) {
            saveUserState(
                key = targetItem.id,
                userState = userState,
            )
        }
    }

    private fun saveUserState(
        key: String,
        userState: RecommendFeedUserState,
    ) {
        // Copying into a new map gives SavedStateHandle a new value to store, which it then emits
        // through userUiState.
        val currentUiState = HashMap(userUiState.value)
        currentUiState[key] = userState
        savedStateHandle[KEY_USER_UI_STATE] = currentUiState
    }

    // Sends the carousel's itemCount with the refusal flag. On success, it stores exclusion equal
    // to the flag for that item; on failure, it only logs and leaves the stored state as it was.
    private fun changeRefusalContentsRecommendation(
        item: RecommendFeedItemUiState.OldItemToItemList,
        isRefusal: Boolean,
    ) {
        viewModelScope.launch {
            val result = refusalModifyUseCase(item.itemCount to isRefusal)
            if (!result.isSuccess()) {
                Timber.e(result.exceptionOrNull())
            } else {
                updateUserState(targetItem = item) {
                    RecommendFeedUserState.OldItemToItem(exclusion = isRefusal)
                }
            }
        }
    }

    // Returns the current value of the service type stream without waiting for later changes.
    suspend fun getUserCurrentServiceType(): ServiceType {
        return listenUserCurrentServiceTypeUseCase(Unit).first()
    }

    fun hideContentsChurn() {
        viewModelScope.launch {
            contentsChurnBottomSheetState.emit(
                ContentsChurnBottomSheetUiState.Hidden,
            )
        }
    }

    fun hideDestiny() {
        viewModelScope.launch {
            destinyBottomSheetState.emit(
                DestinyBottomSheetUiState.Hidden,
            )
        }
    }

    fun moveToNextSeedItemToItem(targetItem: RecommendFeedItemUiState.ItemToItemList) {
        viewModelScope.launch {
            updateUserState(targetItem) { null }
        }
    }

    fun markSessionShown(sessionId: Long) {
        rewardInAppMessageHandler.clearSlotIfSession(sessionId)
    }

    // Launched in AppScope rather than viewModelScope, so it is not tied to this ViewModel being
    // cleared.
    fun onRewardInAppMessageShown(slot: RewardInAppMessageSlot) {
        AppScope.launch {
            rewardInAppMessageHandler.notifyShown(slot)
        }
    }

    // A failure result is rethrown so that it reaches mlCrmEvent the same way as thrown errors.
    // CancellationException is rethrown first so that cancelling viewModelScope still stops the
    // coroutine instead of being reported.
    fun participateContentsChurn(
        selectType: ContentsChurn.SelectType,
        contentsNo: Int,
    ) {
        viewModelScope.launch {
            try {
                participateContentsChurnUseCase(
                    ParticipateContentsChurnUseCase.Parameters(selectType, contentsNo),
                )
                    .exceptionOrNull()
                    ?.let { throw it }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                mlCrmEvent.emit(e)
            }
        }
    }

    // Sends the chosen genre, which may be null, with the current service type. A failure result
    // is thrown into the catch, which reports it on mlCrmEvent. On success, recommend info
    // switches the sheet to RecommendContents; without it, any error carried by the result is
    // reported and the sheet stays as it was.
    fun participateDestiny(prefer: PreferGenreType?) {
        viewModelScope.launch {
            try {
                participateDestinyLoading.value = true
                val result = participateDestinyUseCase(
                    ParticipateDestinyUseCase.Parameters(prefer, getUserCurrentServiceType()),
                )
                result.exceptionOrNull()?.let { throw it }
                val recommendInfo = result.requireData().recommendInfo
                if (recommendInfo != null) {
                    destinyBottomSheetState.emit(
                        DestinyBottomSheetUiState.RecommendContents(recommendInfo),
                    )
                } else {
                    result.errorOrNull()?.let { error ->
                        mlCrmEvent.emit(error)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                mlCrmEvent.emit(e)
            } finally {
                participateDestinyLoading.value = false
            }
        }
    }

    // Starts a new snapshot and clears per-item state, re-syncs recent reads, clears expanded
    // flags and responsive item-to-item data, returns to the RECENT_READ tab and reloads the
    // reward banner. The sync and the tab change are launched, so they land after this returns.
    fun resetFeed() {
        resetFeedSnapshot(serviceClock.getCurrentTimeMillis())
        syncRecentRead()
        expandedStates.value = emptyMap()
        clearResponsiveI2IDataUseCase(Unit)
        setRecentReadSectionCurrentTab(RecentReadSectionTab.RECENT_READ)
        rewardEntryTrigger.tryEmit(serviceClock.getCurrentTimeMillis())
    }

    // The feed restarts only when the current snapshot is more than one hour old; otherwise
    // nothing changes.
    fun refreshFeedIfExpired() {
        if (isSnapshotExpired(feedSnapshotId.value, serviceClock.getCurrentTimeMillis())) {
            resetFeed()
        }
    }

    // Fetches the two named ranking components for the current service type. Any failed step keeps
    // the last components, and exceptions are only logged.
    fun refreshRankingComponents() {
        viewModelScope.launch {
            try {
                val serviceTypeResult = getUserCurrentServiceTypeUseCase(Unit)
                if (serviceTypeResult.isSuccess()) {
                    val components = getRecommendRankingComponentsUseCase(
                        GetRecommendRankingComponentsUseCase.Parameters(
                            serviceTypeResult.requireData(),
                            listOf("RANKING_RISING_V2", "RANKING_BEST_V2"),
                        ),
                    ).dataOrNull()
                    if (components != null) {
                        rankingComponents.emit(components)
                    }
                }
            } catch (exception: Exception) {
                Timber.w(exception)
            }
        }
    }

    // Fires the recent-read refresh trigger, which re-runs the news-slot replacement on the
    // current recent-read contents.
    fun requestRankingRefresh() {
        recentReadRefreshTrigger.tryEmit(Unit)
    }

    // Takes the current UI state. When it is loaded and the recent-read section shows the remind
    // tab, it emits that tab's list to rebuild it; when it is not loaded, it emits an empty list.
    // A loaded feed on the recent-read tab emits nothing.
    fun refreshRecentReadRemindTab() {
        viewModelScope.launch {
            val state = recommendFeedUiState.first()

            if (state is RecommendFeedUiState.Loaded) {
                val recentRead = state.list
                    .filterIsInstance<RecommendFeedItemUiState.RecentRead>()
                    .firstOrNull()
                if (recentRead != null && recentRead.currentTab == RecentReadSectionTab.REMIND) {
                    recentReadRemindTabTrigger.emit(recentRead.remindTab.list)
                }
            } else {
                recentReadRemindTabTrigger.emit(emptyList())
            }
        }
    }

    // Stores impressionLogged as true for this banner in saved state, which survives process
    // recreation.
    fun setBannerImpressionLogged(uiState: RecommendFeedItemUiState.HomePromotionBanner) {
        viewModelScope.launch {
            updateUserState(uiState) {
                RecommendFeedUserState.PromotionBanner(impressionLogged = true)
            }
        }
    }

    // The flag replaces any earlier ranking state stored for the item.
    fun setRankingExpandedCollapsed(uiState: RecommendFeedItemUiState.RankingFeed, isExpanded: Boolean) {
        viewModelScope.launch {
            updateUserState(uiState) {
                RecommendFeedUserState.RankingFeed(listExpanded = isExpanded)
            }
        }
    }

    fun setRecentReadSectionCurrentTab(tab: RecentReadSectionTab) {
        viewModelScope.launch {
            recentReadSectionTab.emit(tab)
        }
    }

    // Replaces the whole config, so every item is mapped again with the new primary item count and
    // grid.
    fun setUiConfigurations(primaryItemCount: Int, grid: Int) {
        viewModelScope.launch {
            uiConfig.emit(RecommendFeedUiConfig(primaryItemCount, grid))
        }
    }

    // Marks the snapshot as handled before waiting for the feed. A second call for the same
    // snapshot therefore returns at once, even if the first is still waiting or the feed carries
    // no bottom sheet. It then waits for the first loaded feed and shows the destiny or churn
    // sheet named in its meta; any other type shows nothing.
    fun showMlCrmBottomSheetIfNeeded() {
        viewModelScope.launch {
            val snapshotId = feedSnapshotId.first()
            // Show the bottom sheet at most once per feed snapshot.
            val handledSnapshotId = savedStateHandle.get<Long>(KEY_FEED_HANDLED_SNAPSHOT_ID) ?: -1L
            // The default of -1 does not match a snapshot id, since ids are clock times; the
            // handled id is kept in saved state, so this also holds across recreation.
            if (handledSnapshotId == snapshotId) return@launch
            savedStateHandle[KEY_FEED_HANDLED_SNAPSHOT_ID] = snapshotId

            val loaded = recommendFeedLoadState
                .filterIsInstance<RecommendFeedLoadState.DataLoaded>()
                .first()
            val mlCrm = loaded.meta?.bottomSheet ?: return@launch
            if (mlCrm is Destiny) {
                emitDestinyState(mlCrm)
            } else if (mlCrm is ContentsChurn) {
                emitContentsChurnState(mlCrm)
            }
        }
    }

    // Maps arranged recent-read items to UI rows and adds a More row when the source has more
    // items. News rows use the short texts as a pair: a non-null shortDescription selects both
    // short fields, even when the short sub description is null; otherwise both long fields are
    // used.
    fun toRecentReadUiStates(
        contents: RecentReadContents,
        userId: String,
    ): List<RecentReadUiState> {
        val uiStates: List<RecentReadUiState> = contents.items
            .map { item ->
                when (item) {
                    is RecentReadItem.Contents -> {
                        // Plain contents rows are built without the user id.
                        RecentReadUiState.Contents(item.contents)
                    }

                    is RecentReadItem.News -> {
                        val banner = item.banner
                        val hasShortDescription = banner.shortDescription != null
                        RecentReadUiState.Contents(banner.contents, userId).copy(
                            newsBannerType = banner.type,
                            newsDescription = if (hasShortDescription) banner.shortDescription else banner.description,
                            newsSubDescription = if (hasShortDescription) banner.shortSubDescription else banner.subDescription,
                        )
                    }
                }
            }
        return if (contents.hasMore) {
            uiStates + RecentReadUiState.More
        } else {
            uiStates
        }
    }

    // Sends the inverted flag, so true becomes false. On success, the returned string is sent on
    // messageEvent; failures show nothing.
    fun toggleDeepExplorationConcern(contentsNo: Int, currentConcerned: Boolean) {
        viewModelScope.launch {
            val result = updateConcernWithPushUseCase(
                UpdateConcernWithPushUseCase.Parameters(contentsNo, !currentConcerned),
            )
            if (result.isSuccess()) {
                messageEvent.emit(result.requireData())
            }
        }
    }

    // Records the current time for the given CRM type; the result is ignored.
    fun updateCrmBottomSheetViewTime(mlCrmType: MlCrmType) {
        viewModelScope.launch {
            updateCrmBottomSheetViewTimeUseCase(
                UpdateCrmBottomSheetViewTimeUseCase.Parameters(
                    serviceClock.getCurrentTimeMillis(),
                    mlCrmType,
                ),
            )
        }
    }

    fun acknowledgeNewsContentsBanner(contentsNo: Int) {
        acknowledgeNewsContentsBannerUseCase(contentsNo)
    }

    // Undo on the refused carousel shows its contents again.
    fun applyItemToContents(itemUiState: RecommendFeedItemUiState.OldItemToItemList) {
        changeRefusalContentsRecommendation(itemUiState, false)
    }

    fun consumeResponsiveI2IData() {
        consumeResponsiveI2IDataUseCase(Unit)
    }

    // The header menu's deny entry hides the carousel's contents.
    fun denyItemToContents(itemUiState: RecommendFeedItemUiState.OldItemToItemList) {
        changeRefusalContentsRecommendation(itemUiState, true)
    }

    companion object {
        private const val KEY_USER_UI_STATE = "user_ui_state"
        private const val KEY_FEED_SNAPSHOT_ID = "feed_snapshot_id"
        private const val KEY_FEED_HANDLED_SNAPSHOT_ID = "feed_handled_snapshot_id"
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, one hour, used for both the startup check and
         * refreshFeedIfExpired.
         */
        private const val FEED_SNAPSHOT_TTL_MILLIS = 60 * 60 * 1000L
    }
}
