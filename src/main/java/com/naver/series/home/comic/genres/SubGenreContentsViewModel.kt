/*
 * Holds the filter state for one sub-genre list and exposes the paged contents derived from it.
 * Each time options (from FilterViewModel) emits, repoResult asks the repository for a new
 * PagedListResult using the current sortType and completion values. The four public LiveData then
 * switch to the newest result through switchMap. Factory passes the constructor arguments in,
 * because the default provider cannot supply them.
 */
package com.naver.series.home.comic.genres

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.FilterViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.Contents
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.NetworkState

class SubGenreContentsViewModel constructor(
        val genreNo: Int,
        val newSubGenreNo: Int,
        val serviceType: ServiceType
) : FilterViewModel() {

    val repository = SubGenreContentsRepository()

    /**
     * map runs only while something observes a derived stream. A null sortType falls back to the
     * sub-genre default sort, and a null completion falls back to false.
     */
    private val repoResult: LiveData<PagedListResult<Contents>> = options.map {
        repository.getContents(genreNo, newSubGenreNo,
                sortType.value ?: ListOptions.ComicSubGenreContents.defaultSort,
                completion.value ?: false,
                serviceType)
    }

    val newContentsList: LiveData<PagedList<Contents>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState> = repoResult.switchMap { it.networkState }
    val apiError: LiveData<ApiError> = repoResult.switchMap { it.apiError }
    val endOfList: LiveData<Boolean> = repoResult.switchMap { it.endOfList }

    init {
        // Seeds sortType with the same default that repoResult uses as its fallback.
        sortType.value = ListOptions.ComicSubGenreContents.defaultSort
    }

    class Factory(val genreNo: Int,
                  val subGenreNo: Int,
                  val serviceType: ServiceType) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model from the stored arguments; modelClass is not checked.
            return SubGenreContentsViewModel(genreNo, subGenreNo, serviceType) as T
        }
    }
}
