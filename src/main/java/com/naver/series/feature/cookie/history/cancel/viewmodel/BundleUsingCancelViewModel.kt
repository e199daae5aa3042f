/*
 * Runs the screen for cancelling one bundle use, identified by useSequence. On creation it fetches
 * cancel-validation data from the repository, and cancelBundle later sends the cancel request.
 * Results reach the UI through LiveData: validationData holds the fetched response, cancelSuccess
 * signals a finished cancel, apiError carries server-reported errors and networkState carries
 * other failures. Instances come from provideFactory, which passes useSequence to the Dagger
 * assisted factory.
 */
package com.naver.series.feature.cookie.history.cancel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.network.cookie.BundleCancelValidationResponse
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.data.cookie.BundleUsingCancelRepositoryImpl
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.extension.kotlin.withIO
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BundleUsingCancelViewModel @AssistedInject constructor(
    @Assisted private val useSequence: Long,
    val repository: BundleUsingCancelRepositoryImpl
) : ViewModel() {
    private var disposable: Disposable? = null

    @AssistedFactory
    interface BundleUsingCancelViewModelFactory {
        fun create(useSequence: Long): BundleUsingCancelViewModel
    }

    companion object {
        /**
         * Binds a fixed useSequence into a ViewModelProvider.Factory. modelClass is ignored, so a
         * request for any other ViewModel type fails with a cast error where the result is used.
         */
        fun provideFactory(
            assistedFactory: BundleUsingCancelViewModelFactory,
            useSequence: Long,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(useSequence) as T
            }
        }
    }

    /**
     * The validation request starts as soon as the model is constructed. The value stays unset if
     * that request throws.
     */
    val validationData: LiveData<BundleCancelValidationResponse?> = loadValidationData()
    val cancelSuccess = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError?>()

    private fun loadValidationData(): LiveData<BundleCancelValidationResponse?> = MutableLiveData<BundleCancelValidationResponse?>().apply {
        viewModelScope.launch {
            withIO {
                try {
                    // postValue hands the response over to the main thread, so it can be called
                    // from the thread withIO runs on.
                    postValue(repository.fetchCancelValidation(useSequence))
                } catch (e: Exception) {
                    // A SeriesApiException posts only its apiError and leaves networkState
                    // unchanged. Any other exception, for example a dropped connection, is posted
                    // to networkState and logged.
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

    fun cancelBundle() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the request throws, the error is logged and posted to networkState.
            val response = try {
                repository.requestCancelValidationRaw(useSequence)
            } catch (e: Exception) {
                Timber.e(e)
                networkState.postValue(NetworkState.failed(e))
                null
            } ?: return@launch

            // This is reached only when a response came back. A non-successful response is parsed
            // into an ApiError instead of being treated as a network failure.
            if (response.isSuccessful) {
                cancelSuccess.postValue(true)
            } else {
                apiError.postValue(ErrorUtils.parseApiError(response))
            }
        }
    }
}
