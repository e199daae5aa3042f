/*
 * Keeps the tab's inputs (user, content number, edit mode) and its sort option as LiveData, and
 * rebuilds the paged scrap list each time the trigger fires. The sort option starts at a default
 * but params do not, so no list loads until setParams is called. title and isEmpty are read from
 * whichever paged list is current, and reload re-assigns the params to request a fresh list.
 */
package com.naver.series.locker.scrap.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.series.auth.SLoginManager
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.home.common.ListOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class LockerScrapTabViewModel @Inject constructor(
    private val repository: LockerScrapRepository
) : ViewModel() {

    data class Params(
        val userId: String,
        val contentsNo: Int,
        val editMode: Boolean
    )

    private val mutableParams = MutableLiveData<Params>()
    val params: LiveData<Params> = mutableParams

    private val mutableSortOption = MutableLiveData(ListOptions.ScrapSort.getDefaultSort())
    val sortOption: LiveData<ListOptions.SortTypeUiState> = mutableSortOption

    // Fires once both params and sort option have values, and on every later change of either.
    private val trigger = PreparedDataTrigger.sources(params, sortOption)

    /**
     * The current values are read directly rather than taken from the trigger's emission.
     * switchMap drops the previous paged list source each time. Missing params fall back to an
     * empty user id and content number 0.
     */
    val scrapList: LiveData<PagedList<ViewerScrap>> = trigger.switchMap {
        val params = mutableParams.value
        val sort = mutableSortOption.value
        liveData {
            emitSource(
                repository.getPagedList(
                    params?.userId ?: "",
                    params?.contentsNo ?: 0,
                    sort ?: ListOptions.ScrapSort.getDefaultSort()
                )
            )
        }
    }

    val title: LiveData<String?> = scrapList.map {
        // Null when the list is empty or when its first entry is still a placeholder.
        it.firstOrNull()?.title
    }

    val isEmpty: LiveData<Boolean> = scrapList.map {
        it.isEmpty()
    }

    fun reload() {
        // setValue notifies observers even when the value is equal, so params observers see a
        // change and the list can be rebuilt from the same inputs.
        mutableParams.value = mutableParams.value
    }

    fun setParams(contentsNo: Int, editMode: Boolean) {
        // The user id is read at call time. editMode is stored but is not passed to the query.
        mutableParams.value = Params(SLoginManager.getUserIdOrEmptyString(), contentsNo, editMode)
    }

    fun setSortOption(sortOption: ListOptions.SortTypeUiState?) {
        // A null sort resets to the default, so the sort option never holds null after this call.
        mutableSortOption.value = sortOption ?: ListOptions.ScrapSort.getDefaultSort()
    }
}
