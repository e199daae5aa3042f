/*
 * Base view model for cookie screens: subclasses fill dataList through requestCookieList, and
 * reload refreshes both the cookie balance and the list. The balance fetch runs in viewModelScope
 * and lands in cookieCount without waiting on the list request.
 */
package com.naver.series.my.cookie

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.cookie.usecase.GetCookieModelUseCase
import com.naver.series.core.architecture.usecase.getData
import com.naver.series.my.cookie.charge.CookieChargeItem

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class CookieViewModel constructor(
    private val getCookieCountUseCase: GetCookieModelUseCase
) : ViewModel() {
    abstract fun requestCookieList()

    val dataList = MediatorLiveData<List<CookieChargeItem>>()
    var hasMore = false

    val cookieCount = MutableLiveData<Int>()

    private fun fetchMyCookieCount() {
        viewModelScope.launch {
            try {
                // cookieCount gets totalPassCount; a null result leaves it unchanged, and any
                // exception is only logged, not rethrown.
                getCookieCountUseCase(null).getData()?.let {
                    cookieCount.value = it.totalPassCount
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The count fetch is launched and not awaited, so requestCookieList starts before cookieCount
     * updates; the in-place clear calls no setter, so observers are not notified by it.
     */
    fun reload() {
        fetchMyCookieCount()
        hasMore = false
        // Only a mutable backing list can be cleared in place
        (dataList.value as? MutableList<CookieChargeItem>)?.clear()
        requestCookieList()
    }
}
