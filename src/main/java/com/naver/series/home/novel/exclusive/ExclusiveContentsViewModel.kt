/*
 * Exposes paged exclusive contents for one genre, injected through an assisted factory. Each
 * emission of the inherited `options` builds a new repository result. The list, end-of-list,
 * network and error streams follow the latest result through `switchMap`. The sort starts at the
 * exclusive-contents default.
 */
package com.naver.series.home.novel.exclusive

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.FilterViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.NetworkState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ExclusiveContentsViewModel @AssistedInject constructor(
    @Assisted private val genreNo: Int,
    private val repository: ExclusiveContentsRepository
) : FilterViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(genreNo: Int): ExclusiveContentsViewModel
    }

    companion object {
        /**
         * Gives Android's ViewModel machinery a factory that passes `genreNo` into the assisted
         * constructor. `create` ignores `modelClass` and always returns this view model type.
         */
        fun provideFactory(
            assistedFactory: Factory,
            genreNo: Int,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(genreNo) as T
            }
        }
    }

    /**
     * `options` only triggers the refetch. `fetchResult` ignores the emitted value and reads
     * `sortType` and `termination` directly.
     */
    val result: LiveData<PagedListResult<Contents>> = options.map { fetchResult(it) }

    val pagedList: LiveData<PagedList<Contents>> = result.switchMap { it.pagedList }
    val endOfList: LiveData<Boolean> = result.switchMap { it.endOfList }
    val networkState: LiveData<NetworkState> = result.switchMap { it.networkState }
    val apiError: LiveData<ApiError> = result.switchMap { it.apiError }

    init {
        sortType.value = ListOptions.ExclusiveContents.defaultSort
    }

    /**
     * A missing sort falls back to the default, and a missing termination falls back to false.
     */
    private fun fetchResult(o: Any?) = repository.getExclusiveContents(
        genreNo = genreNo,
        sortType = sortType.value ?: ListOptions.ExclusiveContents.defaultSort,
        termination = termination.value ?: false,
    )
}
