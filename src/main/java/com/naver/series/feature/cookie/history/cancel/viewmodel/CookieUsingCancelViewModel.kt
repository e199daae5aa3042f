/*
 * Runs the screen for cancelling one cookie use, keyed by useSequence. Constructing the model
 * fetches cancel-validation data, and cancelCookie sends the cancel request. Outcomes reach the UI
 * through LiveData: validationData holds the fetched response, cancelSuccess is only ever set to
 * true, apiError carries server-reported errors and networkState carries other failures.
 * provideFactory passes useSequence into the Dagger assisted factory so the framework can build
 * the model.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.network.cookie.CookieCancelValidationResponse
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.data.cookie.CookieUsingCancelRepositoryImpl
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.extension.kotlin.withIO
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CookieUsingCancelViewModel @AssistedInject constructor(
    @Assisted private val useSequence: Long,
    val repository: CookieUsingCancelRepositoryImpl
) : ViewModel() {
    private var disposable: Disposable? = null

    @AssistedFactory
    interface CookieUsingCancelViewModelFactory {
        fun create(useSequence: Long): CookieUsingCancelViewModel
    }

    companion object {
        /**
         * Binds useSequence into a ViewModelProvider.Factory. Because modelClass is never checked,
         * this factory should be used only for CookieUsingCancelViewModel; any other requested
         * type breaks at the unchecked cast.
         */
        fun provideFactory(
            assistedFactory: CookieUsingCancelViewModelFactory,
            useSequence: Long,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(useSequence) as T
            }
        }
    }

    /**
     * Initialising this property launches the validation fetch, so observers get the response once
     * it arrives. The value stays unset if the fetch fails.
     */
    val validationData: LiveData<CookieCancelValidationResponse?> = loadValidationData()
    val cancelSuccess = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError?>()

    private fun loadValidationData(): LiveData<CookieCancelValidationResponse?> = MutableLiveData<CookieCancelValidationResponse?>().apply {
        viewModelScope.launch {
            withIO {
                try {
                    // postValue is used because the result may arrive off the main thread inside
                    // withIO.
                    postValue(repository.validateCookieCancel(useSequence))
                } catch (e: Exception) {
                    // Errors are split here. A SeriesApiException posts only its apiError, while
                    // every other exception is posted to networkState and logged.
                    when (e) {
                        is SeriesApiException -> apiError.postValue(e.apiError)
                        else -> {
                            networkState.postValue(NetworkState.failed(e))
                            Timber.e(e)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun cancelCookie() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the request throws, the error is logged and posted to networkState.
            val response = try {
                repository.requestCancelUse(useSequence)
            } catch (e: Exception) {
                Timber.e(e)
                networkState.postValue(NetworkState.failed(e))
                null
            } ?: return@launch

            // A response exists at this point. When it is not successful, its body is parsed by
            // ErrorUtils into an ApiError, and cancelSuccess is left untouched.
            if (response.isSuccessful) {
                cancelSuccess.postValue(true)
            } else {
                apiError.postValue(ErrorUtils.parseApiError(response))
            }
        }
    }
}
