/*
 * Holds one payment's pay sequence and platform group type name, supplied at creation through the
 * assisted factory. It runs refund validation and the refund itself in viewModelScope on
 * Dispatchers.IO. Outcomes leave through LiveData via postValue, because the work runs off the
 * main thread. From either call, a SeriesApiException goes to apiError. Any other failure goes to
 * networkState from validate, but only to the log from refund.
 */
package com.naver.series.my.cookie.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.my.cookie.model.CookieRefundValidation
import com.naver.series.repository.remote.model.NetworkState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CookieRefundViewModel @AssistedInject constructor(
    @Assisted private val paySequence: Long,
    @Assisted private val platformGroupTypeName: String,
    private val cookieRefundRepository: CookieRefundRepository
) : ViewModel() {
    private var disposable: Disposable? = null

    /**
     * Only validate posts here, and only for failures that are not SeriesApiException.
     */
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError>()
    /**
     * Only ever receives true.
     */
    val result = MutableLiveData<Boolean>()
    val validationInfo = MutableLiveData<CookieRefundValidation>()

    override fun onCleared() {
        super.onCleared()
        this.disposable?.dispose()
    }

    /**
     * true is posted whenever the repository call returns without throwing. The returned Response
     * is not inspected, and a non-API exception posts nothing to any LiveData.
     */
    fun refund() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cookieRefundRepository.refund(paySequence, platformGroupTypeName)
                result.postValue(true)
            } catch (e: Exception) {
                if (e is SeriesApiException) {
                    apiError.postValue(e.apiError)
                } else {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * On success only validationInfo changes. The two failure branches split between apiError and
     * networkState, so the UI has to observe both.
     */
    fun validate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cookieRefundValidation =
                    cookieRefundRepository.getCookieRefundValidation(paySequence, platformGroupTypeName)
                validationInfo.postValue(cookieRefundValidation)
            } catch (e: Exception) {
                if (e is SeriesApiException) {
                    apiError.postValue(e.apiError)
                } else {
                    networkState.postValue(NetworkState.fromError(e))
                }
            }
        }
    }

    /**
     * Dagger supplies the repository from the graph. The caller passes the two assisted values
     * through create.
     */
    @AssistedFactory
    interface CookieRefundViewModelFactory {
        fun create(paySequence: Long, platformGroupTypeName: String): CookieRefundViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds a CookieRefundViewModel. If a
         * different ViewModel type is requested, the unchecked cast fails at the caller with a
         * ClassCastException.
         */
        fun provideFactory(
            assistedFactory: CookieRefundViewModelFactory,
            paySequence: Long,
            platformGroupTypeName: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return assistedFactory.create(paySequence, platformGroupTypeName) as T
            }
        }
    }
}
