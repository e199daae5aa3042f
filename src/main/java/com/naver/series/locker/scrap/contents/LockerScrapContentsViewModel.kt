/*
 * Keeps the scrap list sorted by one chosen option and reloads it whenever that option is set.
 * Each sort value sent to the option runs a new repository query for the signed-in user, and the
 * emptiness flag follows the latest paged list.
 */
package com.naver.series.locker.scrap.contents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.naver.series.auth.SLoginManager
import com.naver.series.data.model.scrap.ViewerScrapContents
import com.naver.series.home.common.ListOptions

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LockerScrapContentsViewModel @Inject constructor(
    repository: LockerScrapContentsRepository
) : ViewModel() {

    /**
     * Starts at the default scrap sort, so the list query runs as soon as something observes it.
     */
    private val _sortOption = MutableLiveData<ListOptions.SortTypeUiState>(ListOptions.ScrapContentsSort.defaultSort)
    val sortOption: LiveData<ListOptions.SortTypeUiState> = _sortOption

    /**
     * switchMap drops the previous paged list source, so only the list for the newest sort reaches
     * observers.
     */
    val contentsList: LiveData<PagedList<ViewerScrapContents>> = sortOption.switchMap { sort ->
        liveData {
            emitSource(repository.getPagedList(SLoginManager.userIdOrEmpty, sort))
        }
    }

    val isEmpty: LiveData<Boolean> = contentsList.map {
        it.isEmpty()
    }

    fun reload() {
        // Setting the same value again still notifies observers, so switchMap re-queries the
        // repository without any change in sort order.
        _sortOption.value = _sortOption.value
    }

    fun setSortOption(sortType: ListOptions.SortTypeUiState) {
        _sortOption.value = sortType
    }
}
