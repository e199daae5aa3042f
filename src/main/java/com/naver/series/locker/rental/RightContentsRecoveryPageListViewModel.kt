/*
 * Holds the search and filter state for a paged list screen: a query that is either non-empty text
 * or EMPTY_QUERY, a service type filter, and an options mediator. Subscriptions added to
 * compositeDisposable are cleared when the ViewModel is cleared.
 */
package com.naver.series.locker.rental

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.naver.series.domain.model.badge.ServiceType

import io.reactivex.disposables.CompositeDisposable

class RightContentsRecoveryPageListViewModel : ViewModel() {
    val EMPTY_QUERY = null

    val compositeDisposable = CompositeDisposable()

    val options: MediatorLiveData<Any> = MediatorLiveData()

    var query = MutableLiveData<String?>()
    /**
     * The filter starts at ServiceType.ALL, so observers see a value before any user choice.
     */
    var serviceType = MutableLiveData<ServiceType>().apply {
        value = ServiceType.ALL
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun search(newQuery: String?) {
        // Blank input is normalised, so "" becomes EMPTY_QUERY just as null does, and "abc" is
        // stored unchanged.
        query.value = newQuery.takeIf { !it.isNullOrEmpty() } ?: EMPTY_QUERY
    }

    fun clearQeury() {
        query.value = EMPTY_QUERY
    }
}
