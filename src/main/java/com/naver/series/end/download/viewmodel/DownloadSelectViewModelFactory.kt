/*
 * Builds DownloadSelectViewModel instances for a ViewModelProvider by combining the injected
 * repository and DAO with three runtime values: contentsNo, userId and filterType. Those values
 * arrive through the Dagger assisted Builder. Callers first get the factory from Builder.create
 * and then hand it to a ViewModelProvider, which calls create(modelClass).
 */
package com.naver.series.end.download.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.end.model.v2.dao.DownloadSelectDao
import com.naver.series.end.repository.RemoteEndModelRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DownloadSelectViewModelFactory @AssistedInject constructor(
    @Assisted val contentsNo: Int,
    @Assisted val userId: String,
    @Assisted val filterType: FilterType,
    private val endContentsRepo: RemoteEndModelRepository,
    private val downloadSelectDao: DownloadSelectDao,
) : ViewModelProvider.Factory {

    @AssistedFactory
    interface Builder {
        fun create(
            contentsNo: Int,
            userId: String,
            filterType: FilterType,
        ): DownloadSelectViewModelFactory
    }

    /**
     * modelClass is not consulted; each call constructs a new DownloadSelectViewModel and casts it
     * to T unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DownloadSelectViewModel(contentsNo, userId, filterType, endContentsRepo, downloadSelectDao) as T
    }
}
