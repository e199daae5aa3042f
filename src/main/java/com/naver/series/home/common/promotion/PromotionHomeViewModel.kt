/*
 * Exposes a paged promotion home list for one service type, driven by the sort option and the
 * sub-genre number. Both feed a trigger, and each value it emits reruns the repository query with
 * the current inputs. The result supplies the paged list, network state and sub-menu, each
 * re-subscribed through switchMap so observers follow only the latest query.
 */
package com.naver.series.home.common.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.repository.remote.model.NetworkState

class PromotionHomeViewModel(val serviceType: ServiceType) : ViewModel() {
    private val repository = PromotionHomeRepository()
    /**
     * Starts at the novel default for NOVEL and at the comic default for every other service type.
     */
    val sortType = MutableLiveData<ListOptions.SortTypeUiState>().apply {
        value = if (serviceType == ServiceType.NOVEL) {
            ListOptions.NovelPromotionHome.defaultSort
        } else {
            ListOptions.ComicPromotionHome.defaultSort
        }
    }

    val subGenreNo: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = 0
    }

    private val trigger = PreparedDataTrigger.sources(sortType, subGenreNo)

    var dailyFreeHomeData = trigger.map {
        // Uses the same fallback as the initial value if sortType is later set to null;
        // subGenreNo.value is passed on even when null.
        val sort = sortType.value ?: if (serviceType == ServiceType.NOVEL) {
            ListOptions.NovelPromotionHome.defaultSort
        } else {
            ListOptions.ComicPromotionHome.defaultSort
        }
        repository.getDailyFreeHomeData(viewModelScope, serviceType, subGenreNo.value, sort)
    }

    val dailyFreePagedList: LiveData<PagedList<PromotionHomeItem>> =
        dailyFreeHomeData.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState> = dailyFreeHomeData.switchMap { it.networkState }

    val subMenuData: LiveData<Pair<Int, PromotionHomeItem.GenreList>> =
        dailyFreeHomeData.switchMap { it.subMenu }

    /**
     * Each value the trigger emits makes dailyFreeHomeData call the repository again.
     */
    fun refresh() {
        trigger.force()
    }

}
