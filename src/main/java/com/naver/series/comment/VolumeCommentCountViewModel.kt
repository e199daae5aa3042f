/*
 * Loads the comment count for one volume of a contents item and exposes it with loading and error
 * state as LiveData. Each value set on countTrigger is a volume number; the map builds a new
 * CountState and starts a coroutine request, and the switchMaps follow only the latest one.
 * Resuming the observed lifecycle resends the same number to refresh.
 */
package com.naver.series.comment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import retrofit2.HttpException
import kotlinx.coroutines.launch
import network.ApiProvider
import network.CountSource
import network.CountState
import param.CommentCategory
import com.naver.series.common.constants.CommentObjectId

class VolumeCommentCountViewModel(
    private val serviceType: ServiceType,
    val contentsNo: Int
): ViewModel(), LifecycleObserver
{
    val countTrigger = MutableLiveData<Int>()
    private val countSource = countTrigger.map { requestSource() }
    private val countState = countSource.switchMap { it.countState() }
    private val errorState = countSource.switchMap { it.errorState() }
    private val loadingState = countSource.switchMap { it.loadingState() }

    // Non-success HTTP responses throw HttpException; a successful response whose body, result or
    // count is null yields 0.
    private suspend fun requestCount(contentsNo: Int, volumeNo: Int): Int {
        val service = ApiProvider.getService()
        val comicType = CommentCategory.from(serviceType)
        val genre = CommentObjectId.create(serviceType, contentsNo)
        val response = service.getComicCommentCount(comicType, genre, volumeNo.toString())
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body()?.result?.count ?: 0
    }

    private fun requestSource(): CountState {
        val countSource = CountSource()
        // launch returns at once, so build() hands back the state before the count arrives, and
        // viewModelScope cancels the request if the ViewModel is cleared.
        viewModelScope.launch {
            countSource.loadingData().value = NetworkState.loading()
            try {
                val countLiveData = countSource.countData()
                // The trigger's current value is the volume number, and volume 0 is requested if
                // none is set.
                countLiveData.value = requestCount(contentsNo, countTrigger.value ?: 0)
                countSource.loadingData().value = NetworkState.loaded()
            } catch (e: Exception) {
                // HTTP failures go to the error data, while any other exception becomes an error
                // loading state.
                if (e is HttpException) {
                    countSource.errorData().value = e.error
                } else {
                    countSource.loadingData().value = NetworkState.fromError(e)
                }
            }
        }
        return countSource.build()
    }

    // Re-emits the current volume number so the count is requested again
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetch() {
        // setValue notifies observers even when the value is unchanged, so this reruns the request
        // for the same volume.
        countTrigger.value = countTrigger.value
    }
}
