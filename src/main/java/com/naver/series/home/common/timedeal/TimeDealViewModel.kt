/*
 * Exposes paged time-deal contents for one service type and optional genre number, loaded through
 * a repository and built by an assisted-inject factory. Each value emitted by the inherited
 * options stream triggers a repository load with the current sortType. The resulting
 * PagedListResult is split into four LiveData streams for the list, network state, API error and
 * end-of-list flag. The sort starts at the time-deal default during construction, and refresh
 * writes the current sort back.
 */
package com.naver.series.home.common.timedeal

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.FilterViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.NetworkState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TimeDealViewModel @AssistedInject constructor(
    @Assisted private val serviceType: ServiceType,
    @Assisted private val genreNo: Int?,
    private val repository: TimeDealContentsRepository
): FilterViewModel() {

    /**
     * A fresh PagedListResult, and so a new load, is built on each options emission, and only
     * while this LiveData is observed.
     */
    val result: LiveData<PagedListResult<Contents>> = options.map { options ->
        fetchContents(this@TimeDealViewModel, options)
    }

    /**
     * Each stream below follows only the latest result; when result changes, switchMap stops
     * observing the previous result's source.
     */
    val contentsList: LiveData<PagedList<Contents>> = result.switchMap {
        it.pagedList
    }

    val networkState: LiveData<NetworkState> = result.switchMap {
        it.networkState
    }

    val apiError: LiveData<ApiError> = result.switchMap {
        it.apiError
    }

    val endOfList: LiveData<Boolean> = result.switchMap {
        it.endOfList
    }

    init {
        sortType.value = ListOptions.TimeDealContents.defaultSort
    }

    fun refresh() {
        sortType.value = sortType.value
    }

    @AssistedFactory
    interface Factory {
        fun create (serviceType: ServiceType, genreNo: Int?): TimeDealViewModel
    }

    companion object {

        private fun fetchContents(viewModel: TimeDealViewModel, options: Any?): PagedListResult<Contents> {
            return viewModel.repository.run {
                loadTimeDealContentsList(
                    serviceType = viewModel.serviceType,
                    genreNo = viewModel.genreNo,
                    sortType = viewModel.sortType.value?: ListOptions.TimeDealContents.defaultSort
                )
            }
        }

        fun provideFactory(
            assistedFactory: Factory,
            serviceType: ServiceType,
            genreNo: Int?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Whatever modelClass is requested, the caller receives the instance built
                    // from the captured serviceType and genreNo.
                    return assistedFactory.create(serviceType, genreNo) as T
                }
            }
    }
}
