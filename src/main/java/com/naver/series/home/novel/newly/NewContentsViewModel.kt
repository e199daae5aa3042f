/*
 * Exposes a paged list of new contents for one service type and genre, plus its network state,
 * end-of-list and empty flags. The constructor seeds the inherited sort and termination LiveData
 * from the caller. Each emission of the inherited mediator builds a fresh repository result, and
 * the four public streams follow whichever result is newest. Dagger's assisted factory gathers the
 * screen arguments, and the nested Factory passes them and the injected repository to
 * ViewModelProvider.
 */
package com.naver.series.home.novel.newly

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.naver.series.data.contents.NewContentsRepositoryImpl
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.home.common.FilterViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NewContentsViewModel(
    private val serviceType: ServiceType,
    private val genreNo: Int,
    initialSortType: ListOptions.SortTypeUiState,
    initialTermination: Boolean,
    repository: NewContentsRepositoryImpl
) : FilterViewModel() {

    /**
     * Seeds the filters before any load, so the reads in results see the caller's sort and
     * termination rather than the fallbacks.
     */
    init {
        sortTypeLiveData.value = initialSortType
        booleanLiveData.value = initialTermination
    }

    /**
     * Reads the current filter values on each emission, falling back to the NewArrival default
     * sort and false when a value is null.
     */
    private val results = mediatorData.map {
        repository.buildPagedListResult(
            serviceType,
            genreNo,
            sortTypeLiveData.value ?: ListOptions.NewArrival.defaultSort,
            booleanLiveData.value ?: false
        )
    }

    /**
     * switchMap drops the previous result's stream, so a rebuilt result replaces the old list
     * rather than adding to it.
     */
    val pagedList = results.switchMap { it.pagedList }
    val networkState = results.switchMap { it.networkState }
    val endOfList = results.switchMap { it.endOfList }
    val empty = results.switchMap { it.isEmpty }

    // Re-emits the current sort type so the list is loaded again
    fun refresh() {
        sortTypeLiveData.value = sortTypeLiveData.value
    }

    class Factory @AssistedInject constructor(
        @Assisted private val serviceType: ServiceType,
        @Assisted private val genreNo: Int,
        @Assisted private val sortType: ListOptions.SortTypeUiState,
        @Assisted private val termination: Boolean,
        private val repository: NewContentsRepositoryImpl
    ) : ViewModelProvider.Factory {

        /**
         * Dagger generates this builder and supplies the repository; callers pass only the four
         * screen arguments.
         */
        @AssistedFactory
        interface Builder {
            fun create(serviceType: ServiceType, genreNo: Int, sortType: ListOptions.SortTypeUiState, termination: Boolean): Factory
        }

        /**
         * Ignores modelClass and always builds NewContentsViewModel, so the unchecked cast holds
         * only when this view model is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NewContentsViewModel(serviceType, genreNo, sortType, termination, repository) as T
        }
    }
}
