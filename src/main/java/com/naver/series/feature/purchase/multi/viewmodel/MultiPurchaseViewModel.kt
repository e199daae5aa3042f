/*
 * Drives a screen for choosing several volumes of one content to buy or rent, and for reviewing
 * that choice before checkout. Loading starts at construction: metadata is fetched, the volume
 * list load is triggered, and a Success state is published that carries a paged volume stream.
 * Filter options such as order, expired-volume inclusion and start-from-last-read live in
 * SavedStateHandle, so each toggle feeds the paging parameters and restarts paging. Selected
 * volumes are kept as an immutable-by-convention sorted set that is replaced on every change.
 * Checkout review runs whenever a new request value is set.
 */
package com.naver.series.feature.purchase.multi.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.domain.contents.home.GetMaxReadVolumeOrderNoUseCase
import com.naver.series.domain.contents.home.GetMultiPurchaseCheckoutReviewUseCase
import com.naver.series.domain.contents.home.GetMultiPurchaseMetaUseCase
import com.naver.series.domain.contents.home.GetMultiPurchaseVolumeListUseCase
import com.naver.series.domain.contents.home.ListenMultiPurchaseVolumePagingUseCase
import com.naver.series.domain.contents.home.LoadMultiPurchaseVolumeListUseCase
import com.naver.series.domain.contents.home.SetDownloadAfterPurchaseOptionUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.feature.purchase.multi.model.MultiPurchaseUiState
import com.naver.series.feature.purchase.multi.model.ScreenState
import com.naver.series.feature.purchase.multi.model.maxReadVolumeOrderNo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * getMultiPurchaseCheckoutUseCase is a plain constructor parameter, not a property, because only
 * the init pipeline captures it.
 */
@HiltViewModel
class MultiPurchaseViewModel @Inject constructor(
    private val listenVolumePagingUseCase: ListenMultiPurchaseVolumePagingUseCase,
    private val loadVolumeListUseCase: LoadMultiPurchaseVolumeListUseCase,
    private val getMetaUseCase: GetMultiPurchaseMetaUseCase,
    private val getVolumeListUseCase: GetMultiPurchaseVolumeListUseCase,
    private val updateMobileDataAlertUseCase: UpdateMobileDataAlertSettingUseCase,
    private val getMaxReadVolumeOrderNoUseCase: GetMaxReadVolumeOrderNoUseCase,
    getMultiPurchaseCheckoutUseCase: GetMultiPurchaseCheckoutReviewUseCase,
    private val setDownloadAfterPurchaseOptionUseCase: SetDownloadAfterPurchaseOptionUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Falls back to 0 when the navigation argument is missing, and is read once for the
     * ViewModel's lifetime.
     */
    val contentsNo = savedStateHandle.get<Int>("contentsNo") ?: 0
    val multiPurchaseType =
        savedStateHandle.get<MultiPurchaseType>("multiPurchaseType") ?: MultiPurchaseType.FOR_PAID
    /**
     * These three flows are backed by SavedStateHandle keys, so they survive process recreation;
     * writing a key through the handle makes the matching flow emit and re-triggers
     * pagingParamsFlow.
     */
    val volumeOrderFlow =
        savedStateHandle.getStateFlow("volumeOrderBy", VolumeOrder.FIRST)
    /**
     * Defaults to true only for FOR_FREE lists; every other type starts with expired volumes
     * hidden.
     */
    val includeExpiredVolumeFlow =
        savedStateHandle.getStateFlow("includeExpiredVolume", multiPurchaseType == MultiPurchaseType.FOR_FREE)
    val fromRecentReadFlow = savedStateHandle.getStateFlow("fromRecentRead", false)

    /**
     * Holds Loading until loadMultiPurchaseData finishes, then Success or Error;
     * toggleFromRecentReadVolumeOption may replace Success with a copy.
     */
    private val _uiState =
        MutableStateFlow<MultiPurchaseUiState>(MultiPurchaseUiState.Loading)
    val uiState: StateFlow<MultiPurchaseUiState> = _uiState

    private val _checkoutReviewState =
        MutableStateFlow<CheckoutReviewUiState>(CheckoutReviewUiState.Loading)
    val checkoutReviewState = _checkoutReviewState.asStateFlow()

    /**
     * Recomputed on each change of the three filter flows. The lambda suspends until uiState is
     * Success, then reads its current maxReadVolumeOrderNo, so paging never starts before metadata
     * is loaded.
     */
    private val pagingParamsFlow = combine(volumeOrderFlow, includeExpiredVolumeFlow, fromRecentReadFlow) { order, includeExpired, fromRecent ->
        ListenMultiPurchaseVolumePagingUseCase.Parameters(
            contentsNo = contentsNo,
            order = order,
            multiPurchaseType = multiPurchaseType,
            includeExpiredVolume = includeExpired,
            pageSize = 30,
            fromRecentReadVolume = fromRecent,
            // waits for the first loaded state to take its maxReadVolumeOrderNo
            maxReadVolumeOrderNo = _uiState.filterIsInstance<MultiPurchaseUiState.Success>().first().maxReadVolumeOrderNo
        )
    }

    /**
     * flatMapLatest cancels the previous paging stream when parameters change; cachedIn keeps
     * loaded pages in viewModelScope so re-collecting after a configuration change does not reload
     * them.
     */
    private val pagingData = pagingParamsFlow.flatMapLatest { parameters ->
        listenVolumePagingUseCase.invoke(parameters)
    }.cachedIn(viewModelScope)

    /**
     * Orders and also deduplicates by volumeOrderNo: two volumes with the same volumeOrderNo count
     * as one element of the set.
     */
    private val volumeComparator = compareBy<MultiPurchaseVolume> { it.volumeOrderNo }

    /**
     * Always sorted ascending by volumeOrderNo, so first() is the lowest-ordered selected volume
     * and last() the highest.
     */
    private val _selectedVolumes =
        MutableStateFlow<java.util.SortedSet<MultiPurchaseVolume>>(sortedSetOf(volumeComparator))
    val selectedVolumes = _selectedVolumes.asStateFlow()

    /**
     * Null until the first requestCheckoutReview call. Because it is a StateFlow, setting an equal
     * request emits nothing, which is why the request carries a timestamp.
     */
    private val _checkoutReviewRequest = MutableStateFlow<CheckoutReviewRequest?>(null)

    private val _screenState = MutableStateFlow(ScreenState.VolumeSelection)
    val screenState = _screenState.asStateFlow()

    /**
     * No replay or buffer: an emission made while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    init {
        loadMultiPurchaseData()
        // Requests are handled one at a time; a request set while a review call is running is
        // conflated to the latest value. Each handled request first resets the state to Loading,
        // then sets Success or Error from the result.
        _checkoutReviewRequest.filterNotNull()
            .map { filterResult ->
                _checkoutReviewState.value = CheckoutReviewUiState.Loading
                val useType = if (filterResult.isBuying) {
                    UseType.BUY
                } else {
                    UseType.LEND
                }
                // The use type goes over as its enum name, and the volumes are sent as their
                // volumeNo values in ascending volumeOrderNo order.
                getMultiPurchaseCheckoutUseCase.executeSafely(
                    GetMultiPurchaseCheckoutReviewUseCase.Parameters(
                        contentsNo = contentsNo,
                        useType = useType.name,
                        multiPurchaseType = filterResult.multiPurchaseType,
                        volumeList = filterResult.volumeList.map { it.volumeNo }
                    )
                ).also { result ->
                    result.dataOrNull()?.let { data ->
                        _checkoutReviewState.value = CheckoutReviewUiState.Success(
                            contentsNo,
                            data.validation,
                            filterResult.serviceType,
                            multiPurchaseType,
                            filterResult.isBuying,
                            data.downloadAfterPurchaseOption
                        )
                    } ?: result.exceptionOrNull()?.let {
                        _checkoutReviewState.value = CheckoutReviewUiState.Error(it)
                        Timber.e(it)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Skips the update when the selection is already empty; otherwise a fresh empty set replaces
     * it.
     */
    fun clearSelectedVolumes() {
        if (selectedVolumes.value.isNotEmpty()) {
            _selectedVolumes.update {
                sortedSetOf(volumeComparator)
            }
        }
    }

    fun disableMobileDataAlert() {
        updateMobileDataAlertUseCase.invoke(false)
    }

    fun setScreenState(screen: ScreenState) {
        _screenState.value = screen
    }

    /**
     * Does nothing before the first request. Otherwise only the timestamp changes, which makes the
     * value unequal and re-runs the review for the same selection.
     */
    fun refreshCheckoutReviewTimestamp() {
        _checkoutReviewRequest.value =
            _checkoutReviewRequest.value?.copy(timestamp = System.currentTimeMillis())
    }

    fun reloadMultiPurchaseData() {
        loadMultiPurchaseData()
    }

    /**
     * Replaces the whole selection with the volumes matching the current filters; a failed call
     * leaves the selection unchanged.
     */
    fun selectAllVolumes() {
        viewModelScope.launch {
            getVolumeListUseCase.executeSafely(
                GetMultiPurchaseVolumeListUseCase.Parameters.SelectAll(
                    contentsNo = contentsNo,
                    filterType = multiPurchaseType,
                    includeExpiredVolume = includeExpiredVolumeFlow.value,
                    fromRecentReadVolume = fromRecentReadFlow.value,
                    maxReadVolumeOrderNo = uiState.value.maxReadVolumeOrderNo
                )
            ).dataOrNull()?.let { volumes ->
                _selectedVolumes.update {
                    volumes.toSortedSet(volumeComparator)
                }
            }
        }
    }

    /**
     * Copies into a new set before mutating, so the StateFlow gets a different instance; mutating
     * the current set in place would emit nothing to collectors. Removal matches by volumeOrderNo
     * through the comparator.
     */
    fun updateSelectedVolumes(vararg volumes: MultiPurchaseVolume, isSelected: Boolean) {
        _selectedVolumes.update {
            it.toSortedSet(volumeComparator).apply {
                if (isSelected) {
                    addAll(volumes)
                } else {
                    removeAll(volumes)
                }
            }
        }
    }

    /**
     * Fetches up to count volumes that continue from the current selection and adds them to it,
     * never removing any.
     */
    fun selectVolumesByCount(count: Int) {
        viewModelScope.launch {
            val volumeOrder = volumeOrderFlow.value
            getVolumeListUseCase.executeSafely(GetMultiPurchaseVolumeListUseCase.Parameters.SelectByCount(
                contentsNo = contentsNo,
                filterType = multiPurchaseType,
                includeExpiredVolume = includeExpiredVolumeFlow.value,
                fromRecentReadVolume = fromRecentReadFlow.value,
                maxReadVolumeOrderNo = uiState.value.maxReadVolumeOrderNo,
                order = volumeOrder,
                baseVolumeOrderNo = when (volumeOrder) {
                    // Example: with selected volumeOrderNos {3, 5, 7}, FIRST uses 7 as the base
                    // and LAST uses 3; with nothing selected the base is null.
                    VolumeOrder.FIRST -> selectedVolumes.value.lastOrNull()?.volumeOrderNo
                    VolumeOrder.LAST -> selectedVolumes.value.firstOrNull()?.volumeOrderNo
                },
                limit = count
            )).dataOrNull()?.let { volumes ->
                updateSelectedVolumes(*volumes.toTypedArray(), isSelected = true)
            }
        }
    }

    /**
     * Ignored unless uiState is Success, since the service type comes from the loaded contents.
     * The selection is snapshotted as a list at call time.
     */
    fun requestCheckoutReview(isBuying: Boolean) {
        (uiState.value as? MultiPurchaseUiState.Success)?.let { successState ->
            _checkoutReviewRequest.value = CheckoutReviewRequest(
                timestamp = System.currentTimeMillis(),
                serviceType = successState.contentsHome.contents.serviceType,
                isBuying = isBuying,
                multiPurchaseType = multiPurchaseType,
                volumeList = selectedVolumes.value.toList()
            )
        }
    }

    fun setDownloadAfterPurchaseOption(isChecked: Boolean) {
        setDownloadAfterPurchaseOptionUseCase.invoke(isChecked)
    }

    fun toggleIncludeExpiredVolume() {
        savedStateHandle["includeExpiredVolume"] = !includeExpiredVolumeFlow.value
    }

    /**
     * Does nothing unless uiState is Success.
     */
    fun toggleFromRecentReadVolumeOption() {
        viewModelScope.launch {
            val successState = (_uiState.value as? MultiPurchaseUiState.Success) ?: return@launch
            // For -1, the value is fetched first; on success uiState is updated before the option
            // flips. That order lets pagingParamsFlow read the new maxReadVolumeOrderNo when it
            // recomputes. On failure the option stays as it was and an event is emitted instead.
            if (successState.maxReadVolumeOrderNo == -1) {
                getMaxReadVolumeOrderNoUseCase.executeSafely(contentsNo).takeIf { it.isSuccess }
                    ?.let { result ->
                        _uiState.update {
                            successState.copy(maxReadVolumeOrderNo = result.dataOrNull()) as MultiPurchaseUiState
                        }
                        savedStateHandle["fromRecentRead"] = !fromRecentReadFlow.value
                    } ?: _events.emit(Unit)
            } else {
                savedStateHandle["fromRecentRead"] = !fromRecentReadFlow.value
            }
        }
    }

    fun toggleVolumeOrder() {
        savedStateHandle["volumeOrderBy"] = when (volumeOrderFlow.value) {
            VolumeOrder.FIRST -> VolumeOrder.LAST
            VolumeOrder.LAST -> VolumeOrder.FIRST
        }
    }

    /**
     * Also used by reloadMultiPurchaseData. The Success state reuses the same pagingData instance,
     * so a reload does not create a new paging pipeline.
     */
    private fun loadMultiPurchaseData() {
        viewModelScope.launch {
            _uiState.value = MultiPurchaseUiState.Loading

            val result = getMetaUseCase.executeSafely(GetMultiPurchaseMetaUseCase.Parameters(
                contentsNo = contentsNo,
                multiPurchaseType = multiPurchaseType
            ))

            // An error from the metadata call stops the load here, so the volume list load is not
            // triggered.
            result.exceptionOrNull()?.let {
                _uiState.value = MultiPurchaseUiState.Error(it)
                Timber.e(it)
                return@launch
            }

            // Its result is not checked; Success is published whether or not this call fails.
            loadVolumeListUseCase.executeSafely(
                LoadMultiPurchaseVolumeListUseCase.Parameters(
                    contentsNo = contentsNo,
                    listType = multiPurchaseType
                )
            )

            result.dataOrNull()?.let {
                _uiState.value = MultiPurchaseUiState.Success(
                    volumeListPagingData = pagingData,
                    discountInfo = it.discountList,
                    contentsHome = it.contentsHome,
                    promotion = it.promotion,
                    maxReadVolumeOrderNo = it.maxReadVolumeOrderNo
                )
            }
        }
    }

    /**
     * Although private, timestamp takes part in the generated equals, so two requests with
     * identical selections differ when their timestamps differ.
     */
    data class CheckoutReviewRequest(
        private val timestamp: Long,
        val serviceType: ServiceType,
        val isBuying: Boolean,
        val multiPurchaseType: MultiPurchaseType,
        val volumeList: List<MultiPurchaseVolume>
    )

    companion object
}
