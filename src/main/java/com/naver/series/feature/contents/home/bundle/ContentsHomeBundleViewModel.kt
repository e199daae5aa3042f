/*
 * Holds the screen state for a bundle's contents home in one MutableStateFlow and exposes it
 * read-only as uiState. refresh loads the contents home and its comment count.
 * checkNonSerialPurchaseHistory decides between an error, a purchase-history dialog, or starting
 * the purchase. bundleVolumeList watches uiState and rebuilds a paged volume list whenever the
 * loaded contents or the expand settings change. The one-shot flags and dialogStatus stay set
 * until the screen calls clearDialog, resetState or hideDialog.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.contents.home.CheckNonSerialInBundlePurchaseHistoryUseCase
import com.naver.series.domain.contents.home.GetBundleVolumePagedListUseCase
import com.naver.series.domain.contents.home.ListenContentsHomeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ContentsHomeBundleViewModel @Inject constructor(
    state: SavedStateHandle,
    private val listenContentsHomeUseCase: ListenContentsHomeUseCase,
    private val checkNonSerialInBundlePurchaseHistoryUseCase: CheckNonSerialInBundlePurchaseHistoryUseCase,
    private val getBundleVolumePagedListUseCase: GetBundleVolumePagedListUseCase,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val serviceClock: ServiceClock
) : ViewModel() {

    /**
     * contentsNo falls back to -1 when the saved state has no "contentsNo" entry. serverTime is
     * taken once here and retaken on each successful refresh.
     */
    private val mutableUiState = MutableStateFlow(
        ContentsHomeBundleUiState(
            contentsNo = state.get<Int>("contentsNo") ?: -1,
            serverTime = serviceClock.getCurrentTimeMillis()
        )
    )
    
    val uiState: StateFlow<ContentsHomeBundleUiState> = mutableUiState.asStateFlow()

    /**
     * Paging starts only once the contents are present, publish at least one volume, and a
     * positive notExpandedMaxCount has been set through setExpandState. flatMapLatest drops the
     * previous paged list when a new display state arrives. cachedIn keeps pages across collectors
     * for the life of viewModelScope.
     */
    val bundleVolumeList =
        uiState
            .filter { it.notExpandedMaxCount > 0 && it.contents != null && it.contents!!.publishVolumeCount > 0 }
            .distinctUntilChanged { old, new -> isSameDisplayState(old, new) }
            .flatMapLatest {
                // The contents number of the loaded contents is preferred over the one from saved
                // state. totalVolumeCount cannot fall to 0 here, because the filter above already
                // requires a positive publishVolumeCount.
                getBundleVolumePagedListUseCase.invoke(
                    parameters = GetBundleVolumePagedListUseCase.Parameters(
                        contentsNo = it.contents?.contentsNo ?: it.contentsNo,
                        notExpandedMaxCount = it.notExpandedMaxCount,
                        totalVolumeCount = it.contents?.publishVolumeCount ?: 0,
                        expand = it.isVolumeListExpand
                    )
                )
            }
            .cachedIn(viewModelScope)

    /**
     * Only the contents number and the two expand settings are compared. Updates to dialogStatus,
     * commentCount, serverTime or the toast flags therefore do not reload the volume pages.
     */
    private fun isSameDisplayState(old: ContentsHomeBundleUiState, state: ContentsHomeBundleUiState): Boolean {
        return old.contents?.contentsNo == state.contents?.contentsNo &&
            old.notExpandedMaxCount == state.notExpandedMaxCount &&
            old.isVolumeListExpand == state.isVolumeListExpand
    }

    /**
     * The branches are checked in order. An API error shows its message in a dialog. Any other
     * error raises the toast flag. A returned purchase right opens the non-serial purchase dialog.
     * Otherwise the flag to start the bundle purchase activity is set.
     */
    fun checkNonSerialPurchaseHistory() {
        viewModelScope.launch {
            val result = checkNonSerialInBundlePurchaseHistoryUseCase.executeSafely(uiState.value.contentsNo)

            val nonSerialPurchaseRight = result.dataOrNull()
            val throwable = result.errorOrNull()

            when {
                // This must come before the generic throwable branch, or API errors would lose
                // their message and only show a toast.
                throwable is SeriesApiException -> {
                    Timber.w(throwable)
                    mutableUiState.update {
                        it.copy(
                            dialogStatus = ContentsHomeBundleUiState.DialogStatus.ShowError(throwable.apiError.message)
                        )
                    }
                }

                throwable != null -> {
                    Timber.w(throwable)
                    mutableUiState.update {
                        it.copy(shouldShowErrorToast = true)
                    }
                }

                nonSerialPurchaseRight != null -> {
                    mutableUiState.update {
                        it.copy(dialogStatus = ContentsHomeBundleUiState.DialogStatus.NonSerialPurchase(nonSerialPurchaseRight))
                    }
                }
                
                else -> {
                    // No earlier purchase found: the purchase can go on
                    mutableUiState.update { it.copy(shouldStartBundlePurchaseActivity = true) }
                }
            }
        }
    }


    /**
     * Only the toast flag is reset here; dialogStatus is cleared by hideDialog.
     */
    fun clearDialog() {
        mutableUiState.update { it.copy(shouldShowErrorToast = false) }
    }

    /**
     * Consumes the one-shot purchase-start flag so the activity is not launched again on the next
     * collection.
     */
    fun resetState() {
        mutableUiState.update { it.copy(shouldStartBundlePurchaseActivity = false) }
    }

    fun hideDialog() {
        mutableUiState.update { it.copy(dialogStatus = ContentsHomeBundleUiState.DialogStatus.Hide) }
    }

    /**
     * Only the first emission of the contents-home flow is used, so later updates from that flow
     * are not applied.
     */
    fun refresh() {
        viewModelScope.launch {
            try {
                val contentsHomeAndNetworkInfo =
                    listenContentsHomeUseCase.invoke(
                        ListenContentsHomeUseCase.Parameters(
                            contentsNo = uiState.value.contentsNo,
                            checkAgeRestriction = true,
                            saveResultToLocal = true,
                            includeQuickViewItem = false,
                            includeFirstNoticeItem = false
                        )
                    ).first()
                val contentsHomeDisplayData = contentsHomeAndNetworkInfo.contentsHome
                val contents = contentsHomeDisplayData.contents
                // A failing comment count falls back to 0 instead of failing the whole refresh.
                val commentCount = try {
                    // For a bundle, comments are counted on its original contents number. Without
                    // a bundle, the screen's own contentsNo is used.
                    val pageId = CommentPageId.createPageId(
                        serviceType = contents.serviceType,
                        contentsNo = contents.bundle?.originalContentsNo ?: uiState.value.contentsNo,
                        volumeNo = null
                    )
                    getCommentCountUseCase.executeSafely(pageId).dataOrNull() ?: 0L
                } catch (e: Exception) {
                    Timber.w(e)
                    0L
                }
                mutableUiState.update { old ->
                    old.copy(
                        contentsHome = contentsHomeDisplayData,
                        commentCount = commentCount,
                        serverTime = serviceClock.getCurrentTimeMillis()
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is ignored
            } catch (e: SeriesApiException) {
                Timber.w(e)
                mutableUiState.update {
                    it.copy(
                        dialogStatus = ContentsHomeBundleUiState.DialogStatus.ShowError(e.message)
                    )
                }
            } catch (e: Exception) {
                Timber.w(e)
                mutableUiState.update { it.copy(shouldShowErrorToast = true) }
            }
        }
    }

    /**
     * A change to either value passes isSameDisplayState as different and restarts
     * bundleVolumeList with new parameters. For example, going from (10, false) to (10, true)
     * reloads the list in expanded form.
     */
    fun setExpandState(bundleNotExpandedMaxCount: Int, isExpand: Boolean) {
        mutableUiState.update { old ->
            old.copy(notExpandedMaxCount = bundleNotExpandedMaxCount, isVolumeListExpand = isExpand)
        }
    }

    fun showBuyGoVolumeDialog(contentsNo: Int) {
        mutableUiState.update { it.copy(dialogStatus = ContentsHomeBundleUiState.DialogStatus.BuyGoVolume(contentsNo)) }
    }
}
