/*
 * Runs one volume purchase at a time by keeping a PurchasingContext in LiveData and changing its
 * state field in place as each step answers: start, duplicate check, validation, choice,
 * completion, agreement or cookie charge. The validation response is cached, and the getters below
 * read it to size the lend and buy choices. Paid, free and rewarded-ad purchases post to the API,
 * store a download row through the DAO, may ask for a post-purchase promotion, and log analytics.
 * Call startPurchaseFlow first and checkAvailablePurchase before purchase, or the purchase types
 * fall back to PASS. API errors go to errorLiveData and other failures go to networkStateLiveData.
 */
package com.naver.series.common.ui.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.common.analytics.firebase.logUseCookie
import com.naver.series.common.analytics.firebase.logUseTicket
import com.naver.series.common.legacy.utils.mutateValue
import com.naver.series.common.ui.purchase.PurchaseViewModel.PurchaseState.*
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper
import com.naver.series.data.mapper.contentshome.LimitOfflineEntityMapper
import com.naver.series.data.mapper.contentshome.RightsInfoMapper
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.network.purchase.BuyTypeRequest
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse
import com.naver.series.data.model.network.purchase.PurchaseRequestBody
import com.naver.series.data.model.network.purchase.PurchaseResponse
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse.PASS
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse.TICKET
import com.naver.series.data.model.network.right.FreeTicketTypeResponse
import com.naver.series.data.model.network.right.RightHistoryResponse
import com.naver.series.data.model.network.right.ValidateCheckResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.common.usecase.GetSuspicionUrlUseCase
import com.naver.series.domain.contents.home.GetAdvertisementRewardedTokenUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.StolenSuspicionUrl
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.domain.purchase.ListenPaymentPrerequisitesUseCase
import com.naver.series.extension.android.livedata.Event
import com.naver.series.login.SeriesLoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class PurchaseViewModel @Inject constructor(
        getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
        getSuspicionUrlUseCase: GetSuspicionUrlUseCase,
        listenPaymentPrerequisitesUseCase: ListenPaymentPrerequisitesUseCase,
        private val ageRestrictionMapper: AgeRestrictionMapper,
        private val ageRestrictionRuleTypeMapper: AgeRestrictionRuleTypeMapper,
        private val deviceIDProvider: DeviceIdProvider,
        private val downloadVolumeDao: DownloadVolumeDao,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val getAdvertisementRewardedTokenUseCase: GetAdvertisementRewardedTokenUseCase,
        private val integrationLogMapper: IntegrationLogMapper,
        private val limitOfflineEntityMapper: LimitOfflineEntityMapper,
        private val loginManager: SeriesLoginManager,
        private val rightsInfoMapper: RightsInfoMapper,
        private val seriesApiService: SeriesApiService,
        seriesBuildConfig: SeriesBuildConfig
) : ViewModel() {

    /**
     * Seeded with the platform and version names from the build config; it is internal, so other
     * code in the same module can write it while outside code reads only uiState.
     */
    internal val uiStateFlow = MutableStateFlow(PurchaseUiState(platformType = seriesBuildConfig.platformName, versionName = seriesBuildConfig.versionName))
    val uiState: StateFlow<PurchaseUiState> = uiStateFlow.asStateFlow()

    private var volumeUnitName: String? = ""

    var pageName: String? = null

    var title = ""
        private set
    var volumeName = ""
        private set

    private var serviceTypeName = ""
    private var genreNo: Int = 0

    /**
     * Decides whether checkAvailablePurchase picks a continuous-purchase state or a first-choice
     * state.
     */
    private var active = false

    /**
     * Read only by continuousPurchaseState; setActive sets it back to null whenever active flips.
     */
    var selectedBuyType: BuyTypeRequest? = null
        private set
    /**
     * Set on a completed purchase and on API codes 2000 and 2001, so a later step knows which buy
     * type was asked for; resetPurchaseState clears it.
     */
    var pendingBuyType: BuyTypeRequest? = null
        private set
    /**
     * Sent in every PurchaseRequestBody; only requestStartRewardedAdvertisement fills it, so it
     * stays null for ordinary purchases until it is set and then reset.
     */
    private var purchaseToken: String? = null

    val errorLiveData = MutableLiveData<Any>()
    val networkStateLiveData = MutableLiveData<NetworkState>()

    val purchasingContextLiveData = MutableLiveData<PurchasingContext?>()
    /**
     * Wraps each non-null context in a new Event; a null context maps to null.
     */
    val purchasingEventLiveData = purchasingContextLiveData.map(this::toEvent)

    private var validateCheckResponse: ValidateCheckResponse? = null
    private var purchaseResponse: PurchaseResponse? = null

    val promotionLiveData = MutableLiveData<PurchasePromotionResponse?>()

    /**
     * Emitted only by purchaseFreeContent; with no replay, events emitted while nothing collects
     * are dropped.
     */
    private val purchaseEvents = MutableSharedFlow<List<BrazeEventResponse>>()
    val purchaseEventFlow: SharedFlow<List<BrazeEventResponse>> = purchaseEvents.asSharedFlow()

    val suspicionUrl: StolenSuspicionUrl = getSuspicionUrlUseCase(Unit)
    val safetyMeasureUrl: String = getSafetyMeasureUrlUseCase(Unit)

    /**
     * Runs listenPaymentPrerequisites in viewModelScope for as long as this ViewModel lives.
     */
    init {
        viewModelScope.launch {
            listenPaymentPrerequisites(listenPaymentPrerequisitesUseCase, this@PurchaseViewModel)
        }
    }

    private fun toEvent(context: PurchasingContext?): Event<PurchasingContext>? {
        return context?.let { Event(it) }
    }

    /**
     * Gives null when the body is missing, and addDownloadVolume then skips the insert.
     */
    private suspend fun getVolume(contentsNo: Int, volumeNo: Int): VolumeResponse? {
        return seriesApiService.getVolume(contentsNo, volumeNo).bodyOrNull()
    }

    /**
     * The order is post, local download row, optional promotion, store result, mark completed,
     * analytics. Code 2000 asks for agreement, 2001 for pay agreement and 2005 for a cookie
     * charge; any other API code goes to errorLiveData and any other exception goes to
     * networkStateLiveData.
     */
    private suspend fun purchasePaidContents(contentsNo: Int, volumeNo: Int, buyType: BuyTypeRequest, purchaseType: PurchaseTypeResponse) {
        try {
            val response = seriesApiService
                    .postPurchaseContentsNoVolumeNoV4(
                            contentsNo,
                            volumeNo,
                            PurchaseRequestBody(purchaseToken, purchaseType, buyType)
                    )
                    .bodyOrThrow()

            // Runs before the state becomes COMPLETED, so observers see completion only after the
            // row is inserted or skipped.
            addDownloadVolume(contentsNo, volumeNo, response.availableRight)

            // Paid purchases ask for the "COST" promotion only while the shared flag is false, and
            // free purchases ask for "FREE" only while it is true. A failed request is logged and
            // leaves the flag as it was.
            if (!promotionPeriodActive) {
                runCatching {
                    seriesApiService
                            .postAfterPurchasePromotion(contentsNo, "COST")
                            .bodyOrThrow()
                }.onFailure {
                    Timber.tag("PURCHASING").w(it)
                }.getOrNull()?.let { promotion ->
                    promotionLiveData.postValue(promotion)
                    promotionPeriodActive = promotion.promotionPeriod
                }
            }

            purchaseResponse = response
            pendingBuyType = buyType
            // completePurchase sets the state, the braze event list and the result on the current
            // context object.
            purchasingContextLiveData.mutateValue {
                completePurchase(response, it)
            }
            sendPurchaseAnalytics(contentsNo, purchaseType, response)

        } catch (e: Exception) {
            Timber.w(e)

            if (e is SeriesApiException) {
                when (e.apiError.code) {
                    // setNeedAgreement also stores buyType in pendingBuyType.
                    2000 -> purchasingContextLiveData.mutateValue { setNeedAgreement(buyType, it) }
                    2001 -> {
                        pendingBuyType = buyType
                        purchasingContextLiveData.mutateValue(this::setNeedPayAgreement)
                    }
                    // setNeedChargeCookie turns buyType into the buy or lend variant of the charge
                    // state.
                    2005 -> purchasingContextLiveData.mutateValue { setNeedChargeCookie(buyType, it) }
                    else -> errorLiveData.value = e.apiError
                }
            } else {
                networkStateLiveData.value = NetworkState.failed(e)
            }
        }
    }

    /**
     * Each assignment is skipped when there is no context, so a reset during the request leaves
     * nothing to mark.
     */
    private fun completePurchase(response: PurchaseResponse, context: PurchasingContext?) {
        context?.state = PURCHASE_STATE_COMPLETED
        context?.brazeEventResponse = response.brazeEventList
        context?.purchaseResult = response
    }

    private fun setNeedAgreement(request: BuyTypeRequest, context: PurchasingContext?) {
        pendingBuyType = request
        context?.state = PURCHASE_STATE_NEED_AGREEMENT
    }

    private fun setNeedPayAgreement(context: PurchasingContext?) {
        context?.state = PURCHASE_STATE_NEED_PAY_AGREEMENT
    }

    /**
     * Any buyType except BUY, LEND included, gives the lend variant.
     */
    private fun setNeedChargeCookie(request: BuyTypeRequest, context: PurchasingContext?) {
        context?.state = if (request == BuyTypeRequest.BUY) {
            PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_BUY_TYPE
        } else {
            PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_LEND_TYPE
        }
    }

    /**
     * PASS logs cookie use with adjustPassPrice, and any other type, such as TICKET, logs ticket
     * use with adjustTicketPrice. Exceptions are only logged, so a logging failure never turns a
     * finished purchase into an error.
     */
    private fun sendPurchaseAnalytics(contentsNo: Int, purchaseType: PurchaseTypeResponse, purchaseResponse: PurchaseResponse) {
        try {
            if (purchaseType === PASS) {
                firebaseAnalytics.logUseCookie(contentsNo, serviceTypeName, genreNo, purchaseResponse.adjustPassPrice?.toDouble())
            } else {
                firebaseAnalytics.logUseTicket(contentsNo, serviceTypeName, genreNo, purchaseResponse.adjustTicketPrice?.toDouble())
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Fetches the contents and the volume again; if either is null it returns without inserting.
     * The age rule is mapped once and gives both the rule type and the restriction age. A missing
     * user id is stored as an empty string.
     */
    private suspend fun addDownloadVolume(contentsNo: Int, volumeNo: Int, right: RightsResponse) {
        val contents = getContents(contentsNo) ?: return
        val volume = getVolume(contentsNo, volumeNo) ?: return

        val rule = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(contents.ageRestrictionTypeV2))

        downloadVolumeDao.insert(
                DownloadVolumeEntity(
                        loginManager.getUserId() ?: "",
                        contents.contentsNo,
                        volume.volumeNo,
                        volume.displayVolumeName,
                        volume.thumbnailUrl,
                        contents.title,
                        contents.thumbnail,
                        contents.serviceType,
                        right.rightEndDate,
                        right.rightStartDate,
                        null,
                        useType = right.useType,
                        volumeUnitName = contents.volumeUnitName ?: "",
                        subtitle = volume.subtitle,
                        limitOffline = right.limitOffline?.let { limitOfflineEntityMapper.map(it) },
                        genreNo = contents.genreNo,
                        genreName = contents.genreName,
                        serial = null,
                        ageRestrictionRuleType = ageRestrictionRuleTypeMapper.map(rule),
                        restrictionAge = rule.restrictionAge
                )
        )
    }

    /**
     * A completed context is dropped first, and the display fields are always overwritten. If an
     * unfinished context remains, the method returns without replacing it. So starting volume 7
     * while volume 3 is still pending shows volume 7's title but keeps purchasing volume 3.
     * addParentWhenOpeningViewer can be true only when forViewing is true.
     */
    fun startPurchaseFlow(contentsNo: Int, volumeNo: Int, title: String, volumeName: String, genreNo: Int, serviceType: ServiceType, free: Boolean, forViewing: Boolean, location: String? = null, volumeUnitName: String?, addParentWhenOpeningViewer: Boolean = false) {
        Timber.d("start $title $volumeName")

        if (purchasingContextLiveData.value?.state === PURCHASE_STATE_COMPLETED) {
            resetPurchaseState()
        }

        this.title = title
        this.volumeName = volumeName
        this.genreNo = genreNo
        this.serviceTypeName = serviceType.name
        this.volumeUnitName = volumeUnitName

        if (purchasingContextLiveData.value != null) return

        purchasingContextLiveData.value = PurchasingContext(
                PURCHASE_STATE_START,
                serviceType,
                contentsNo,
                volumeNo,
                free = free,
                forViewing = forViewing,
                addParentWhenOpeningViewer = forViewing && addParentWhenOpeningViewer,
                location = location
        )
    }

    /**
     * Always passes forViewing as true; the log prints the title as it was before
     * startPurchaseFlow overwrites it.
     */
    fun startByViewerStarter(task: PurchaseTaskStatus.Purchasing) {
        Timber.d("startByViewerStarter $title $volumeName")
        startPurchaseFlow(task.contentsNo, task.volumeNo, task.title, task.volumeName, task.genreNo, task.serviceType, task.free, true, task.location, task.unitName, task.addParentWhenOpeningViewer)
    }

    /**
     * Asks for a one-id list and takes the first entry's data; an empty list or a failed body
     * gives null.
     */
    private suspend fun getContents(contentsNo: Int): ContentsResponse? {
        val response = seriesApiService.getContentsByIds(listOf(contentsNo), false, false).bodyOrNull()
        return response?.contentsList?.firstOrNull()?.data
    }

    /**
     * Examples: lend TICKET with buy TICKET gives CHOICE_TICKET. Lend impossible with buy TICKET
     * gives CHOICE_BUY. Lend impossible, lend PASS and buy PASS also gives CHOICE_BUY. Lend
     * impossible, lend TICKET and buy PASS falls through to CHOICE_LEND_BUY.
     */
    private fun choosePurchaseState(result: ValidateCheckResponse): PurchaseState {
        return when {
            result.lend.purchaseType == TICKET && result.buy.purchaseType == TICKET -> PURCHASE_STATE_CHOICE_TICKET
            !result.lendPossible && result.buy.purchaseType == TICKET -> PURCHASE_STATE_CHOICE_BUY
            !result.lendPossible && result.lend.purchaseType != TICKET && result.buy.purchaseType == PASS -> PURCHASE_STATE_CHOICE_BUY
            else -> PURCHASE_STATE_CHOICE_LEND_BUY
        }
    }

    /**
     * When lend is possible, the stored selection decides the state, and no selection gives the
     * choice state. When lend is impossible, the result is BUY whatever was selected.
     */
    private fun continuousPurchaseState(result: ValidateCheckResponse): PurchaseState {
        return when {
            result.lendPossible && selectedBuyType === BuyTypeRequest.LEND -> PURCHASE_STATE_CONTINUOUS_PURCHASE_LEND
            result.lendPossible && selectedBuyType === BuyTypeRequest.BUY -> PURCHASE_STATE_CONTINUOUS_PURCHASE_BUY
            result.lendPossible -> PURCHASE_STATE_CONTINUOUS_CHOICE_LEND_BUY
            else -> PURCHASE_STATE_CONTINUOUS_PURCHASE_BUY
        }
    }

    /**
     * The purchase type comes from the cached validation and is PASS for both if validation has
     * not run. Other buy types, or a missing context, return without doing anything.
     */
    fun purchase(buyType: BuyTypeRequest) {
        val purchaseType = when (buyType) {
            BuyTypeRequest.LEND -> lendPurchaseType
            BuyTypeRequest.BUY -> buyPurchaseType
            else -> return
        }

        val context = purchasingContextLiveData.value ?: return
        viewModelScope.launch {
            purchasePaidContents(context.contentsNo, context.volumeNo, buyType, purchaseType)
        }
    }

    /**
     * Always pays with PASS, whatever the validation said.
     */
    fun purchaseAfterChargeCookie(buyType: BuyTypeRequest) {
        val context = purchasingContextLiveData.value ?: return
        viewModelScope.launch {
            purchasePaidContents(context.contentsNo, context.volumeNo, buyType, PASS)
        }
    }

    /**
     * Returns the mapped rights info, or null after posting the error. It uses postValue, so it
     * can be called off the main thread.
     */
    suspend fun purchaseFreeContent(contentsNo: Int, volumeNo: Int) = try {
        val rights = seriesApiService.purchaseContentsFreeGrant(contentsNo, volumeNo, deviceIDProvider.deviceId).bodyOrThrow()
        addDownloadVolume(contentsNo, volumeNo, rights)
        rights.brazeEventList?.let {
            purchaseEvents.emit(it)
        }
        if (promotionPeriodActive) {
            runCatching {
                seriesApiService.postAfterPurchasePromotion(contentsNo, "FREE").bodyOrThrow()
            }.onFailure {
                Timber.tag("PURCHASING").w(it)
            }.getOrNull()?.let { promotion ->
                promotionLiveData.postValue(promotion)
                promotionPeriodActive = promotion.promotionPeriod
            }
        }

        rightsInfoMapper.map(RightsInfoMapper.Source.API(rights))
    } catch (e: Exception) {
        if (e is SeriesApiException) {
            errorLiveData.postValue(e.apiError)
        } else {
            networkStateLiveData.postValue(NetworkState.failed(e))
        }
        null
    }

    /**
     * Lends with TICKET, and the request carries the purchaseToken that
     * requestStartRewardedAdvertisement stored.
     */
    fun purchaseFromRewardedAdvertisement() {
        val context = purchasingContextLiveData.value ?: return
        viewModelScope.launch {
            purchasePaidContents(context.contentsNo, context.volumeNo, BuyTypeRequest.LEND, TICKET)
        }
    }

    /**
     * Fetches a reward token for the current contents and volume, stores it, then sets
     * START_REWARDED_ADVERTISEMENT so the ad can be shown. Cancellation is caught on its own, so
     * leaving the scope neither reports nor resets anything.
     */
    fun requestStartRewardedAdvertisement(advertisementKey: String) {
        viewModelScope.launch {
            try {
                val context = purchasingContextLiveData.value
                        ?: throw IllegalArgumentException("Required value was null.")
                val rewardParams = GetAdvertisementRewardedTokenUseCase.Parameters(
                        uniqueAdKey = advertisementKey,
                        contentNo = context.contentsNo,
                        volumeNo = context.volumeNo
                )
                val result = getAdvertisementRewardedTokenUseCase.executeSafely(rewardParams)
                val token = result.dataOrNull()
                        ?: throw IllegalArgumentException("Required value was null.")
                purchaseToken = token

                purchasingContextLiveData.mutateValue {
                    it?.state = START_REWARDED_ADVERTISEMENT
                }
            } catch (e: CancellationException) {
                // 코루틴 작업 취소는 따로 표시하지 않습니다.
            } catch (e: Exception) {
                Timber.e(e)
                // Wraps the failure so this step's network error differs from others, then clears
                // the whole purchase state.
                networkStateLiveData.value = NetworkState.failed(RewardedAdvertisementException(e))
                clearPurchaseState()
            }
        }
    }

    fun setBuyType(buyType: BuyTypeRequest) {
        selectedBuyType = buyType
    }

    /**
     * Calling it with the same value keeps the selection; only a change clears it.
     */
    fun setActive(didActive: Boolean) {
        if (this.active != didActive) {
            this.active = didActive
            selectedBuyType = null
        }
    }

    fun clearPurchaseState() {
        resetPurchaseState()
    }

    /**
     * Caches the response for the getters below, then picks continuous or choice states by active.
     */
    fun checkAvailablePurchase() {
        val context = purchasingContextLiveData.value ?: return
        viewModelScope.launch {
            try {
                val response = seriesApiService
                        .validateVolumePurchase(context.contentsNo, context.volumeNo, deviceIDProvider.deviceId)
                        .bodyOrThrow()

                validateCheckResponse = response

                val state = if (isActive()) continuousPurchaseState(response) else choosePurchaseState(response)
                purchasingContextLiveData.mutateValue {
                    it?.state = state
                }
            } catch (e: Exception) {
                Timber.w(e)

                if (e is SeriesApiException) {
                    errorLiveData.value = e.apiError
                } else {
                    networkStateLiveData.value = NetworkState.failed(e)
                }
            }
        }
    }

    /**
     * Writes the new state to whatever context purchasingContextLiveData holds when the response
     * arrives, not to the context passed in.
     */
    internal suspend fun checkDuplicatePurchase(context: PurchasingContext) {
        try {
            val response = seriesApiService.getRightContentsByContentsNoVolumesNoHistory(
                    contentsNo = context.contentsNo,
                    volumeNo = context.volumeNo
            ).bodyOrThrow()

            purchasingContextLiveData.mutateValue { setDuplicationState(response, it) }
        } catch (e: Exception) {
            Timber.tag("PURCHASING").e(e)

            if (e is SeriesApiException) {
                errorLiveData.value = e.apiError
            } else {
                networkStateLiveData.value = NetworkState.failed(e)
            }
        }
    }

    /**
     * A right with no start date means none is held yet, so validation follows; otherwise the user
     * confirms the duplicate.
     */
    private fun setDuplicationState(response: RightHistoryResponse, context: PurchasingContext?) {
        context?.state = when {
            response.rightStartDate == null -> PURCHASE_STATE_NEED_VALIDATION
            else -> PURCHASE_STATE_CONFIRM_DUPLICATION
        }
    }

    /**
     * Passes a snapshot of the current context to the top-level startPurchaseProcess.
     */
    fun startPurchaseProcess() {
        val value = purchasingContextLiveData.value ?: return
        viewModelScope.launch {
            startPurchaseProcess(value, this@PurchaseViewModel)
        }
    }

    /**
     * Uses the value setter, so it must run on the main thread. active, selectedBuyType, genreNo,
     * serviceTypeName and the promotion flag are kept.
     */
    fun resetPurchaseState() {
        purchasingContextLiveData.value = null

        validateCheckResponse = null

        errorLiveData.value = null
        networkStateLiveData.value = null

        title = ""
        volumeName = ""

        purchaseResponse = null
        pendingBuyType = null
        purchaseToken = null
    }

    /**
     * Without validation this and the other getters give defaults: 0 counts, PASS types, null
     * objects, false flags.
     */
    val advertisementRewardCount: Int get() {
        return validateCheckResponse?.advertisementRewardCount ?: 0
    }

    /**
     * A count is used only for PASS; TICKET or a null count gives 1. For example, buy PASS with
     * count 3 gives 3, and buy TICKET with count 3 gives 1.
     */
    val buyCount: Int get() {
        return validateCheckResponse?.buy?.let {
            val count = if (it.purchaseType === PASS) it.count else null
            count
        } ?: 1
    }

    val buyPurchaseType: PurchaseTypeResponse get() {
        return validateCheckResponse?.buy?.purchaseType ?: PASS
    }

    fun isActive(): Boolean {
        return active
    }

    /**
     * Same rule as buyCount, using takeIf on the lend entry.
     */
    val lendCount: Int get() {
        return validateCheckResponse?.lend?.run {
            val count = takeIf { it.purchaseType === PASS }?.count
            count
        } ?: 1
    }

    val lendPurchaseType: PurchaseTypeResponse get() {
        return validateCheckResponse?.lend?.purchaseType ?: PASS
    }

    val buyDeficientCount: Int get() {
        return validateCheckResponse?.buy?.deficientCount ?: 0
    }

    val lendDeficientCount: Int get() {
        return validateCheckResponse?.lend?.deficientCount ?: 0
    }

    /**
     * Maps each API log entry; no validation or a null list gives an empty list.
     */
    val integrationLogs get() =
            validateCheckResponse?.integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
                    ?: emptyList()

    val lendFreeTicketType: FreeTicketTypeResponse? get() {
        return validateCheckResponse?.lend?.freeTicketType
    }

    fun isLendPossible(): Boolean {
        return validateCheckResponse?.lendPossible ?: false
    }

    fun isLimitLatestVolume(): Boolean {
        return validateCheckResponse?.limitLatestVolume ?: false
    }

    /**
     * Clears the context and cached responses when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()

        resetPurchaseState()
    }

    val multiPurchaseDiscount: DiscountResponse? get() {
        return validateCheckResponse?.multiPurchaseDiscount
    }

    val passCount: Int get() {
        return validateCheckResponse?.passCount ?: 0
    }

    val gfpAdvertisement: Map<String, String>? get() {
        return validateCheckResponse?.gfpAdvertisement
    }

    /**
     * state is a var changed in place by every step. Since this is a data class, equality includes
     * state.
     */
    data class PurchasingContext(
            var state: PurchaseState,
            val serviceType: ServiceType,
            val contentsNo: Int,
            val volumeNo: Int,
            val free: Boolean,

            // 뷰어에서 호출 한 결제인지 구분함
            var forViewing: Boolean,

            // 뷰어 열때 보호자 인증으로 열어야 하는지
            val addParentWhenOpeningViewer: Boolean,

            val location: String?,

            // For Braze Event
            var brazeEventResponse: List<BrazeEventResponse>? = null,

            // 구매 결과 저장
            var purchaseResult: PurchaseResponse? = null
    )

    /**
     * Marks failures from the rewarded token step; the wrapped exception is kept only in a private
     * field.
     */
    class RewardedAdvertisementException(private val e: Exception) : IllegalStateException()

    /**
     * The values are set by startPurchaseFlow, the check and choice methods, the purchase error
     * codes and the rewarded-ad request.
     */
    enum class PurchaseState {
        PURCHASE_STATE_START,
        PURCHASE_STATE_CONFIRM_DUPLICATION,
        PURCHASE_STATE_NEED_VALIDATION,
        PURCHASE_STATE_CHOICE_TICKET,
        PURCHASE_STATE_CHOICE_LEND_BUY,
        PURCHASE_STATE_CHOICE_BUY,
        PURCHASE_STATE_COMPLETED,
        PURCHASE_STATE_NEED_AGREEMENT,
        PURCHASE_STATE_NEED_PAY_AGREEMENT,
        PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_BUY_TYPE,
        PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_LEND_TYPE,
        PURCHASE_STATE_CONTINUOUS_PURCHASE_BUY,
        PURCHASE_STATE_CONTINUOUS_PURCHASE_LEND,
        PURCHASE_STATE_CONTINUOUS_CHOICE_LEND_BUY,
        START_REWARDED_ADVERTISEMENT
    }

    /**
     * The flag starts true, so the first paid purchase in the process skips the promotion request
     * and the first free purchase makes one.
     */
    companion object {
        // Shared by all instances; updated from promotion responses
        private var promotionPeriodActive = true
    }
}
