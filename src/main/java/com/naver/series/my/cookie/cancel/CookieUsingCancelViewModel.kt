/*
 * Backs a screen that cancels a cookie use identified by useSequence. Construction immediately
 * starts a validation request whose body is exposed through validation. cancelCookie then sends
 * the cancel request and, on success, marks the matching purchase history as refunded in the
 * in-memory database. Results and failures reach the UI through the result, apiError and
 * networkState LiveData.
 */
package com.naver.series.my.cookie.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.naver.series.SeriesApplication
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.resources.ResourceProvider
import com.naver.series.my.cookie.model.CookieCancelValidation
import com.naver.series.repository.database.SeriesMemoryDatabase
import com.naver.series.repository.remote.ErrorUtils
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.ApiError
import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CookieUsingCancelViewModel(private val useSequence: Long) : ViewModel() {
    private var validationDisposable: Disposable? = null
    val result = MutableLiveData<Boolean>()
    /**
     * Validation starts during construction, before apiError is initialized. This ordering works
     * only because subscribeOn and observeOn deliver the callbacks later on the main thread, after
     * all properties have been set.
     */
    val validation = fetchValidationData()
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError>()

    fun cancelCookie() {
        // The request runs on the IO dispatcher with a blocking execute, so LiveData updates here
        // use postValue rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                SeriesApiRepository.service.cancelCookie(useSequence).execute()
            } catch (e: Exception) {
                Timber.e(e)
                // A thrown request is logged and reported through networkState.
                networkState.postValue(NetworkState.fromError(e))
                null
            }
            response?.let {
                if (it.isSuccessful) {
                    // result is posted before the local purchase history is updated, and the
                    // refund record is stamped with the server time rather than the device clock.
                    result.postValue(true)
                    SeriesMemoryDatabase.getInstance().purchaseHistoryDao.updateToCanceled(useSequence) { purchaseHistory ->
                        purchaseHistory.changeToRefunded(
                            ServerTimeManager.getInstance().serverTime,
                            ResourceProvider(SeriesApplication.context)
                        )
                    }
                } else {
                    apiError.postValue(ErrorUtils.parse(it))
                }
            }
        }
    }

    private fun fetchValidationData(): LiveData<CookieCancelValidation> {
        val data = MutableLiveData<CookieCancelValidation>()
        validationDisposable =
            SeriesApiRepository.service.cancelCookieValidate(useSequence).subscribeOn(Schedulers.io())
                .map { response ->
                    if (!response.isSuccessful) {
                        throw SeriesApiException(response)
                    }
                    response.body()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = it
                }, {
                    if (it is SeriesApiException) {
                        apiError.value = it.apiError
                    } else {
                        Timber.e(it)
                    }
                })
        return data
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops validation callbacks once the ViewModel is cleared. cancelCookie's
        // coroutine is tied to viewModelScope instead.
        validationDisposable?.dispose()
    }

    class CookieCancelViewModelFactory(val useSequence: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory only works when it is asked for
            // CookieUsingCancelViewModel.
            @Suppress("UNCHECKED_CAST")
            return CookieUsingCancelViewModel(useSequence) as T
        }
    }

}
