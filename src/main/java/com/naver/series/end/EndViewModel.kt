/*
 * Backs a contents detail screen for one contentsNo. A refresh trigger loads the contents
 * response, and most LiveData here are mapped from it. Volumes load page by page through
 * loadItems, which reads the volume order, the available-only flag, the filter flag and offline
 * mode. pageUiState merges each loaded page with the download and rights maps and may attach the
 * event to one item. One-off results go out through a replaying shared flow, errors are split
 * between serverError and networkState, and lifecycle callbacks refresh the promotion on resume
 * and flush impression logs on destroy.
 */
package com.naver.series.end

import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.domain.contents.agerestriction.AgeRestrictionCheckUseCase
import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.auth.terms.TermsAgreementHolder
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.Notice
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.extension.distinctUntilChanged
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.comment.usecase.CommentCountUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase
import com.naver.series.end.usecase.IsEndTutorialShownUseCase
import com.naver.series.domain.contents.home.ListenRewardedAdvertisementGuide
import com.naver.series.domain.end.ParticipateDailyFreeUseCase
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase
import com.naver.series.domain.end.StopDailyFreeUseCase
import com.naver.series.domain.download.GetDownloadListCountUseCase
import com.naver.series.domain.contents.home.GetPromotionModelUseCase
import com.naver.series.domain.contents.home.GetServiceIndexUseCase
import com.naver.series.end.usecase.GetVolumeListUseCase
import com.naver.series.end.usecase.InsertEndContentsUseCase
import com.naver.series.domain.download.ListenDownloadListByContentsUseCase
import com.naver.series.domain.download.ListenDownloadVolumeWithRightUseCase
import com.naver.series.domain.contents.home.ListenReadHistoryUseCase
import com.naver.series.domain.contents.home.ParticipateCrmAbscondPromotionUseCase
import com.naver.series.end.usecase.ProvideEndContentsUseCase
import com.naver.series.end.uistate.EndEventType
import endstate.EndExpandState
import endui.EndPageUiState
import com.naver.series.domain.locker.ChangeFavoritePushUseCase
import com.naver.series.domain.freebox.ReceiveGiftBoxUseCase
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeNoticeUseCase
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.CombinedLiveData
import com.naver.series.paging.BasePagingViewModel
import com.naver.series.paging.PagingConfig
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingState
import com.naver.series.paging.getItemData
import com.naver.series.paging.listOrEmpty
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.freebox.ReceivePlusFreeUseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.viewer.usecase.GetLatestReadTimeUseCase
import com.naver.series.domain.recentread.GetRecentReadUseCase
import rightdate.RightDateChecker
import com.naver.series.common.manager.ServerTimeManager
import timber.log.Timber
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.end.constants.VolumeOrder

/**
 * Created only through EndViewModelFactory, with contentsNo supplied at creation and everything
 * else injected. As a LifecycleEventObserver it has to be added to a lifecycle before the
 * promotion refresh and log flush in onStateChanged can run.
 */
class EndViewModel @AssistedInject constructor(
    @Assisted val contentsNo: Int,
    internal val getPromotionModelUseCase: GetPromotionModelUseCase,
    private val participateCrmAbscondPromotionUseCase: ParticipateCrmAbscondPromotionUseCase,
    internal val commentCountUseCase: CommentCountUseCase,
    private val flushCommonImpressionAirsLogUseCase: FlushCommonImpressionAirsLogUseCase,
    internal val serverTimeManager: ServerTimeManager,
    private val provideEndContentsUseCase: ProvideEndContentsUseCase,
    private val ageRestrictionCheckUseCase: AgeRestrictionCheckUseCase,
    internal val insertEndContentsUseCase: InsertEndContentsUseCase,
    private val getRecentReadUseCase: GetRecentReadUseCase,
    getLatestReadTimeUseCase: GetLatestReadTimeUseCase,
    internal val termsAgreementHolder: TermsAgreementHolder,
    private val ageRestrictionTypeMapper: AgeRestrictionTypeMapper,
    internal val receivePlusFreeUseCase: ReceivePlusFreeUseCase,
    private val receiveGiftBoxUseCase: ReceiveGiftBoxUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    internal val participateDailyFreeUseCase: ParticipateDailyFreeUseCase,
    private val stopDailyFreeUseCase: StopDailyFreeUseCase,
    internal val getVolumeListUseCase: GetVolumeListUseCase,
    listenDownloadListByContentsUseCase: ListenDownloadListByContentsUseCase,
    listenDownloadVolumeWithRightUseCase: ListenDownloadVolumeWithRightUseCase,
    listenReadHistoryUseCase: ListenReadHistoryUseCase,
    private val getAutoDownloadAfterPurchaseUseCase: GetAutoDownloadAfterPurchaseUseCase,
    internal val isDailyFreeDialogVisibleUseCase: IsDailyFreeDialogVisibleUseCase,
    private val setDailyFreeDialogVisibilityUseCase: SetDailyFreeDialogVisibilityUseCase,
    private val isEndTutorialShownUseCase: IsEndTutorialShownUseCase,
    private val getPushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    private val getServiceIndexUseCase: GetServiceIndexUseCase,
    private val changeFavoritePushUseCase: ChangeFavoritePushUseCase,
    private val getDownloadListCountUseCase: GetDownloadListCountUseCase,
    listenRewardedAdvertisementGuide: ListenRewardedAdvertisementGuide,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    private val getHourlyFreeNoticeUseCase: GetHourlyFreeNoticeUseCase,
) : BasePagingViewModel<EndVolumeSection>(PagingConfig()), LifecycleEventObserver {

    // Read by loadItems, mapPagingItems and getVolumeIndexFromServiceIndex. Setting it does
    // nothing by itself and only counts on the next page load, for example after refreshVolumes.
    var isVolumeFiltered: Boolean = false

    // Starts holding Unit, so the first observer of endContentsResponse triggers a load. Setting
    // Unit again reruns the load, because setValue dispatches even an equal value.
    private val refreshTrigger = MutableLiveData(Unit)

    // Each trigger starts a new liveData block. On failure nothing is emitted, so every view
    // derived from this one keeps its previous response and the error goes to handleError.
    val endContentsResponse: LiveData<EndContentsResponse> = refreshTrigger.switchMap {
        liveData {
            val result = provideEndContentsUseCase(contentsNo)
            if (result.isSuccess()) {
                val response = result.requireData()
                // The block only runs once observed, after construction, so _ageRestriction
                // declared below is already initialized. The restriction is set before emit, so it
                // is current when observers get the response; it is null when the check fails.
                _ageRestriction.value =
                    ageRestrictionCheckUseCase(ageRestrictionTypeMapper(response.contents)).dataOrNull()
                insertEndContentsUseCase(response.contents)
                emit(response)
            } else {
                handleError(result.errorOrNull())
            }
        }
    }

    private val _ageRestriction = MutableLiveData<Any?>()
    val ageRestriction: LiveData<Any?> = _ageRestriction

    val contents: LiveData<EndContentsModel> = endContentsResponse.map { it.contents }

    val endInfo = endContentsResponse.map { it.info }

    // Refetched with each response's own contentsNo; emits null when the lookup fails.
    val recentRead = endContentsResponse.switchMap { response ->
        liveData {
            emit(getRecentReadUseCase(response.contents.contentsNo).dataOrNull())
        }
    }

    val event = endContentsResponse.map { it.event }

    val endBanner = endContentsResponse.map { it.banner }

    val endRecommend = endContentsResponse.map { it.recommend }

    // First notice that is still exposed at the current server time
    val exposedNotice: LiveData<Notice?> = contents.map { newContents ->
        newContents.notices?.firstOrNull { it.exposeEndDate > serverTimeManager.getServerTime() }
    }

    // The volume order and the available-only flag come from this source. It is seeded by the
    // response, and setVolumeSorting overrides it only until the source emits again.
    private val distinctEndContentsResponse = endContentsResponse.distinctUntilChanged()

    // Each first() on this flow starts a new observation and returns the latest response's flag.
    // Before any response arrives it suspends, so page loads wait for the contents.
    private val isAvailableVolumeOnly: Flow<Boolean> =
        distinctEndContentsResponse.map { it.isAvailableVolumeOnly }.asFlow()

    // Starts at the first subscriber and stays active for the life of viewModelScope. With no
    // replay, a later subscriber sees only values emitted after it subscribes.
    val latestReadTime: SharedFlow<*> =
        getLatestReadTimeUseCase(contentsNo).shareIn(viewModelScope, SharingStarted.Lazily)

    // Being a MediatorLiveData, it copies the response's order only while it is observed.
    // setVolumeSorting writes to it directly, and loadItems observes it through asFlow when it has
    // no value yet.
    private val volumeOrderLiveData = MediatorLiveData<VolumeOrder>().apply {
        addSource(distinctEndContentsResponse) { value = it.volumeOrder }
    }

    // Written by refreshPromotion; becomes null when the fetch fails, which turns hasPromotion
    // false.
    val promotionModel = MutableLiveData<Any?>()

    val hasPromotion = promotionModel.map { it != null }

    // A null promotion is skipped, so clearing the promotion does not clear the notice. A failed
    // lookup stores null, which the final filter hides, so collectors keep the notice they last
    // received.
    val hourlyFreeNotice = promotionModel.asFlow()
        .filterNotNull()
        .map { getHourlyFreeNoticeUseCase(it).dataOrNull() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .filterNotNull()

    // commentCount is switch-mapped on this trigger, so each emission refetches the count;
    // invalidateCommentCount calls refresh on it.
    private val commentCountTrigger = CombinedLiveData.of(contents)

    // Uses the view model's contentsNo rather than the response's; emits null when the count
    // cannot be fetched.
    val commentCount = commentCountTrigger.switchMap {
        liveData {
            emit(commentCountUseCase(contentsNo).dataOrNull())
        }
    }

    // Built from asFlow, so each collector observes the response separately and first gets the
    // current value, if one is set.
    val endContentsFlow: Flow<EndContentsModel> = endContentsResponse.asFlow().map { it.contents }

    // replay = 1 hands the last event to a collector that subscribes later. onEventDialogConfirmed drops it
    // so it is not delivered twice.
    private val _endEvent = MutableSharedFlow<EndEventType>(replay = 1)
    val endEventSharedFlow: SharedFlow<EndEventType> = _endEvent.asSharedFlow()

    val readHistory = listenReadHistoryUseCase(contentsNo)

    // Changed only through updateExpandState, which the four toggle methods call.
    private val _expandState = MutableStateFlow(EndExpandState())
    val expandState: StateFlow<EndExpandState> = _expandState.asStateFlow()

    // Holds null until the guide source emits; starts on the first subscriber.
    val rewardedAdvertisementGuide =
        listenRewardedAdvertisementGuide(Unit).stateIn(viewModelScope, SharingStarted.Lazily, null)

    val eventWithPromotion = CombinedLiveData.of(event, hasPromotion).distinctUntilChanged()

    // handleError and the push-setting failures post to it, while loadItems assigns it directly.
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> = _networkState

    // Receives the apiError of a SeriesApiException from handleError; other errors go to
    // networkState instead.
    val serverError = MutableLiveData<Any?>()

    // Set from isOfflineModeData on each successful page load. It is read by the next loadItems
    // request, by mapPagingItems (offline hides the event) and by requestCrmAbscondParticipate.
    private val _offlineMode = MutableStateFlow(false)
    val offlineMode: StateFlow<Boolean> = _offlineMode

    // True for the first page request after construction, refreshAll or refreshVolumes. loadItems
    // clears it after any finished request, success or failure, so only one request carries true.
    private var isInitialLoad = true

    // Keyed by volumeNo; if two entries share a volumeNo, associateBy keeps the last one. An
    // unchanged upstream list is not mapped again.
    private val downloadVolumeMap = listenDownloadVolumeWithRightUseCase(contentsNo)
        .distinctUntilChanged()
        .map { list -> list.associateBy { it.volumeNo } }

    // Same keying as downloadVolumeMap. Its entries become each volume's download field in
    // applyVolumeState.
    private val downloadMap = listenDownloadListByContentsUseCase(contentsNo)
        .distinctUntilChanged()
        .map { list -> list.associateBy { it.volumeNo } }

    // Recomputed whenever the page state or either download map changes. Items are built only for
    // Loaded and Complete, otherwise null. Collectors see Loading until the first combination.
    val pageUiState: StateFlow<EndPageUiState> = combine(
        stateFlow,
        downloadVolumeMap,
        downloadMap
    ) { state, volumeRightMap, downloadMap ->
        val items = if (state is PagingState.Loaded || state is PagingState.Complete) {
            // Suspends until a contents response exists, because mapPagingItems reads the event
            // and flags from it.
            mapPagingItems(state.listOrEmpty(), volumeRightMap, downloadMap)
        } else {
            // For any other paging state, such as loading or error, the UI state carries the state
            // alone and no items.
            null
        }
        EndPageUiState(state, items)
    }.stateIn(viewModelScope, SharingStarted.Lazily, EndPageUiState(PagingState.Loading))

    // A null argument keeps the current value. For example, updateExpandState(isNoticeExpanded =
    // true) changes only the notice flag.
    private fun updateExpandState(
        isSynopsisExpanded: Boolean? = null,
        isNoticeExpanded: Boolean? = null,
        isPriceSectionExpanded: Boolean? = null,
        isUsageInfoExpanded: Boolean? = null,
    ) {
        _expandState.update {
            it.copy(
                isSynopsisExpanded = isSynopsisExpanded ?: it.isSynopsisExpanded,
                isNoticeExpanded = isNoticeExpanded ?: it.isNoticeExpanded,
                isPriceSectionExpanded = isPriceSectionExpanded ?: it.isPriceSectionExpanded,
                isUsageInfoExpanded = isUsageInfoExpanded ?: it.isUsageInfoExpanded,
            )
        }
    }

    // Runs in a new MainScope rather than viewModelScope, so the flush is not bound to the view
    // model's scope. It is called on ON_DESTROY.
    private fun cleanAirsLog() {
        MainScope().launch {
            flushCommonImpressionAirsLogUseCase(Unit)
        }
    }

    // Logs under the given tag, or "EndViewModel" when there is none. It uses postValue, so it can
    // be called from any thread. A null error is not a SeriesApiException, so it goes to
    // networkState.
    private fun handleError(error: Throwable?, tag: String? = null) {
        Timber.tag(tag ?: "EndViewModel").d(error)
        if (error is SeriesApiException) {
            serverError.postValue(error.apiError)
        } else {
            _networkState.postValue(NetworkState.fromError(error))
        }
    }

    // Reads the current event and flags on every recomputation, so a new response or a change in
    // offline mode changes where the event shows on the next combination.
    private suspend fun mapPagingItems(
        pagingItems: List<PagingItem<EndVolumeSection>>,
        volumeRightMap: Map<Int?, DownloadVolume>,
        downloadMap: Map<Int?, Download>,
    ): List<PagingItem<EndVolumeSection>> {
        // Waits for the first response if none has loaded yet; afterwards it takes the current
        // one.
        val event = endContentsResponse.asFlow().first().event
        val showEvent = event != null &&
            !offlineMode.first() &&
            !isAvailableVolumeOnly.first() &&
            !isVolumeFiltered
        // The event is attached to the last item of a short list, otherwise to the seventh
        val eventIndex = if (pagingItems.size <= 10) pagingItems.size - 1 else 6
        // Worked example for eventIndex: 10 items gives index 9 and 11 items gives index 6. An
        // empty list gives -1, which matches no item, so no event is attached. Items without
        // volume data look up null keys in both maps.
        return pagingItems.mapIndexed { index, item ->
            val volume = item.getItemData() as EndVolumeSection.EndVolume?
            applyVolumeState(
                item,
                volumeRightMap[volume?.volumeNo],
                downloadMap[(item.getItemData() as EndVolumeSection.EndVolume?)?.volumeNo],
                event,
                showEvent && index == eventIndex
            )
        }
    }

    // Rights come from the downloaded volume. An unlimited end date gives "BUY", otherwise "LEND",
    // and the rights are dropped when rightEndDate is 0 or less. A volume that already has
    // availableRight keeps it, so local rights only fill a gap. The download is always replaced,
    // so a missing download sets it to null. Placeholders pass through unchanged.
    private fun applyVolumeState(
        pagingItem: PagingItem<EndVolumeSection>,
        volumeWithRight: DownloadVolume?,
        download: Download?,
        event: EventVO?,
        isVolumeWithEvent: Boolean,
    ): PagingItem<EndVolumeSection> = when (pagingItem) {
        is PagingItem.Item -> {
            val volume = pagingItem.data as EndVolumeSection.EndVolume
            val rightsInfo = volumeWithRight?.let {
                RightsInfoVO(
                    if (RightDateChecker.isUnlimited(it.rightEndDate)) "BUY" else "LEND",
                    it.rightStartDate,
                    it.rightEndDate
                )
            }?.takeIf { it.rightEndDate > 0L }
            val volumeModel = volume.volumeModel.takeIf { it.availableRight != null }
                ?: volume.volumeModel.copy(availableRight = rightsInfo)
            val newVolume = volume.copy(volumeModel = volumeModel, download = download)
            val section: EndVolumeSection = if (isVolumeWithEvent && event != null) {
                EndVolumeSection.EndVolumeWithEvent(newVolume, event)
            } else {
                newVolume
            }
            PagingItem.Item(section)
        }
        PagingItem.PlaceHolder -> pagingItem
    }

    // Returns the use case's data, or null. A returned failure yields null without posting
    // anything, while a thrown exception posts a generic network error.
    suspend fun enableConcernPushSetting() = runCatching {
        updatePushSettingUseCase(PushSettings(concernPush = true)).dataOrNull()
    }.onFailure {
        _networkState.postValue(NetworkState.fromError(Exception()))
    }.getOrNull()

    // On success a PlusFree event is emitted, which replay hands to a collector that subscribes
    // later.
    fun requestPlusFree(sequence: Long) {
        viewModelScope.launch {
            val result = receivePlusFreeUseCase(ReceivePlusFreeUseCase.Params(contentsNo, sequence))
            if (result.isSuccess()) {
                _endEvent.emit(EndEventType.PlusFree(result.requireData()))
            } else {
                handleError(result.errorOrNull())
            }
        }
    }

    fun setDailyFreeDialogVisibility(isVisible: Boolean) {
        setDailyFreeDialogVisibilityUseCase(SetDailyFreeDialogVisibilityUseCase.Parameters(contentsNo, isVisible))
    }

    fun isAutoDownloadAfterPurchase(): Boolean = getAutoDownloadAfterPurchaseUseCase(Unit)

    // The order only affects later page loads, so callers must reload the volumes. The next
    // distinct response replaces it with the server's order.
    fun setVolumeSorting(value: VolumeOrder) {
        volumeOrderLiveData.value = value
    }

    // The callback runs on viewModelScope only when the change succeeds. A failure that carries no
    // error is ignored.
    fun switchAlarmSetting(isOn: Boolean, onChangedAlarm: (Boolean, Any?) -> Unit) {
        viewModelScope.launch {
            val result = changeFavoritePushUseCase(ChangeFavoritePushUseCase.Parameters(contentsNo, isOn))
            if (result.isSuccess()) {
                onChangedAlarm(isOn, result.requireData())
                return@launch
            }
            if (result.errorOrNull() != null) {
                handleError(result.errorOrNull())
            }
        }
    }

    fun toggleNoticeExpanded() {
        updateExpandState(isNoticeExpanded = !_expandState.value.isNoticeExpanded)
    }

    fun togglePriceSectionExpanded() {
        updateExpandState(isPriceSectionExpanded = !_expandState.value.isPriceSectionExpanded)
    }

    fun toggleSynopsisExpanded() {
        updateExpandState(isSynopsisExpanded = !_expandState.value.isSynopsisExpanded)
    }

    fun toggleUsageInfoExpanded() {
        updateExpandState(isUsageInfoExpanded = !_expandState.value.isUsageInfoExpanded)
    }

    fun triggerEndEvent(endEventType: EndEventType) {
        viewModelScope.launch {
            _endEvent.emit(endEventType)
        }
    }

    // Passing false leaves the push setting untouched. refreshPromotion always runs and does not
    // wait for the push update, which runs in its own coroutine.
    fun updateDailyFreePush(dailyFreePushEnable: Boolean) {
        if (dailyFreePushEnable) {
            viewModelScope.launch {
                runCatching {
                    updatePushSettingUseCase(PushSettings(dailyFreePush = true)).requireData()
                }.onFailure {
                    _networkState.postValue(NetworkState.fromError(Exception()))
                }
            }
        }
        refreshPromotion()
    }

    fun updateLastInduceRatingTime() {
        updateLastInduceRatingTimeUseCase(Unit)
    }

    fun getInduceRatingProperties() = getInduceRatingPropertiesUseCase(Unit)

    // Passes the order from volumeOrderLiveData, waiting for the response's order when none is set
    // yet. hasNext is always reported as null, leaving that decision to the base class.
    override suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<EndVolumeSection>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val order = (volumeOrderLiveData.value ?: volumeOrderLiveData.asFlow().first())!!
        val result = getVolumeListUseCase(
            GetVolumeListUseCase.Params(
                contentsNo,
                offset,
                limit,
                order,
                isVolumeFiltered,
                // The event is attached in mapPagingItems, so the use case is given none.
                null,
                false,
                isAvailableVolumeOnly.first(),
                isInitialLoad,
                _offlineMode.first()
            )
        )
        // A failure with an exception sets networkState and calls onError. A failure without an
        // exception calls neither callback, but isInitialLoad is still cleared.
        if (!result.isSuccess()) {
            val exception = result.exceptionOrNull()
            if (exception != null) {
                _networkState.value = NetworkState.fromError(exception)
                onError(exception)
            }
            isInitialLoad = false
            return
        }
        // The offline flag is updated before the total is computed. The next loadItems and
        // mapPagingItems see the new value.
        _offlineMode.emit(result.requireData().isOfflineModeData)
        _networkState.value = NetworkState.success()
        // Total by case: offline uses the downloaded count (0 if unknown), available-only uses
        // availableVolumeCount (0 if null), filtered uses 0, and otherwise publishVolumeCount. For
        // example, 120 published volumes with 80 available and available-only set gives 80.
        val totalCount = if (result.requireData().isOfflineModeData) {
            getDownloadListCountUseCase(contentsNo).dataOrNull() ?: 0
        } else if (isAvailableVolumeOnly.first()) {
            contents.asFlow().first().availableVolumeCount ?: 0
        } else if (isVolumeFiltered) {
            0
        } else {
            contents.asFlow().first().publishVolumeCount
        }
        onSuccess(result.requireData().endVolumeSectionList, totalCount, null)
        isInitialLoad = false
    }

    // ON_RESUME refetches the promotion each time the owner resumes; ON_DESTROY flushes impression
    // logs; all other events are ignored.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> refreshPromotion()
            Lifecycle.Event.ON_DESTROY -> cleanAirsLog()
            else -> Unit
        }
    }

    // -1 passes through. When filtered, loaded volumeNo values minus one are binary-searched, and
    // a miss returns the insertion point. This relies on the loaded items being sorted in the
    // current order. Example with LAST and volumes 10, 7, 3: indexes 9, 6, 2, so serviceIndex 6
    // gives 1 and 5 gives 2. Unfiltered, LAST with 100 published volumes maps 0 to 99, and gives
    // -1 before contents load.
    fun getVolumeIndexFromServiceIndex(serviceIndex: Int): Int {
        if (serviceIndex == -1) {
            return serviceIndex
        }
        if (isVolumeFiltered) {
            val volumeIndexes = stateFlow.value.listOrEmpty()
                .mapNotNull { (it.getItemData() as EndVolumeSection.EndVolume?)?.volumeNo }
                .map { it - 1 }
            val direction = when (getVolumeOrder()) {
                VolumeOrder.FIRST -> 1
                VolumeOrder.LAST -> -1
            }
            val index = volumeIndexes.binarySearch { (it - serviceIndex) * direction }
            return if (index >= 0) index else -index - 1
        }
        return when (getVolumeOrder()) {
            VolumeOrder.FIRST -> serviceIndex
            VolumeOrder.LAST -> contents.value?.let { it.publishVolumeCount - serviceIndex - 1 } ?: -1
        }
    }

    // Falls back to LAST while no order has been set or copied from a response.
    fun getVolumeOrder(): VolumeOrder = volumeOrderLiveData.value ?: VolumeOrder.LAST

    fun invalidateCommentCount() {
        commentCountTrigger.refresh()
    }

    // A setting the user never chose counts as enabled.
    fun isPushEnabled(): Boolean = getPushSettingsPreferenceUseCase(Unit).concernPush ?: true

    fun isDailyFreeDialogVisible(): Boolean = isDailyFreeDialogVisibleUseCase(contentsNo)

    fun isDailyFreePushEnabled(): Boolean = getPushSettingsPreferenceUseCase(Unit).dailyFreePush ?: true

    fun isEndTutorialShown(): Boolean = isEndTutorialShownUseCase(Unit)

    // False before contents load; true for any serviceStateType other than "Y", including null.
    fun isNoneServiceContents(): Boolean =
        contents.value != null && contents.value?.serviceStateType != "Y"

    fun sendFlagEvent(flag: Boolean) {
        viewModelScope.launch {
            _endEvent.emit(EndEventType.Flag(flag))
        }
    }

    // Does nothing if the service index cannot be fetched or maps to -1. Otherwise the position
    // goes to the base class refresh.
    fun moveToServiceIndex(volumeNo: Int) {
        viewModelScope.launch {
            val serviceIndex = getServiceIndexUseCase(
                GetServiceIndexUseCase.Parameters(contentsNo, volumeNo)
            ).dataOrNull() ?: return@launch
            val position = getVolumeIndexFromServiceIndex(serviceIndex)
            if (position == -1) {
                return@launch
            }
            refresh(position)
        }
    }

    fun onEventDialogConfirmed() {
        _endEvent.resetReplayCache()
    }

    // Reloads only the contents response; loaded volume pages are left as they are.
    fun refreshContents() {
        refreshTrigger.value = Unit
    }

    fun refreshPromotion() {
        viewModelScope.launch {
            val result = getPromotionModelUseCase(GetPromotionModelUseCase.Parameters(contentsNo))
            promotionModel.value = result.dataOrNull()
            result.errorOrNull()?.let { Timber.d(it) }
        }
    }

    // isInitialLoad is set before the paging refresh so the first new request carries it. The
    // contents reload runs alongside, so that request may still read the previous response's
    // flags.
    fun refreshAll() {
        isInitialLoad = true
        refreshTrigger.value = Unit
        refreshPromotion()
        super.refresh()
    }

    // Reloads the volume pages without reloading the contents response or the promotion.
    fun refreshVolumes() {
        isInitialLoad = true
        super.refresh()
    }

    // Sends the current offline mode with the request; on failure it logs the error and returns
    // null.
    suspend fun requestCrmAbscondParticipate(ticketSequence: Long): Any? {
        val result = participateCrmAbscondPromotionUseCase(
            ParticipateCrmAbscondPromotionUseCase.Parameters(contentsNo, ticketSequence, offlineMode.first())
        )
        result.errorOrNull()?.let { Timber.d(it) }
        return result.dataOrNull()
    }

    // The select-volume event is chosen only when both volumeModel and shouldOpen are given. A
    // missing description gives an empty message. The push default below runs whether or not
    // participation succeeded.
    fun requestDailyFreeParticipate(sequence: Long, volumeModel: VolumeModelVO? = null, shouldOpen: Boolean? = null) {
        viewModelScope.launch {
            val result = participateDailyFreeUseCase(ParticipateDailyFreeUseCase.Params(contentsNo, sequence))
            if (result.isSuccess()) {
                val message = result.requireData()?.issueDescription.orEmpty()
                val event = if (volumeModel != null && shouldOpen != null) {
                    EndEventType.StartDailyFreeWithSelectVolume(message, volumeModel, shouldOpen)
                } else {
                    EndEventType.StartDailyFree(message)
                }
                _endEvent.emit(event)
            } else {
                handleError(result.errorOrNull(), "DAILY_FREE")
            }
            // Turn the daily free push on only if the user never chose a setting
            if (getPushSettingsPreferenceUseCase(Unit).dailyFreePush != null) {
                return@launch
            }
            // A failed update is only logged, and nothing is shown to the user.
            val updateResult = updatePushSettingUseCase(PushSettings(dailyFreePush = true))
            if (!updateResult.isSuccess()) {
                Timber.d(updateResult.exceptionOrNull())
            }
        }
    }

    // The callback runs only on success; failures are logged under "DAILY_FREE" and routed through
    // handleError.
    fun requestDailyFreeStop(volumeNo: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val result = stopDailyFreeUseCase(volumeNo)
            if (result.isSuccess()) {
                callback(result.requireData())
            } else {
                handleError(result.errorOrNull(), "DAILY_FREE")
            }
        }
    }

    // On success a GiftBox event is emitted, which replay hands to a collector that subscribes
    // later.
    fun requestGiftBox(sequence: Long) {
        viewModelScope.launch {
            val result = receiveGiftBoxUseCase(ReceiveGiftBoxUseCase.Params(contentsNo, sequence))
            if (result.isSuccess()) {
                _endEvent.emit(EndEventType.GiftBox(result.requireData()))
            } else {
                handleError(result.errorOrNull())
            }
        }
    }

    // The assisted factory that supplies contentsNo, the one constructor value not taken from
    // injection.
    @dagger.assisted.AssistedFactory
    interface EndViewModelFactory {
        fun create(contentsNo: Int): EndViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: EndViewModelFactory,
            contentsNo: Int
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds an EndViewModel for the given contentsNo, so it
            // must only be used to request that type.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(contentsNo) as T
                }
            }
        }
    }
}
