/*
 * Holds the state shared by filterable, paged home content screens. Subclasses supply the paged
 * list, genre sub-menu, network state and data trigger. Sort, completion-filter and sub-genre
 * selections live here as mutable LiveData for the UI to write and observe.
 */
package com.naver.series.home.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.model.NetworkState
import kotlin.Pair

abstract class FilterContentsViewModel : ViewModel() {
    abstract val homePagedList: LiveData<PagedList<ContentsHomeItem>>
    abstract val subMenuData: LiveData<Pair<Int, ContentsHomeItem.GenreList>>
    abstract val isVisibleCompletionFilter: Boolean
    abstract val serviceType: ServiceType
    abstract val networkState: LiveData<NetworkState>
    open val isWebtoonCategory: Boolean = false
    val sortType = MutableLiveData<ListOptions.SortTypeUiState>()
    /**
     * completionFilter starts as false, while sortType and subGenreNo start with no value.
     */
    val completionFilter = MutableLiveData(false)
    val subGenreNo = MutableLiveData<Int>()

    var webNovelBestLeagueCollapse = true

    /**
     * Calls force on the trigger the subclass provides; overrides can add more refresh work.
     */
    open fun refresh() {
        getPreparedDataTrigger().force()
    }

    protected abstract fun getPreparedDataTrigger(): PreparedDataTrigger
    abstract val showCompletionFilterNewRedDot: Boolean
}
