/*
 * Holds the state of the bundle purchase screen for one contentsNo taken from the
 * SavedStateHandle. Each onStart from an owner that registered this object as a lifecycle observer
 * runs a validation, which fills validation or error. purchaseBundleContents runs the purchase,
 * stores counts from its result and posts it as an Event. Both calls set networkState to running
 * first and to success last, even on failure. The download switch starts from a preference and is
 * written back only by updatePopupHidden.
 */
package com.naver.series.feature.contents.home.bundle.purchase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.contents.home.PurchaseBundleContentsUseCase
import com.naver.series.domain.contents.home.ValidateBundlePurchaseUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.contentshome.BundlePurchaseResult
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import com.naver.series.extension.android.livedata.Event
import com.naver.series.extension.android.livedata.setEventValue
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ContentsHomeBundlePurchaseViewModel @Inject constructor(
    state: SavedStateHandle,
    getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
    private val purchaseBundleContentsUseCase: PurchaseBundleContentsUseCase,
    private val validateBundlePurchaseUseCase: ValidateBundlePurchaseUseCase,
    private val seriesPreferences: DefaultSharedPreference
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Falls back to -1 when no "contentsNo" entry is in the saved state, and that value is still
     * sent to both use cases.
     */
    val contentsNo: Int = state["contentsNo"] ?: -1

    private val _validation = MutableLiveData<BundlePurchaseValidation>()
    val validation: LiveData<BundlePurchaseValidation> = _validation

    private val _purchaseResult = MutableLiveData<Event<BundlePurchaseResult>>()
    val purchaseResult: LiveData<Event<BundlePurchaseResult>> = _purchaseResult

    /**
     * Starts from the stored preference; UI changes stay here until updatePopupHidden saves them.
     */
    val downloadEnabled = MutableStateFlow<Boolean>(value = seriesPreferences.autoDownloadAfterPurchase)

    private val _error = MutableLiveData<Event<Exception>>()
    val error: LiveData<Event<Exception>> = _error

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> = _networkState

    var remainingCount: Int? = null
        private set

    var purchaseCount: Int? = null
        private set

    /**
     * Called once, while the ViewModel is constructed, with Unit as its only argument.
     */
    val safetyMeasureUrl = getSafetyMeasureUrlUseCase(Unit)

    private fun validateBundlePurchase() {
        viewModelScope.launch {
            _networkState.value = NetworkState.running
            val result = validateBundlePurchaseUseCase.executeSafely(contentsNo)
            if (result.isSuccess) {
                result.dataOrNull()?.let { _validation.value = it }
            } else {
                result.exceptionOrNull()?.let { _error.value = Event(it) }
            }
            // Set to success on both branches, so an error is only visible through error, not
            // through networkState.
            _networkState.value = NetworkState.success
        }
    }

    fun purchaseBundleContents() {
        viewModelScope.launch {
            _networkState.value = NetworkState.running
            val result = purchaseBundleContentsUseCase.executeSafely(contentsNo)
            if (result.isSuccess) {
                result.dataOrNull()?.also {
                    // Set before _purchaseResult is posted, so observers reacting to the event
                    // already see the new counts.
                    purchaseCount = it.originalContentsNo
                    remainingCount = it.contentsNo
                    _purchaseResult.value = Event(it)

                    // When the switch is on, this branch only writes a warning log.
                    if (downloadEnabled.value) {
                        Timber.w("Download is started after bundle purchase.\n$it")
                    }
                }
            } else {
                result.exceptionOrNull()?.let { _error.value = Event(it) }
            }
            _networkState.value = NetworkState.success
        }
    }

    /**
     * Runs on every start of the owner, so returning to the screen validates again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        validateBundlePurchase()
    }

    /**
     * Saves the current switch value as the preference that later instances start from.
     */
    fun updatePopupHidden() {
        seriesPreferences.autoDownloadAfterPurchase = downloadEnabled.value
    }
}
