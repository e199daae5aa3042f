/*
 * Drives a bundle details screen by turning lifecycle events and user actions into one UI state
 * flow, plus error and purchase-check event streams. Each ON_RESUME emits on endContentsRequest,
 * which loads the contents, checks age access and stores the contents. The stored response then
 * feeds the comment count and the combined state. The combined state also needs a volume chosen
 * through selectVolume and the flags kept in expansionState. Loading, paging, purchase-check and
 * combine errors are sent to errorEvent, and no load starts unless this object is registered as a
 * lifecycle observer.
 */
package com.naver.series.end

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.naver.series.auth.terms.TermsAgreementHolder
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.bundle.BundleUiState
import com.naver.series.end.bundle.CheckNonSerialInBundlePurchaseHistoryUseCase
import com.naver.series.end.bundle.ExtendBundleVolumePagedListUseCase
import com.naver.series.domain.contents.home.GetBundleVolumePagedListUseCase
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.domain.model.contentshome.NonSerialPurchaseRight

import com.naver.series.domain.contents.agerestriction.AgeRestrictionCheckUseCase

import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper

import com.naver.series.comment.usecase.CommentCountUseCase

import contentsaccess.ContentsAccessRequest

import contentsid.ContentsIdResolver

import dagger.assisted.Assisted
import com.naver.series.end.bundle.AssistedFactory
import dagger.assisted.AssistedInject

import endcontents.InsertEndContentsUseCase
import com.naver.series.end.usecase.ProvideEndContentsUseCase

import expansion.ExpansionState

import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.naver.series.common.manager.ServerTimeManager

import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import usecase.getOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData

import timber.log.Timber

import volume.VolumeSelector

class BundleViewModel @AssistedInject constructor(
    @Assisted val contentsNo: Int,
    private val commentCountUseCase: CommentCountUseCase,
    private val flushCommonImpressionAirsLogUseCase: FlushCommonImpressionAirsLogUseCase,
    private val serverTimeManager: ServerTimeManager,
    private val provideEndContentsUseCase: ProvideEndContentsUseCase,
    private val ageRestrictionCheckUseCase: AgeRestrictionCheckUseCase,
    private val insertEndContentsUseCase: InsertEndContentsUseCase,
    private val getBundleVolumePagedListUseCase: GetBundleVolumePagedListUseCase,
    private val extendBundleVolumePagedListUseCase: ExtendBundleVolumePagedListUseCase,
    private val checkNonSerialInBundlePurchaseHistoryUseCase: CheckNonSerialInBundlePurchaseHistoryUseCase,
    private val termsAgreementHolder: TermsAgreementHolder,
    private val ageRestrictionTypeMapper: AgeRestrictionTypeMapper
) : ViewModel(), LifecycleEventObserver {

    companion object {
        /**
         * Ignores modelClass and casts the assisted-built instance to T, so it only works when
         * asked for a BundleViewModel; contentsNo is fixed once per factory.
         */
        fun provideFactory(
            assistedFactory: Factory, contentsNo: Int
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(contentsNo) as T
            }
        }
    }

    /**
     * The assisted factory that provideFactory calls to pass contentsNo, while the other
     * constructor parameters come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(contentsNo: Int): BundleViewModel
    }

    /**
     * Has no replay or buffer, so a resume emitted while nothing collects is dropped; the eagerly
     * started states below subscribe while the object is being built.
     */
    private val endContentsRequest = MutableSharedFlow<Unit>()
    /**
     * Not shared: commentCount and bundleUiFlow each collect it, so each emission runs the load,
     * age check and insert once per collector. A failed result from either use case is thrown, as
     * IllegalStateException when no error is attached.
     */
    private val endContentsFlow = endContentsRequest
        .map {
            val contentsResult = provideEndContentsUseCase.execute(contentsNo)
            if (!contentsResult.isSuccess()) throw contentsResult.errorOrNull() ?: IllegalStateException()
            val response = contentsResult.requireData()

            val ageCheckResult = ageRestrictionCheckUseCase.execute(
                ContentsAccessRequest(
                    ageRestrictionTypeMapper.map(response.contents.ageRestrictionTypeV2),
                    termsAgreementHolder.agreement.isAdult,
                    termsAgreementHolder.agreement.isAdultContentsAllowed,
                    serverTimeManager.now()
                )
            )
            if (!ageCheckResult.isSuccess()) throw ageCheckResult.errorOrNull() ?: IllegalStateException()

            // Reached only after both the load and the age check succeed.
            insertEndContentsUseCase.execute(response.contents)
            response
        }
        .retryWhen { cause, _ ->
            errorEvent.emit(cause)
            // Returning true re-subscribes to endContentsRequest instead of ending the flow. After
            // an error is reported on errorEvent, the next load therefore waits for the next
            // ON_RESUME; nothing is retried right away.
            true
        }

    private val commentCount = endContentsFlow
        .map { response ->
            val serviceType = ServiceType.fromValue(response.contents.serviceType)
            // Counts comments against the bundle's original contents, falling back to this
            // contentsNo when there is no bundle or no original number.
            val bundleOriginalContentsNo = response.contents.bundle?.originalContentsNo ?: contentsNo

            val useCaseResult = commentCountUseCase.execute(
                CommentCountUseCase.Params(
                    serviceType,
                    ContentsIdResolver.resolve(
                        serviceType,
                        bundleOriginalContentsNo
                    )
                )
            )
            // Comment count failures are only logged, not sent to errorEvent, and show as 0. The
            // state also starts at 0, so it never holds back the combine below.
            useCaseResult.exceptionOrNull()?.let { Timber.e(it) }
            useCaseResult.getOrNull()?.result?.count ?: 0
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The price section starts expanded and the other flags keep ExpansionState defaults; the
     * flags change only through updateExpansionState.
     */
    private val expansionState = MutableStateFlow(ExpansionState(isPriceSectionExpanded = true))

    private val nonSerialPurchaseEvent = MutableSharedFlow<NonSerialPurchaseRight>()
    private val nonSerialPurchaseFlow = nonSerialPurchaseEvent.asSharedFlow()

    /**
     * Default MutableSharedFlow: errors are dropped when nobody collects, and emit suspends until
     * current collectors take the value.
     */
    private val errorEvent = MutableSharedFlow<Throwable>()
    private val errorFlow = errorEvent.asSharedFlow()

    fun getErrorFlow() = errorFlow

    fun getNonSerialPurchaseFlow() = nonSerialPurchaseFlow

    /**
     * Null until selectVolume runs, and filterNotNull keeps bundleUiFlow from emitting before a
     * volume is chosen. Because this is a StateFlow, selecting the same volume twice does not
     * reload it.
     */
    private val selectedVolumeState = MutableStateFlow<Int?>(null)

    /**
     * flatMapLatest cancels the previous volume's paging when a new volume is selected. The inner
     * combine emits on every paging or network state change, so while networkState holds an error,
     * each emission reports that error again.
     */
    private val selectedVolumeFlow = selectedVolumeState
        .filterNotNull()
        .flatMapLatest { volumeNo ->
            getBundleVolumePagedListUseCase.execute(
                GetBundleVolumePagedListUseCase.Params(contentsNo, volumeNo)
            ).let { result ->
                result.pagingData.asFlow().combine(result.networkState.asFlow()) { pagingData, state ->
                    state.error?.let {
                        errorEvent.emit(it)
                    }
                    pagingData
                }
            }
        }

    /**
     * Emits only once each of the four sources has a value, which needs a resume load and a
     * selected volume; until then the state is null. After catch reports an error, the combined
     * flow completes and the state keeps its last value.
     */
    private val bundleUiFlow = combine(
        endContentsFlow,
        commentCount,
        expansionState,
        selectedVolumeFlow
    ) { endContentsResponse, commentCount, expansionState, bundleVolumeList ->
        val contents = endContentsResponse.contents
        // Picks the first notice whose end date is still after server time, or null if there is
        // none.
        val notice = contents.notices?.find { it.exposeEndDate > serverTimeManager.now() }
        // A response without a bundle throws here, and the error reaches errorEvent through catch.
        val bundleData = requireNotNull(contents.bundle)
        val offerContents = endContentsResponse.offerContents
        val lastRead = endContentsResponse.lastRead
        val firstVolume = endContentsResponse.firstVolume
        val volumeSelector = buildBundleUiModel(endContentsResponse)

        BundleUiState(
            contents,
            notice,
            bundleData,
            offerContents,
            lastRead,
            firstVolume,
            commentCount,
            volumeSelector,
            expansionState,
            bundleVolumeList
        )
    }.catch { throwable ->
        errorEvent.emit(throwable)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getBundleUiFlow() = bundleUiFlow

    /**
     * With a last-read landing volume, builds a selected, descending selector for that volume
     * through VolumeSelector.create. Otherwise it builds a selector with no free-volume info that
     * only records whether a last read exists, which can be true when lastRead has no landing
     * volume. Bundle info is null when the contents have no bundle.
     */
    private fun buildBundleUiModel(endContentsResponse: EndContentsResponse): VolumeSelector {
        val serviceType = ServiceType.fromValue(endContentsResponse.contents.serviceType)
        val hasLastRead = endContentsResponse.lastRead != null
        val bundleInfo = endContentsResponse.contents.bundle?.let {
            VolumeSelector.BundleInfo(it.bundlePurchased, it.discountRate)
        }
        val displayVolume = endContentsResponse.lastRead?.lastReadLandingVolume
        val displayVolumeSuffix = endContentsResponse.contents.volumeSuffix
        return when {
            displayVolume != null -> VolumeSelector.create(
                serviceType = serviceType,
                contentsNo = endContentsResponse.contents.contentsNo,
                contentsVolumeSuffix = endContentsResponse.contents.volumeSuffix,
                volume = displayVolume,
                isAscending = false,
                bundleInfo = bundleInfo,
                isSelected = true
            )

            else -> VolumeSelector(
                serviceType = serviceType,
                contentsNo = endContentsResponse.contents.contentsNo,
                freeVolumeLastReadInfo = null,
                contentsVolumeSuffix = displayVolumeSuffix,
                bundleInfo = bundleInfo,
                isLastReadAvailable = hasLastRead
            )
        }
    }

    /**
     * These getters read the published UI state, not expansionState. Before the first state they
     * all return false, even for the price section, which starts expanded.
     */
    val isBundleListExpanded: Boolean
        get() = bundleUiFlow.value?.expansionState?.isBundleListExpanded ?: false
    val isNoticeExpanded: Boolean
        get() = bundleUiFlow.value?.expansionState?.isNoticeExpanded ?: false
    val isPriceSectionExpanded: Boolean
        get() = bundleUiFlow.value?.expansionState?.isPriceSectionExpanded ?: false
    val isSynopsisExpanded: Boolean
        get() = bundleUiFlow.value?.expansionState?.isSynopsisExpanded ?: false
    val isUsageInfoExpanded: Boolean
        get() = bundleUiFlow.value?.expansionState?.isUsageInfoExpanded ?: false

    // Runs outside viewModelScope so the flush still happens while the screen is being destroyed.
    private fun cleanAirsLog() {
        MainScope().launch {
            flushCommonImpressionAirsLogUseCase.execute(Unit)
        }
    }

    /**
     * Each resume starts a new round of loading the contents, checking age access and inserting
     * them.
     */
    private fun sendResumeEvent() {
        viewModelScope.launch { endContentsRequest.emit(Unit) }
    }

    /**
     * Takes effect only when this view model is added as an observer to a lifecycle. ON_DESTROY
     * flushes the log and ON_RESUME reloads the contents.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> cleanAirsLog()
            Lifecycle.Event.ON_RESUME -> sendResumeEvent()
            else -> {}
        }
    }

    fun selectVolume(volumeNo: Int) {
        viewModelScope.launch { selectedVolumeState.emit(volumeNo) }
    }

    /**
     * On success, emits the nonSerialPurchased value on the purchase flow; a failure with no
     * attached error emits nothing.
     */
    fun requestNonSerialPurchaseCheck() {
        viewModelScope.launch {
            val result = checkNonSerialInBundlePurchaseHistoryUseCase.execute(contentsNo)
            if (result.isSuccess()) {
                nonSerialPurchaseEvent.emit(result.requireData().nonSerialPurchased)
            } else {
                result.errorOrNull()?.let {
                    errorEvent.emit(it)
                }
            }
        }
    }

    fun toggleSynopsisExpanded() {
        updateExpansionState(isSynopsisExpanded = !expansionState.value.isSynopsisExpanded)
    }

    fun toggleNoticeExpanded() {
        updateExpansionState(isNoticeExpanded = !expansionState.value.isNoticeExpanded)
    }

    fun togglePriceSectionExpanded() {
        updateExpansionState(isPriceSectionExpanded = !expansionState.value.isPriceSectionExpanded)
    }

    fun toggleUsageInfoExpanded() {
        updateExpansionState(isUsageInfoExpanded = !expansionState.value.isUsageInfoExpanded)
    }

    /**
     * Updates the local flag and passes the same value to the extend use case; this method does
     * not request the paged list again.
     */
    fun setBundleListExpanded(isExpanded: Boolean) {
        updateExpansionState(isBundleListExpanded = isExpanded)
        extendBundleVolumePagedListUseCase.execute(isExpanded)
    }

    /**
     * A null argument keeps the current value. For example, toggleNoticeExpanded with
     * isNoticeExpanded false passes true and leaves the other four flags unchanged; update applies
     * the copy atomically.
     */
    private fun updateExpansionState(
        isSynopsisExpanded: Boolean? = null,
        isNoticeExpanded: Boolean? = null,
        isPriceSectionExpanded: Boolean? = null,
        isUsageInfoExpanded: Boolean? = null,
        isBundleListExpanded: Boolean? = null
    ) {
        expansionState.update {
            it.copy(
                isSynopsisExpanded = isSynopsisExpanded ?: it.isSynopsisExpanded,
                isNoticeExpanded = isNoticeExpanded ?: it.isNoticeExpanded,
                isPriceSectionExpanded = isPriceSectionExpanded ?: it.isPriceSectionExpanded,
                isUsageInfoExpanded = isUsageInfoExpanded ?: it.isUsageInfoExpanded,
                isBundleListExpanded = isBundleListExpanded ?: it.isBundleListExpanded
            )
        }
    }
}
