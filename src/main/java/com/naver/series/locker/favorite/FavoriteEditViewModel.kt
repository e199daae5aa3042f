/*
 * Loads the favorites for editing and keeps track of check marks and deletions. A Boolean trigger
 * feeds a mediator, and each of its values starts a new repository request whose result is split
 * into a paged list and a network state. Check marks are stored on the FavoriteItem objects
 * themselves and changed in place. deleteFavoriteList sends the checked contents numbers and
 * publishes the response body, or null on error, before it runs the callback.
 */
package com.naver.series.locker.favorite

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.putArray
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

class FavoriteEditViewModel(
    serviceType: String?,
    sortType: String
) : ViewModel() {
    /**
     * The value starts as false and init sets it to true, so an observer attached later sees the
     * latest value.
     */
    val trigger: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { this.value = false }

    private val repository: FavoriteContentsRepository =
        FavoriteContentsRepository()
    var sortServiceType = ListOptions.ServiceTypeOption.defaultSort
    var sortOrderType = ListOptions.LockerFavoriteSort.defaultSort

    var changedPosition = MutableLiveData<Int>()
    var responseLiveData = MutableLiveData<EmptyResponse>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The mediator forwards each trigger value, but only while it has an active observer.
     */
    val options = MediatorLiveData<Any>().apply {
        addSource(trigger) { next ->
            forwardTrigger(this, next)
        }
    }
    /**
     * The mapped value is passed on but never read by fetchContents, so every forwarded value
     * triggers a fresh fetch with the constructor's types.
     */
    private val pagedListResult = options.map {
        fetchContents(serviceType, sortType, it)
    }
    /**
     * switchMap drops the previous result's streams whenever a new fetch replaces it.
     */
    val favoriteListLiveData = pagedListResult.switchMap(::toPagedList)
    val networkState = pagedListResult.switchMap(::toNetworkState)

    private fun fetchContents(
        serviceType: String?,
        sortType: String,
        o: Any?
    ) = repository.favoriteEditContentsList(
        ServiceType.getType(serviceType),
        ListOptions.SortTypeUiState.valueOf(sortType)
    )

    private fun toPagedList(result: PagedListResult<FavoriteItem>) = result.pagedList
    private fun toNetworkState(result: PagedListResult<FavoriteItem>) = result.networkState

    private fun onFavoriteOffResponse(
        callback: () -> Unit,
        response: Response<EmptyResponse>?
    ) {
        responseLiveData.value = response?.body()
        callback()
    }

    init {
        this.trigger.value = true
    }

    private fun forwardTrigger(liveData: MediatorLiveData<Any>, value: Boolean) {
        liveData.value = value
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The item is toggled in place. A null placeholder item is skipped, and an out-of-range
     * position throws from PagedList.get.
     */
    fun changeCheck(position: Int) {
        favoriteListLiveData.value?.get(position)?.apply {
            checked = !checked
            changedPosition.value = position
        }
    }

    fun changePosition() = changedPosition

    /**
     * No position is published here, so the rows do not refresh through changedPosition.
     */
    fun checkAll(checked: Boolean) {
        favoriteListLiveData.value?.forEach {
            it.checked = checked
        }
    }

    fun deleteFavoriteList(callback: () -> Unit) {
        // The result is null when no list is loaded and empty when nothing is checked, and items
        // without data contribute null entries.
        val seriesNoList =
            favoriteListLiveData.value?.filter { it.checked }?.map { it.data?.contentsNo }
        JSONObject().apply {
            putArray("contentsNos", seriesNoList)
        }.let {
            it.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        }.let {
            SeriesApiRepository.service.setFavoriteOff(
                it
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    onFavoriteOffResponse(callback, response)
                }, {
                    // On error, null is passed on, so observers of responseLiveData still fire and
                    // the callback still runs.
                    onFavoriteOffResponse(callback, null)
                })
        }.also {
            compositeDisposable.add(it)
        }
    }

    class Factory(val serviceType: String?, val sortType: String) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so a FavoriteEditViewModel is returned whatever class is
         * requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FavoriteEditViewModel(serviceType, sortType) as T
        }
    }
}
