/*
 * Exposes a paged list of volumes for one contents number, requested from the repository once,
 * when the view model is built. Factory carries that number into the constructor, which a
 * no-argument provider cannot supply.
 */
package com.naver.series.audible.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.naver.series.audible.AudibleContentsRepository
import com.naver.series.end.model.VolumeModel
import com.naver.series.repository.remote.PagedListResult

class PlayListViewModel(val contentsNo: Int) : ViewModel() {
    private val repository = AudibleContentsRepository()

    /**
     * The request runs at construction with 30 items per page, and pagedList is taken from the
     * same result.
     */
    val result: PagedListResult<VolumeModel> = repository.getAudibleVolumeList(contentsNo = contentsNo, pageSize = PAGE_SIZE)
    val pagedList: LiveData<PagedList<VolumeModel>> = result.pagedList

    companion object {
        const val PAGE_SIZE = 30
    }

    class Factory(val contentsNo: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Returns a PlayListViewModel whatever modelClass asks for.
            return PlayListViewModel(contentsNo) as T
        }
    }
}
