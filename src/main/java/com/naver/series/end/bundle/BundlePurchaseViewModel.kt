/*
 * Runs the bundle-purchase flow for one contents number: it validates the purchase when the
 * lifecycle starts, buys the bundle on request, and publishes the results through LiveData. Both
 * coroutines follow the same path: set the bundle state to loading, call a use case with
 * contentsNo, post the payload or the exception to its own stream, then set the state to loaded.
 * The download toggle is read from preferences once and is written back only by
 * saveDownloadEnabled. The companion factory passes contentsNo to an injected creator so that
 * ViewModelProvider can build the model.
 */
package com.naver.series.end.bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.naver.series.repository.remote.model.NetworkState

import event.ResultEvent
import event.updateValue

import kotlinx.coroutines.launch

import com.naver.series.logging.Logger

import com.naver.series.common.preferences.SeriesPreferences

import com.naver.series.core.architecture.usecase.exceptionOrNull
import results.getOrNull
import com.naver.series.core.architecture.usecase.isSuccess

class BundlePurchaseViewModel(
    val contentsNo: Int,
    val purchaseBundleContentsUseCase: PurchaseBundleContentsUseCase,
    val validateBundlePurchaseUseCase: ValidateBundlePurchaseUseCase,
    private val seriesPreferences: SeriesPreferences,
) : ViewModel(), LifecycleObserver {

    // 번들 구매 정보
    // [BundlePurchaseValidationResponse]
    private val _purchaseResult: MutableLiveData<Any> = MutableLiveData()
    val purchaseResult: LiveData<Any> = _purchaseResult

    // [BundlePurchaseInfo]
    private val _downloadState: MutableLiveData<Any> = MutableLiveData()
    val downloadState: LiveData<Any> = _downloadState

    // 번들 구매 후 다운로드 실행 여부
    var downloadEnabled: Boolean = seriesPreferences.isBundleDownloadEnabled()

    // [Exception]
    private val _error: MutableLiveData<Any> = MutableLiveData()
    val error: LiveData<Any> = _error

    // [NetworkState]
    private val _bundleState: MutableLiveData<Any> = MutableLiveData()
    val bundleState: LiveData<Any> = _bundleState

    /**
     * Both volume numbers stay null until a purchase succeeds with a non-null payload, because
     * only purchaseBundleContents assigns them.
     */
    var lastVolumeNo: Int? = null
        private set
    var firstVolumeNo: Int? = null
        private set

    fun purchaseBundleContents() {
        viewModelScope.launch {
            _bundleState.updateValue(NetworkState.loading())

            val result = purchaseBundleContentsUseCase(contentsNo)
            if (result.isSuccess()) {
                val bpi = result.getOrNull()
                // empty data
                if (bpi != null) {
                    firstVolumeNo = bpi.firstVolumeNo
                    lastVolumeNo = bpi.lastVolumeNo
                    _downloadState.q(ResultEvent(bpi))
                    // The flag only controls this log line; the download state above is posted
                    // whether or not downloads are enabled.
                    if (downloadEnabled) {
                        Logger.log("Download is started after bundle purchase.\n$bpi")
                    }
                }
            } else {
                // A failed result without an exception posts nothing to error, but the state below
                // still moves to loaded.
                result.exceptionOrNull()?.let {
                    _error.q(ResultEvent(it))
                }
            }

            // Runs after both the success and the failure branch, so observers see loaded even
            // when no payload or error was posted.
            _bundleState.updateValue(NetworkState.loaded())
        }
    }

    /**
     * The constructor reads the preference only once, so a toggle change is lost for later models
     * unless this is called.
     */
    fun saveDownloadEnabled() {
        SeriesPreferences.setBundleDownloadEnabled(downloadEnabled)
    }

    /**
     * Once this object is registered as a lifecycle observer, every ON_START validates again, for
     * example when the screen returns from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun validateBundlePurchase() {
        viewModelScope.launch {
            _bundleState.updateValue(NetworkState.loading())

            val result = validateBundlePurchaseUseCase(contentsNo)
            if (result.isSuccess()) {
                val purchaseResult = result.getOrNull()
                // empty data
                if (purchaseResult != null) {
                    _purchaseResult.q(purchaseResult)
                }
            } else {
                result.exceptionOrNull()?.let {
                    _error.q(ResultEvent(it))
                }
            }

            _bundleState.updateValue(NetworkState.loaded())
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: BundlePurchaseViewModelFactory,
            contentsNo: Int,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is never checked, so the unchecked cast returns the creator's
                 * instance whatever class was requested.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(contentsNo) as T
                }
            }
        }
    }

    interface BundlePurchaseViewModelFactory {
        fun create(contentsNo: Int): BundlePurchaseViewModel
    }

}
