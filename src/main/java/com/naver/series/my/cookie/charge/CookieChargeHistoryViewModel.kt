/*
 * Pages through cookie charge history, choosing the free-only or full list by freeOnly and
 * appending each page to the inherited historyItems list.
 */
package com.naver.series.my.cookie.charge

import apiresult.resultValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.series.my.cookie.CookieHistoryViewModel
import com.naver.series.my.cookie.usecase.GetCookieChargeListUseCase
import com.naver.series.my.cookie.usecase.GetCookieFreeChargeListUseCase
import com.naver.series.domain.cookie.GetCookieCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CookieChargeHistoryViewModel @Inject constructor(
    getCookieCountUseCase: GetCookieCountUseCase,
    private val chargeListUseCase: GetCookieChargeListUseCase,
    private val freeChargeListUseCase: GetCookieFreeChargeListUseCase
) : CookieHistoryViewModel(getCookieCountUseCase) {
    /**
     * Null counts as false; it is read only when a page load starts, so changing it does not clear
     * items already loaded.
     */
    val freeOnly = MutableLiveData<Boolean>()

    // Loads the next page after the items already shown and appends it.
    override fun loadHistory() {
        viewModelScope.launch {
            val hasFree = freeOnly.value ?: false
            // The current item count is the offset, e.g. 20 shown items request from 20; none
            // loaded gives 0.
            val size = historyItems().value?.size ?: 0
            val list = try {
                (if (hasFree) {
                    freeChargeListUseCase.execute(size)
                } else {
                    chargeListUseCase.execute(size)
                }).resultValue()
            } catch (e: Exception) {
                // Any exception or null result ends the load silently, leaving hasMore and the
                // items unchanged.
                null
            } ?: return@launch
            updateHasMore(list.hasMore)
            val currentItems = historyItems().value ?: listOf()
            val newItems = list.contentsList
            historyItems().value = currentItems + newItems
        }
    }
}
