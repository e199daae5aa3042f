/*
 * Loads cookie charge list pages on the IO dispatcher and appends each page to the inherited
 * dataList. Whether it asks for the free-only list or the full list is decided by onlyFreeCheck at
 * the moment each request starts.
 */
package com.naver.series.my.cookie.charge

import androidx.lifecycle.MutableLiveData
import com.naver.series.my.cookie.CookieList
import com.naver.series.my.cookie.CookieViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CookieChargeViewModel : CookieViewModel() {

    /**
     * Read once per request, with null treated as false, so changing it affects only later calls
     * to requestCookieList.
     */
    val onlyFreeCheck = MutableLiveData<Boolean>()


    override fun requestCookieList() {
        CoroutineScope(Dispatchers.IO).async {
            var cookieList: CookieList? = null
            val isFreeCheck = onlyFreeCheck.value ?: false
            // The number of items already loaded is sent as the offset; for example, after 20
            // items the next request passes 20, and an empty or null list passes 0.
            val checkedListSize = dataList.value?.size ?: 0
            try {
                if (isFreeCheck) {
                    cookieList = cookieRepository.getCookieFreeChargeList(checkedListSize)
                } else {
                    cookieList = cookieRepository.getCookieChargeList(checkedListSize)
                }
            } catch (e: Exception) {
            }
            // If either repository call throws, cookieList stays null, so hasMore and dataList are
            // left as they were.
            cookieList?.let {
                hasMore = it.hasMore
                // The value is posted because this runs off the main thread; the new list copies
                // the current items and then adds the page, so 20 old items plus 10 new ones give
                // 30.
                dataList.postValue(
                    ArrayList<CookieChargeItem>().apply {
                        dataList.value?.let { list -> addAll(list) }
                        addAll(it.contentsList)
                    }
                )
            }
        }
    }
}
