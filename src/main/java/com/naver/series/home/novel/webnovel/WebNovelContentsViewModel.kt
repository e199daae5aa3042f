/*
 * Drives the web novel home list. It loads the genre list once on a background thread, then
 * rebuilds the paged home data whenever the sort, completion filter, sub genre or genre list
 * changes. Genre results flow from genreListLiveData through switchMap into genreList, and
 * genreList is one of the trigger's sources. Each trigger emission asks the repository for a new
 * PagedListResultWithSubMenu. That result's paged list, network state and sub menu are exposed
 * through switchMap, so observers always follow the newest request.
 */
package com.naver.series.home.novel.webnovel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.FilterContentsViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.PagedListResultWithSubMenu
import com.naver.series.home.model.Genre
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebNovelContentsViewModel: FilterContentsViewModel() {
    override val showCompletionFilterNewRedDot: Boolean
        get() = false

    override val serviceType: ServiceType = ServiceType.NOVEL

    private val repository = WebNovelRepository()

    private val genreListLiveData = MutableLiveData<ObservableResult<List<Genre>>>()

    val genreList: LiveData<List<Genre>>
    val genreNetworkState: LiveData<NetworkState>

    override val homePagedList: LiveData<PagedList<ContentsHomeItem>>
    override val networkState: LiveData<NetworkState>
    override val subMenuData: LiveData<Pair<Int, ContentsHomeItem.GenreList>>

    private val preparedDataTrigger: PreparedDataTrigger
    private val pagedListResult: LiveData<PagedListResultWithSubMenu>

    init {
        // Defaults are set before the trigger is built, so the sort and filter sources already
        // hold values.
        sortType.value = ListOptions.WebNovelHome.defaultSort
        completionFilter.value = false

        initGenreList()

        // Both unwrap the ObservableResult. switchMap follows only the LiveData inside the newest
        // result.
        genreList = genreListLiveData.switchMap { it.data }
        genreNetworkState = genreListLiveData.switchMap { it.networkState }

        preparedDataTrigger = PreparedDataTrigger.sources(sortType, completionFilter, subGenreNo, genreList)

        pagedListResult = preparedDataTrigger.map {
            // Each !! requires its source to hold a value when the trigger emits. A null here
            // throws.
            repository.getWebNovelHomeData(completionFilter.value!!, sortType.value!!, subGenreNo.value!!, genreList.value!!)
        }

        homePagedList = pagedListResult.switchMap { it.pagedList }
        networkState = pagedListResult.switchMap { it.networkState }
        subMenuData = pagedListResult.switchMap { it.subMenu }
    }

    private fun initGenreList() {
        viewModelScope.launch (Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher. The value is delivered to
            // observers on the main thread.
            genreListLiveData.postValue(repository.getGenreListForWebNovel())
        }
    }

    override val isVisibleCompletionFilter: Boolean
        get() = true

    override fun getPreparedDataTrigger(): PreparedDataTrigger {
        return preparedDataTrigger
    }

    override fun refresh() {
        // A null genre list means the first genre request never produced data. That request is
        // retried instead of running the parent refresh.
        if (genreList.value == null) {
            initGenreList()
        } else {
            super.refresh()
        }
    }

}
