/*
 * Loads cancel validation for one bundle usage sequence as soon as the model is built, and cancels
 * that usage on request. Both paths run repository calls on IO threads in viewModelScope and
 * report through LiveData: validation or result on success, apiError for server-described
 * failures, networkState for other exceptions. The sequence is fixed per instance through assisted
 * injection, which provideFactory wraps.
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
import com.naver.series.my.cookie.cancel.repository.BundleUsingCancelRepository
import com.naver.series.my.cookie.model.BundleCancelValidation
import com.naver.series.repository.remote.model.NetworkState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class BundleUsingCancelViewModel @AssistedInject constructor(
    @Assisted private val useSequence: Long,
    val repository: BundleUsingCancelRepository
) : ViewModel() {

    @AssistedFactory
    interface BundleUsingCancelViewModelFactory {
        fun create(useSequence: Long): BundleUsingCancelViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: BundleUsingCancelViewModelFactory,
            useSequence: Long,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is not consulted; every call builds a new model for the captured
                 * useSequence and casts it to T.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val model: BundleUsingCancelViewModel = assistedFactory.create(useSequence)
                    return model as T
                }
            }
        }
    }

    private var disposable: Disposable? = null

    // Loading starts as soon as the view model is created
    val validation: LiveData<BundleCancelValidation> = getValidationData()

    val result = MutableLiveData<Boolean>()

    val networkState = MutableLiveData<NetworkState>()

    val apiError = MutableLiveData<ApiError>()

    /**
     * Returns the LiveData at once, empty; the value is posted later from the IO coroutine, so
     * observers see nothing until loading succeeds.
     */
    private fun getValidationData(): LiveData<BundleCancelValidation> {
        val result: MutableLiveData<BundleCancelValidation> = MutableLiveData()

        viewModelScope.launch {
            withIO {
                try {
                    val validation = repository.getBundleCancelValidate(useSequence)
                    result.postValue(validation)
                } catch (e: Exception) {
                    // A SeriesApiException already carries a parsed ApiError; any other exception
                    // becomes a network error state and is logged.
                    if (e is SeriesApiException) {
                        apiError.postValue(e.apiError)
                    } else {
                        networkState.postValue(NetworkState.fromError(e))
                        Timber.e(e)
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

    fun cancelBundle() {

        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception is logged and posted to networkState.
            val response = try {
                // The elvis return below ends the coroutine when the catch yields null, and also
                // when cancelBundle itself returns null.
                repository.cancelBundle(useSequence)
            } catch (e: Exception) {
                Timber.e(e)
                networkState.postValue(NetworkState.fromError(e))
                null
            } ?: return@launch


            // A non-successful response is parsed into an ApiError and result is left unset.
            if (!response.isSuccessful) {
                apiError.postValue(ErrorUtils.parse(response))
                return@launch
            }

            result.postValue(true)

            // Runs only after result is posted; an exception thrown here is not caught in this
            // method.
            repository.updateToCanceled(useSequence)
        }
    }

}
