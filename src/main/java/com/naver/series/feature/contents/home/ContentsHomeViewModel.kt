/*
 * Drives a single contents home screen. It loads the contents header, promotion, comment count,
 * recommendations and a paged volume list, and turns user actions such as favoriting, alarm
 * switching, daily free and gift box into use case calls. All screen state lives in one
 * ContentsHomeUiState held by uiStateWrapper, and every action copies it through updateState. The
 * volume list combines that state with the base class's paging stateFlow and the download and read
 * history flows. Paging calls loadItems, which reads the filter, sorting, offline and
 * initial-loading fields from the current state, so those fields are set before each refresh.
 * One-shot results reach the screen through EventStateFlow instances such as homeEvent and
 * volumeIndexMoveEvent, while failures are logged or stored as networkState.
 */
package com.naver.series.feature.contents.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.ui.reward.RewardInAppMessageHandler
import com.naver.series.common.ui.reward.RewardInAppMessageSlot
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.event.toEventStateFlow
import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.core.architecture.uistate.firstSuccessValue
import com.naver.series.core.architecture.uistate.setSuccessFlag
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.contents.home.ClearMultiPurchaseEventUseCase
import com.naver.series.domain.contents.home.GetPromotionModelUseCase
import com.naver.series.domain.contents.home.GetServiceIndexUseCase
import com.naver.series.domain.contents.home.GetVolumeIndexFromServiceIndexUseCase
import com.naver.series.domain.contents.home.GetVolumeListUseCase
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase
import com.naver.series.domain.contents.home.ListenContentsHomeUseCase
import com.naver.series.domain.contents.home.ListenMultiPurchaseEventUseCase
import com.naver.series.domain.contents.home.ListenReadHistoryUseCase
import com.naver.series.domain.contents.home.ListenRecommendUseCase
import com.naver.series.domain.contents.home.ListenRewardedAdvertisementGuide
import com.naver.series.domain.contents.home.MapEndVolumePagingItemsUseCase
import com.naver.series.domain.contents.home.ParticipateCrmAbscondPromotionUseCase
import com.naver.series.domain.contents.home.ParticipateDailyFreeUseCase
import com.naver.series.domain.contents.home.ParticipatePassPaybackUseCase
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase
import com.naver.series.domain.contents.home.StopDailyFreeUseCase
import com.naver.series.domain.download.GetDownloadListCountUseCase
import com.naver.series.domain.download.ListenDownloadListByContentsUseCase
import com.naver.series.domain.download.ListenDownloadVolumeWithRightUseCase
import com.naver.series.domain.freebox.giftbox.ReceiveGiftUseCase
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeNoticeUseCase
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.locker.ChangeFavoritePushUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsHomeAndNetworkInfo
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import com.naver.series.domain.viewer.usecase.ListenLatestReadTimeUseCase
import com.naver.series.extension.kotlin.toList
import com.naver.series.extension.kotlin.orZero
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.volume.responsive.toResponsivePresentationData
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.feature.contents.home.uistate.VolumeIndexMoveEvent
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.BasePagingViewModel
import com.naver.series.paging.PagingConfig
import com.naver.series.paging.PagingState
import com.naver.series.paging.listOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Constructor parameters without val, such as state, the listen use cases and
 * loadNewsContentsBannerListUseCase, are used only while the properties and the init block are
 * initialized, so no method can reach them later.
 */
@HiltViewModel
internal class ContentsHomeViewModel @Inject constructor(
    state: SavedStateHandle,
    getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
    listenDownloadListByContentsUseCase: ListenDownloadListByContentsUseCase,
    listenDownloadVolumeWithRightUseCase: ListenDownloadVolumeWithRightUseCase,
    listenLatestReadTimeUseCase: ListenLatestReadTimeUseCase,
    listenReadHistoryUseCase: ListenReadHistoryUseCase,
    listenRewardedAdvertisementGuide: ListenRewardedAdvertisementGuide,

    private val changeFavoritePushUseCase: ChangeFavoritePushUseCase,
    private val getAutoDownloadAfterPurchaseUseCase: GetAutoDownloadAfterPurchaseUseCase,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val getDownloadListCountUseCase: GetDownloadListCountUseCase,
    private val getHourlyFreeNoticeUseCase: GetHourlyFreeNoticeUseCase,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val getPromotionModelUseCase: GetPromotionModelUseCase,
    private val getPushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    private val getServiceIndexUseCase: GetServiceIndexUseCase,
    private val getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val getVolumeIndexFromServiceIndexUseCase: GetVolumeIndexFromServiceIndexUseCase,
    private val getVolumeListUseCase: GetVolumeListUseCase,
    private val isDailyFreeDialogVisibleUseCase: IsDailyFreeDialogVisibleUseCase,
    private val listenContentsHomeUseCase: ListenContentsHomeUseCase,
    private val listenRecommendUseCase: ListenRecommendUseCase,
    private val mapEndVolumePagingItemsUseCase: MapEndVolumePagingItemsUseCase,
    private val participateCrmAbscondPromotionUseCase: ParticipateCrmAbscondPromotionUseCase,
    private val participateDailyFreeUseCase: ParticipateDailyFreeUseCase,
    private val receiveGiftUseCase: ReceiveGiftUseCase,
    private val setDailyFreeDialogVisibilityUseCase: SetDailyFreeDialogVisibilityUseCase,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val stopDailyFreeUseCase: StopDailyFreeUseCase,
    internal val updateConcernUseCase: UpdateConcernUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val setConcernSuggestionPopupExposedUseCase: SetConcernSuggestionPopupExposedUseCase,

    private val participatePassPaybackUseCase: ParticipatePassPaybackUseCase,
    listenMultiPurchaseEventUseCase: ListenMultiPurchaseEventUseCase,
    private val clearMultiPurchaseEventUseCase: ClearMultiPurchaseEventUseCase,
    private val rewardInAppMessageHandler: RewardInAppMessageHandler,
    loadNewsContentsBannerListUseCase: LoadNewsContentsBannerListUseCase,
) : BasePagingViewModel<EndVolume>(PagingConfig()) {

    // The slot is observed within viewModelScope, so the observation is tied to this ViewModel's
    // lifetime.
    val rewardInAppMessageState = rewardInAppMessageHandler
        .observeSlot(viewModelScope)

    // Falls back to -1 when the saved state has no "contentsNo" entry, and that value is then
    // passed to every use case below.
    val contentsNo: Int = state.get<Int>("contentsNo") ?: -1

    // The key embeds the contents number, so each contents gets its own entry; contentsNo 42 gives
    // "ContentsHomeViewModel_42_uiState". Every state change in this class goes through
    // updateState on this wrapper.
    internal val uiStateWrapper = MemoryCachedStateFlowWrapper(
        "ContentsHomeViewModel_${contentsNo}_uiState",
        ContentsHomeUiState()
    )

    // Read-only view of the wrapped state; the screen and the combined flows below observe this,
    // while writes go through uiStateWrapper.
    val uiState = uiStateWrapper.state

    // Receives the concern suggestion posted by refreshContents; its item is one of the three
    // inputs that popupSequencesTrigger waits for.
    val concernEvent = EventStateFlow<Any?>()

    // drop(1) discards the first emitted read time, so only later changes become events, and
    // distinctUntilChanged stops a repeated time from being posted twice.
    val latestReadTimeEvent =
        listenLatestReadTimeUseCase.invoke(contentsNo).drop(1).distinctUntilChanged()
            .toEventStateFlow(viewModelScope)

    // Carries one-shot screen actions such as dialogs and snackbars; clearHomeEvent empties it
    // after the screen has handled one.
    val homeEvent = EventStateFlow<ContentsHomeEventType>()
    // Posted by scrollToServiceIndex once a service index has been turned into a list position.
    val volumeIndexMoveEvent = EventStateFlow<VolumeIndexMoveEvent>()

    // Fires once when the concern suggestion, the loaded contents and the promotion are all available
    val popupSequencesTrigger = combine(
        concernEvent.state.map { it?.item }.filterNotNull(),
        uiState.map { it.contents }.filterNotNull().map { it.contentsNo },
        uiState.map { it.promotionModel }.filterNotNull().map { it.hourlyFree != null },
    ) { concernSuggestion, _, _ ->
        concernSuggestion
    }.take(1).toEventStateFlow(viewModelScope)

    // Rebuilds the list state whenever paging, downloads, DRM file states or read history change.
    // The uiState input only gates and retriggers: nothing is emitted until contentsHome is a
    // Success, and its value is ignored.
    val volumeListUiState = combine(
        uiState.filter { it.contentsHome is UiLoadState.Success },
        stateFlow,
        listenDownloadVolumeWithRightUseCase.invoke(contentsNo).distinctUntilChanged()
            .map { volumes -> volumes.associateBy { it.volumeNo } },
        listenDownloadListByContentsUseCase.invoke(contentsNo).distinctUntilChanged(),
        listenReadHistoryUseCase.invoke(contentsNo).distinctUntilChanged(),
    ) { _, volumePagingState, downloadVolumes, drmFileStates, readHistories ->
        val items =
            if (volumePagingState is PagingState.Loaded || volumePagingState is PagingState.Complete) {
                // Merges the paged volumes with download rights keyed by volumeNo, the DRM file
                // states and the read histories into display items.
                mapEndVolumePagingItemsUseCase.invoke(
                    MapEndVolumePagingItemsUseCase.Parameters(
                        volumePagingState.listOrEmpty(),
                        downloadVolumes,
                        drmFileStates,
                        readHistories,
                    )
                )
            } else {
                // While paging is not yet Loaded or Complete there are no items, so the screen
                // gets the paging state with a null list.
                null
            }
        // The paging state is always passed on, so the screen can still show loading or error even
        // when items is null.
        VolumeListUiState(volumePagingState, items)
    }.retryWhen { cause, _ ->
        Timber.w(cause)
        // Returning true resubscribes to all five inputs after every failure, so the state flow
        // keeps updating instead of stopping at the first error.
        true
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VolumeListUiState(PagingState.NotInitialized()))

    // Property initializers and init blocks run in declaration order, so everything this block
    // touches is declared above it, while safetyMeasureUrl, tabTypeEvent and multiPurchaseEvent
    // are not yet set while it runs.
    init {
        // Starts the first contents load as soon as the ViewModel is created; its result later
        // unlocks volumeListUiState and popupSequencesTrigger.
        refreshContents()
        // catch logs an error and completes the flow, so after a failure the last guide stays in
        // the state and no further updates arrive.
        listenRewardedAdvertisementGuide.invoke(Unit)
            .catch { Timber.w(it) }
            .onEach { guide ->
                uiStateWrapper.updateState {
                    // Only the guide field is replaced; updateState copies the rest of the current
                    // state unchanged.
                    it.copy(rewardedAdvertisementGuide = guide)
                }
            }.launchIn(viewModelScope)

        // Runs for every emitted state, so the rating time is written again on any later state
        // change while the conditions below still hold, not only when concern changes.
        viewModelScope.launch {
            uiState.collect { state ->
                val concernUpdateFrom = state.concernUpdateFrom

                // Changes made by the user through switchFavorite are skipped, so toggling
                // favorite on does not by itself update the last induce rating time.
                if (concernUpdateFrom == ContentsHomeUiState.ConcernUpdateFrom.USER) return@collect

                // Passes when the contents are a concern, or when the state was just filled from
                // the contents API; applyContentsHome always sets CONTENTS_API, so each contents
                // load passes here.
                if (state.concern || concernUpdateFrom == ContentsHomeUiState.ConcernUpdateFrom.CONTENTS_API) {
                    updateLastInduceRatingTimeUseCase.invoke(Unit)
                }
            }
        }

        viewModelScope.launch {
            // The banner load's result is not read here; the call is only triggered once at
            // creation.
            loadNewsContentsBannerListUseCase(Unit)
        }
    }

    // Evaluated once during construction, after the init block has run.
    val safetyMeasureUrl = getSafetyMeasureUrlUseCase.invoke(Unit)

    // Starts with null, meaning no tab has been requested; selectTab posts later choices.
    val tabTypeEvent = EventStateFlow<ContentsHomeTabType?>(null)

    // The flow is obtained once for this contents number; clearMultiPurchaseEvent clears the event
    // through a separate use case.
    val multiPurchaseEvent =
        listenMultiPurchaseEventUseCase.invoke(contentsNo)

    // Computed on each read, so callers always get the current preference rather than a value
    // captured at construction.
    val induceRatingProperties: InduceRatingProperties
        get() = getInduceRatingPropertiesUseCase.invoke(Unit)

    // Re-read on each access like the other getters below, so a change made elsewhere is seen on
    // the next read.
    val isAutoDownloadAfterPurchase: Boolean
        get() = getAutoDownloadAfterPurchaseUseCase.invoke(Unit)

    // A concern push preference that was never set counts as enabled.
    val isAlarmEnabled: Boolean
        get() = getPushSettingsPreferenceUseCase.invoke(Unit).concernPush ?: true

    // Asks the use case per contents number on every read; setDailyFreeDialogVisibility writes the
    // same setting.
    val isDailyFreeDialogVisible: Boolean
        get() = isDailyFreeDialogVisibleUseCase.invoke(contentsNo)

    // Reads dailyFreePush, not a per-contents value, and treats an unset preference as enabled.
    val isFavoritePushEnabled: Boolean
        get() = getPushSettingsPreferenceUseCase.invoke(Unit).dailyFreePush ?: true

    // Launched from refreshContents after every successful contents load, and callable on its own.
    fun refreshCommentCount() {
        viewModelScope.launch {
            val serviceType = uiState.value.serviceType
            // A separate comment target from the loaded state takes precedence; otherwise comments
            // are counted for this screen's contents number.
            val contentNo = uiState.value.commentTargetContentsNo ?: contentsNo
            // executeSafely returns a result object, so a failed request leads to the zero
            // fallback below instead of an exception here.
            val commentCountResult = getCommentCountUseCase.executeSafely(
                CommentPageId.createPageId(serviceType, contentNo, null)
            )
            // The count is written even on failure, so the screen shows 0 rather than a stale
            // count.
            uiStateWrapper.updateState {
                it.copy(
                    commentCount = commentCountResult.dataOrNull() ?: 0L
                )
            }

            // The error is only logged; networkState is left untouched so a comment count failure
            // does not mark the screen as failed.
            val error = commentCountResult.exceptionOrNull()
            error?.let { Timber.w(error) }
        }
    }

    // Requests the recommendation once and writes the first component as the responsive recommend
    // list.
    fun refreshHomeResponsiveRecommend() {
        viewModelScope.launch {
            try {
                // firstOrNull takes only the first emission and stops collecting, so later
                // recommendation updates are not followed here.
                val recommend = listenRecommendUseCase.invoke(
                    ListenRecommendUseCase.Parameters(contentsNo, true)
                ).firstOrNull()

                // Uses only the first component; the title falls back to an empty string when the
                // contents are not loaded yet, and the adult agreement comes from the cached
                // terms.
                val datas = recommend?.componentList?.firstOrNull()?.toResponsivePresentationData(
                    uiState.value.contents?.title ?: "",
                    getUserTermsAgreementCacheUseCase.invoke(Unit).agreeAdultAppointed
                )

                // The refreshed flag is set even when datas is null, so the screen can tell a
                // finished refresh from one that has not run; resetState clears it again.
                uiStateWrapper.updateState {
                    it.copy(
                        responsiveRecommendItemListRefreshed = true,
                        responsiveRecommendItemList = datas
                    )
                }

            } catch (ex: Exception) {
                // Any exception leaves the state as it was; nothing is shown to the user.
                Timber.w(ex)
            }
        }
    }

    // Clears only the flag set by refreshHomeResponsiveRecommend and keeps the list itself.
    fun resetState() {
        uiStateWrapper.updateState {
            it.copy(
                responsiveRecommendItemListRefreshed = false,
            )
        }
    }

    // A null tag logs under "ContentsHomeViewModel"; daily free callers pass "DAILY_FREE".
    private fun handleError(error: Throwable?, tag: String? = null) {
        Timber.tag(tag ?: "ContentsHomeViewModel").e(error)
        // Stores the failure in the state so the screen can show a network error.
        uiStateWrapper.updateState { it.copy(networkState = NetworkState.failed(error)) }
    }

    /**
     * Refreshes the promotion and, when it carries an hourly free promotion, the hourly free notice.
     */
    fun refreshPromotion() {
        // Called after a successful daily free, daily free stop or gift receipt, and by
        // refreshAll.
        viewModelScope.launch {
            val result = getPromotionModelUseCase.executeSafely(
                GetPromotionModelUseCase.Parameters(contentsNo)
            )

            // When the promotion request fails or has no hourly free part, the existing notice is
            // kept instead of being fetched.
            val hourlyFreeNotice =
                if (result.dataOrNull()?.hourlyFree == null) {
                    uiState.value.hourlyFreeNotice
                } else {
                    // A failed notice request yields null, which replaces any earlier notice.
                    getHourlyFreeNoticeUseCase.executeSafely(Unit).dataOrNull()
                }

            // A failed promotion becomes an empty ContentsHomePromotion, so promotionModel is
            // non-null after any refresh and popupSequencesTrigger's promotion input is then
            // satisfied.
            uiStateWrapper.updateState {
                it.copy(
                    hourlyFreeNotice = hourlyFreeNotice,
                    promotionModel = result.dataOrNull() ?: ContentsHomePromotion(),
                )
            }
            // Only logged after the state update; a promotion failure does not change
            // networkState.
            result.errorOrNull()?.let { Timber.e(it) }
        }
    }

    /**
     * Reloads the whole screen.
     */
    fun refreshAll() {
        // Set first because loadItems passes isInitialLoading to the volume request; the flag is
        // cleared again at the end of each loadItems.
        uiStateWrapper.updateState {
            it.copy(
                isInitialLoading = true,
            )
        }
        // The contents, promotion and paging reloads below run concurrently; each either launches
        // a coroutine or is started by the base class.
        refreshContents()
        refreshPromotion()
        // Waits for a successful contents load inside its own coroutine, so calling it before
        // refreshContents finishes does not fail.
        setResponsiveI2IData()
        // Restarts paging from scratch; null passes no index to move to.
        super.refresh(null)
    }

    // Launched by refreshContents when the offline mode changed, reloading only the volume list
    // with the initial-loading flag.
    fun refreshAfterNetworkChange() {
        uiStateWrapper.updateState { it.copy(isInitialLoading = true) }
        super.refresh(null)
    }

    // Called by the paging base class for each page; offset and limit come from it, and the
    // results go back through onSuccess or onError.
    override suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<EndVolume>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // With stoppedVolumeFilter set, fixed values false, true and false are passed where the
        // other branch passes rightVolumeFilter, false and isPremiumSeries; sorting, initial
        // loading and offline mode come from the state in both.
        val params =
            if (uiState.value.stoppedVolumeFilter) GetVolumeListUseCase.Params(
                contentsNo,
                offset,
                limit,
                uiState.value.volumeSorting,
                false,
                true,
                false,
                uiState.value.isInitialLoading,
                uiState.value.offlineMode,
            ) else GetVolumeListUseCase.Params(
                contentsNo,
                offset,
                limit,
                uiState.value.volumeSorting,
                uiState.value.rightVolumeFilter,
                false,
                uiState.value.isPremiumSeries,
                uiState.value.isInitialLoading,
                uiState.value.offlineMode,
            )

        // executeSafely returns a result, so a request failure ends in the else branch below
        // instead of throwing.
        val result = getVolumeListUseCase.executeSafely(params)

        // On success the offline flag from the response replaces the stored one, and a success
        // network state clears any earlier failure.
        if (result.isSuccess) {
            uiStateWrapper.updateState {
                it.copy(
                    offlineMode = result.requireData().isOfflineModeData,
                    networkState = NetworkState.success(),
                )
            }

            // The total sent to the paging base depends on mode, checked in this order: offline
            // data, then premium or stopped filter, then the right filter, then the plain case.
            val totalItemCount = when {
                // Offline pages come from downloads, so the total is the downloaded volume count,
                // or 0 when that count cannot be read.
                result.requireData().isOfflineModeData -> {
                    getDownloadListCountUseCase.executeSafely(contentsNo)
                        .dataOrNull() ?: 0
                }

                uiState.value.isPremiumSeries || uiState.value.stoppedVolumeFilter -> {
                    (uiState.map { it.contents }.toList() as ContentsHome.Contents).availableVolumeCount.orZero
                }

                // With only the right volume filter on, the total is reported as 0.
                uiState.value.rightVolumeFilter -> {
                    0
                }

                else -> {
                    uiState.map { it.volumeTotal }.toList() as Int
                }
            }

            // hasNext is passed as null, so the base class decides whether more pages follow from
            // the list and total.
            onSuccess(
                result.requireData().endVolumeList as List<EndVolume>,
                totalItemCount,
                null,
            )
        } else {
            // onError and the failed network state only happen when the result carries an
            // exception.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                uiStateWrapper.updateState {
                    it.copy(
                        networkState = NetworkState.failed(exception),
                    )
                }

                onError(exception)
            }
        }

        // Cleared after every page, success or failure, so only the first page after refreshAll or
        // refreshAfterNetworkChange is requested with isInitialLoading true.
        uiStateWrapper.updateState {
            it.copy(isInitialLoading = false)
        }
    }

    // Clears the event for this contents number only; multiPurchaseEvent follows the same number.
    fun clearMultiPurchaseEvent() {
        clearMultiPurchaseEventUseCase.invoke(contentsNo)
    }

    // The offline flag from the current state is sent along with the CRM sequence.
    fun requestCrmAbscondParticipate(crmSequence: Long) {
        viewModelScope.launch {
            val result = participateCrmAbscondPromotionUseCase.executeSafely(
                ParticipateCrmAbscondPromotionUseCase.Parameters(
                    contentsNo,
                    crmSequence,
                    uiState.value.offlineMode
                )
            )

            // A failure is only logged; a returned value opens the CRM abscond dialog.
            result.errorOrNull()?.let { error -> Timber.e(error) }
            result.dataOrNull()?.let { crmData ->
                homeEvent.post(
                    ContentsHomeEventType.ShowCrmAbscondDialog(
                        crmData
                    )
                )
            }
        }
    }

    /**
     * Uses today's daily free ticket.
     */
    fun requestDailyFreeParticipate(
        ticketSequence: Long,
        volume: Volume? = null,
        isDownload: Boolean? = null,
    ) {
        // Participation, the event post and the push setting update run in this one coroutine in
        // order.
        viewModelScope.launch {
            val promotionResult = participateDailyFreeUseCase.executeSafely(
                ParticipateDailyFreeUseCase.Params(
                    contentsNo,
                    ticketSequence,
                )
            )

            // A success with a null payload still succeeds, with an empty message.
            if (promotionResult.isSuccess) {
                val message = promotionResult.requireData()?.issueDescription.orEmpty()
                // The volume variant is chosen only when both volume and isDownload are given; for
                // example volume set but isDownload null gives plain StartDailyFree.
                homeEvent.post(
                    if (volume != null && isDownload != null) {
                        ContentsHomeEventType.StartDailyFreeWithSelectVolume(message, volume, isDownload)
                    } else {
                        ContentsHomeEventType.StartDailyFree(message)
                    }
                )
                // Reloads the promotion so the screen reflects the used ticket.
                refreshPromotion()
            } else {
                handleError(promotionResult.errorOrNull(), "DAILY_FREE")
            }

            // Runs whether participation succeeded or failed: a daily free push preference that
            // was never set is turned on, while an explicit true or false is left alone.
            if (getPushSettingsPreferenceUseCase.invoke(Unit).dailyFreePush == null) {
                val pushSettingResult =
                    updatePushSettingUseCase.executeSafely(PushSettings(dailyFreePush = true))
                if (!pushSettingResult.isSuccess) {
                    Timber.e(pushSettingResult.exceptionOrNull())
                }
            }
        }
    }

    // Returns the push info on success and null on failure; a thrown error also marks the network
    // state as failed with a new, empty Exception.
    suspend fun enableConcernPushSetting(): PushInfo? =
        try {
            updatePushSettingUseCase.executeSafely(
                PushSettings(concernPush = true)
            ).dataOrNull()
        } catch (e: Throwable) {
            uiStateWrapper.updateState {
                it.copy(
                    networkState = NetworkState.failed(Exception()),
                )
            }

            null
        }

    // The contentsNo parameter shadows the property, so the number passed by the caller is the one
    // stopped.
    fun requestDailyFreeStop(contentsNo: Int) {
        viewModelScope.launch {
            val result = stopDailyFreeUseCase.executeSafely(contentsNo)

            // On success the stop result is shown in a snackbar and the promotion is reloaded.
            if (result.isSuccess) {
                homeEvent.post(
                    ContentsHomeEventType.ShowDailyFreeStoppedSnackbar(
                        result.requireData()
                    )
                )
                refreshPromotion()
            } else {
                handleError(result.errorOrNull(), "DAILY_FREE")
            }
        }
    }

    // Loads the contents header once and applies it to the state; called from init and refreshAll.
    fun refreshContents() {
        viewModelScope.launch {
            // setSuccessFlag is applied to the current load state before the request.
            uiStateWrapper.updateState {
                it.copy(contentsHome = uiState.value.contentsHome.setSuccessFlag())
            }

            try {
                // first takes a single emission of the listen flow and stops collecting, so later
                // changes to the contents are not applied until the next call.
                val contents = listenContentsHomeUseCase.invoke(
                    ListenContentsHomeUseCase.Parameters(contentsNo, true, true, true, true)
                ).first()

                // Posted before the state update, so it is one of the three inputs
                // popupSequencesTrigger waits for.
                concernEvent.post(contents.contentsHome.concernSuggestion)

                // Captured before applying the new contents, because applyContentsHome overwrites
                // offlineMode.
                val wasOfflineMode = uiState.value.offlineMode
                val isOfflineMode = contents.isOfflineModeData
                uiStateWrapper.updateState { oldState -> oldState.applyContentsHome(contents, isOfflineMode) }

                // Runs after the state update, so it sees the freshly loaded service type and
                // comment target.
                refreshCommentCount()

                // When the load switched between online and offline data, the volume list is
                // reloaded so its pages match the new mode.
                if (wasOfflineMode != isOfflineMode) {
                    refreshAfterNetworkChange()
                }
                // Any load that returns offline data shows the network error snackbar, whether the
                // mode changed or not.
                if (isOfflineMode) {
                    triggerEvent(ContentsHomeEventType.ShowNetworkErrorSnackbar)
                }

            } catch (e: Exception) {
                // Only contentsHome becomes an error; the rest of the state, including earlier
                // contents fields, stays as it was.
                uiStateWrapper.updateState { oldState ->
                    oldState.copy(
                        contentsHome = UiLoadState.Error(e)
                    )
                }
            }

        }
    }

    // Copies the loaded contents into the state and marks concern and push as coming from the
    // contents API, which the init collector treats as a reason to update the induce rating time.
    private fun ContentsHomeUiState.applyContentsHome(
        contents: ContentsHomeAndNetworkInfo,
        isOfflineMode: Boolean,
    ) = copy(
        contentsHome = UiLoadState.Success(contents.contentsHome),
        // Keep the current order unless the contents are still loading or no order was chosen yet
        volumeSorting = (if (contentsHome is UiLoadState.Loading) null else volumeSorting)
            ?: contents.contentsHome.contents.volumeOrderType?.let {
                // VolumeOrder.valueOf throws for an unknown name, and runCatching turns that into
                // null so the order falls back to LAST; for example, a Loading state with an
                // unknown order type from the API ends up as LAST.
                runCatching { VolumeOrder.valueOf(it) }.getOrNull()
            }
            ?: VolumeOrder.LAST,
        offlineMode = isOfflineMode,
        concern = contents.contentsHome.concern,
        concernUpdateFrom = ContentsHomeUiState.ConcernUpdateFrom.CONTENTS_API,
        push = contents.contentsHome.push,
        pushUpdateFrom = ContentsHomeUiState.PushUpdateFrom.CONTENTS_API,
    )

    // Records that the concern suggestion popup was shown for this contents; a failure is only
    // logged.
    fun setConcernSuggestionExposed() {
        viewModelScope.launch {
            val result = setConcernSuggestionPopupExposedUseCase.executeSafely(contentsNo)
            result.errorOrNull()?.let { Timber.e(it) }
        }
    }

    // Stores the dialog visibility per contents number; isDailyFreeDialogVisible reads it back.
    fun setDailyFreeDialogVisibility(isVisible: Boolean) {
        setDailyFreeDialogVisibilityUseCase.invoke(
            SetDailyFreeDialogVisibilityUseCase.Parameters(
                contentsNo,
                isVisible,
            )
        )
    }

    // Runs in AppScope rather than viewModelScope, and takes the contents from the first success
    // value of contentsHome before sending its number and service type.
    fun setResponsiveI2IData() {
        AppScope.launch {
            val contents = uiState.map { it.contentsHome }.firstSuccessValue().contents

            setResponsiveI2IDataUseCase.executeSafely(
                SetResponsiveI2IDataUseCase.Params(
                    contents.contentsNo,
                    contents.serviceType,
                )
            )
        }
    }

    // The flag is set before refresh so loadItems builds the stopped-volume request for the
    // reloaded pages.
    fun markPaybackShownAndReload() {
        uiStateWrapper.updateState {
            it.copy(stoppedVolumeFilter = true)
        }
        refresh()
    }

    // Only a successful change updates push, the server message and the USER source; a failure
    // goes to handleError with the default tag.
    fun switchAlarmSetting(isAlarmEnabled: Boolean) {
        viewModelScope.launch {
            val result = changeFavoritePushUseCase.executeSafely(
                ChangeFavoritePushUseCase.Parameters(
                    contentsNo,
                    isAlarmEnabled,
                )
            )

            // The state is changed only after the server accepts the change; nothing is updated
            // before the request.
            if (result.isSuccess) {
                uiStateWrapper.updateState {
                    it.copy(
                        push = isAlarmEnabled,
                        pushMessage = result.requireData(),
                        pushUpdateFrom = ContentsHomeUiState.PushUpdateFrom.USER,
                    )
                }
            } else {
                result.errorOrNull()?.let {
                    handleError(it)
                }
            }
        }
    }

    // Enable takes a single contents number while Disable takes a list, here holding just this
    // contents.
    fun switchFavorite(on: Boolean) {
        viewModelScope.launch {
            val result = updateConcernUseCase.executeSafely(
                if (on) UpdateConcernUseCase.Parameters.Enable(contentsNo) else UpdateConcernUseCase.Parameters.Disable(listOf(contentsNo))
            )

            // The USER source makes the init collector skip this change, so turning favorite on
            // does not update the induce rating time.
            if (result.isSuccess) {
                uiStateWrapper.updateState {
                    it.copy(
                        concern = on,
                        concernUpdateFrom = ContentsHomeUiState.ConcernUpdateFrom.USER,
                    )
                }
            } else {
                handleError(result.errorOrNull())
            }
        }
    }

    // Flips the right volume filter and reloads; with the filter on, loadItems reports a total of
    // 0.
    fun toggleFlagAndRefresh() {
        uiStateWrapper.updateState {
            it.copy(rightVolumeFilter = it.rightVolumeFilter.not())
        }
        refresh()
    }

    // Only LAST switches to FIRST; FIRST or an unset order switches to LAST, then the pages reload
    // in the new order.
    fun toggleVolumeOrderAndRefresh() {
        uiStateWrapper.updateState {
            it.copy(
                volumeSorting = if (it.volumeSorting == VolumeOrder.LAST) VolumeOrder.FIRST else VolumeOrder.LAST
            )
        }
        refresh()
    }

    // Posts from a coroutine, so the event is delivered asynchronously even when called from a
    // non-suspending context.
    fun triggerEvent(contentsHomeEventType: ContentsHomeEventType) {
        viewModelScope.launch {
            homeEvent.post(contentsHomeEventType)
        }
    }

    // Lets the screen record the rating time directly, besides the automatic update in the init
    // collector.
    fun updateLastInduceRatingTime() {
        updateLastInduceRatingTimeUseCase.invoke(Unit)
    }

    // Marks the contents as Loading, which makes the next applyContentsHome drop the current
    // sorting and take the order from the API.
    fun setLoadingState() {
        uiStateWrapper.updateState {
            it.copy(contentsHome = UiLoadState.Loading())
        }
    }

    // Only sets both sources to SHOWN without reloading; since SHOWN is not USER, the init
    // collector updates the rating time again while concern is true.
    fun markShownAndRefresh() {
        uiStateWrapper.updateState {
            it.copy(
                concernUpdateFrom = ContentsHomeUiState.ConcernUpdateFrom.SHOWN,
                pushUpdateFrom = ContentsHomeUiState.PushUpdateFrom.SHOWN,
            )
        }
    }

    // A volume index of -1 means the service index was not found, and then nothing is posted or
    // refreshed.
    fun scrollToServiceIndex(
        serviceIndex: Int,
        centerItem: Boolean,
        refresh: Boolean,
    ) {
        val volumeIndex = getVolumeIndexFromServiceIndex(serviceIndex)
        if (volumeIndex != -1) {
            volumeIndexMoveEvent.post(
                VolumeIndexMoveEvent(volumeIndex, centerItem)
            )
            if (refresh) {
                // Passes the found index to the base refresh, so the reload can start around that
                // position.
                refresh(volumeIndex)
            }
        }
    }

    // Posts the tab so the screen switches to it; tabTypeEvent starts with null.
    fun selectTab(tabType: ContentsHomeTabType) {
        tabTypeEvent.post(tabType)
    }

    private suspend fun getVolumeIndex(volumeNo: Int): Int? {
        val serviceIndex = getServiceIndexUseCase.executeSafely(
            GetServiceIndexUseCase.Parameters(contentsNo, volumeNo)
        ).dataOrNull() ?: return null
        val volumeIndex = getVolumeIndexFromServiceIndex(serviceIndex)
        return if (volumeIndex == -1) null else volumeIndex
    }

    // The index depends on the current paging state, right filter, sorting and total, so it is
    // only meaningful for the list as loaded now.
    private fun getVolumeIndexFromServiceIndex(serviceIndex: Int): Int =
        getVolumeIndexFromServiceIndexUseCase.invoke(
            GetVolumeIndexFromServiceIndexUseCase.Parameters(
                stateFlow.value,
                serviceIndex,
                uiState.value.rightVolumeFilter,
                uiState.value.volumeSorting,
                uiState.value.volumeTotal,
            )
        )

    // Converts a volume number to a service index first; if that request fails, nothing happens.
    fun moveToVolumeIndex(
        volumeNo: Int,
        centerItem: Boolean,
        refresh: Boolean,
    ) {
        viewModelScope.launch {
            val result = getServiceIndexUseCase.executeSafely(
                GetServiceIndexUseCase.Parameters(
                    contentsNo,
                    volumeNo,
                )
            )

            // A failed or empty lookup leaves the list where it is, without an error state.
            val serviceIndex = result.dataOrNull() ?: return@launch
            scrollToServiceIndex(serviceIndex, centerItem, refresh)
        }
    }

    // Empties the event after the screen has handled it.
    fun clearHomeEvent() {
        homeEvent.clear()
    }

    // Calls clearSlotIfSession on the handler with the given session id.
    fun showRewardInAppMessage(sessionId: Long) {
        rewardInAppMessageHandler.clearSlotIfSession(sessionId)
    }

    // The notification runs in AppScope rather than viewModelScope.
    fun onRewardInAppMessageShown(slot: RewardInAppMessageSlot) {
        AppScope.launch { rewardInAppMessageHandler.notifyShown(slot) }
    }

    // The snackbar event is posted in every case, carrying the exception on failure and null on
    // success.
    fun participatePassPayback(passPaybackType: String) {
        viewModelScope.launch {
            val result = participatePassPaybackUseCase.executeSafely(
                ParticipatePassPaybackUseCase.Parameters(
                    contentsNo,
                    passPaybackType,
                    uiState.value.serviceType,
                )
            )

            homeEvent.post(ContentsHomeEventType.ShowPassPaybackSnackbar(result.exceptionOrNull()))
        }
    }

    // On success the gift is shown and the promotion reloaded; on failure handleError logs under
    // the default tag.
    fun receiveGiftBox(ticketSequence: Long) {
        viewModelScope.launch {
            val result = receiveGiftUseCase.executeSafely(
                ReceiveGiftUseCase.Params(
                    contentsNo,
                    ticketSequence,
                )
            )

            if (result.isSuccess) {
                homeEvent.post(ContentsHomeEventType.GiftBox(
                    result.requireData()
                ))
                refreshPromotion()
            } else {
                handleError(result.errorOrNull(), null)
            }
        }
    }

    companion object
}
