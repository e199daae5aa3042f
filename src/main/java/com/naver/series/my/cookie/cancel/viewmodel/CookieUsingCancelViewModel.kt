/*
 * Loads whether one cookie use, fixed by the useSequence given at construction, can be cancelled,
 * and cancels it on request, exposing outcomes through LiveData. The validation request starts as
 * soon as the view model is created, because the validation property's initializer launches it.
 * cancelCookie runs only when called. Both paths report failures to the shared networkState and
 * apiError streams, split between API errors and other exceptions.
 */
package com.naver.series.my.cookie.cancel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.withIO
import com.naver.series.my.cookie.cancel.repository.CookieUsingCancelRepository
import com.naver.series.my.cookie.model.CookieCancelValidation
import com.naver.series.repository.remote.BaseResponse
import com.naver.series.repository.remote.model.NetworkState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

class CookieUsingCancelViewModel @AssistedInject constructor(
    @Assisted private val useSequence: Long,
    val repository: CookieUsingCancelRepository
) : ViewModel() {

    @AssistedFactory
    interface CookieUsingCancelViewModelFactory {
        fun create(useSequence: Long): CookieUsingCancelViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so a ViewModelProvider can build this view model with the
         * given useSequence; the requested modelClass is ignored and the cast is unchecked.
         */
        fun provideFactory(
            assistedFactory: CookieUsingCancelViewModelFactory,
            useSequence: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(useSequence) as T
        }
    }

    private var disposable: Disposable? = null

    val validation: LiveData<CookieCancelValidation> = getValidationData()
    val result = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError>()

    /**
     * Returns the LiveData at once; it stays empty until the repository call finishes, and stays
     * empty for good if the call fails.
     */
    private fun getValidationData(): LiveData<CookieCancelValidation> {
        val result = MutableLiveData<CookieCancelValidation>()

        viewModelScope.launch {
            withIO {
                try {
                    result.postValue(repository.getCancelCookieValidate(useSequence))
                } catch (exception: Exception) {
                    // SeriesApiException carries a parsed server error, so it goes to apiError;
                    // any other exception is treated as a network failure and logged.
                    if (exception is SeriesApiException) {
                        apiError.postValue(exception.apiError)
                    } else {
                        networkState.postValue(NetworkState.fromError(exception))
                        Timber.e(exception)
                    }
                }
            }
        }
        return result
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }

    fun cancelCookie() {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception posts a network error and yields null, so the elvis operator ends
            // the coroutine; a non-successful response is parsed into apiError instead.
            val response: Response<BaseResponse> = try {
                repository.cancelCookie(useSequence)
            } catch (exception: Exception) {
                Timber.e(exception)
                networkState.postValue(NetworkState.fromError(exception))
                null
            } ?: return@launch
            // Success is posted before updateToCanceled runs.
            if (response.isSuccessful) {
                result.postValue(true)
                repository.updateToCanceled(useSequence)
            } else {
                apiError.postValue(ErrorUtils.parse(response))
            }
        }
    }
}
