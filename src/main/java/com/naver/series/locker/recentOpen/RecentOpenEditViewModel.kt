/*
 * Provides the current user's recently opened contents from the local database as a LiveData of
 * paged lists. The list holds either all of them or only those of one service type. The choice
 * between the two queries is made once in init from the constructor argument. A ViewModel
 * therefore keeps one filter for its whole life. Factory exists so that argument can be passed
 * through ViewModelProvider.
 */
package com.naver.series.locker.recentOpen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.auth.SLoginManager
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.RecentOpenContents

class RecentOpenEditViewModel(serviceType: String?) : ViewModel() {

    /**
     * Loads pages of 20. Placeholders make the list size equal the full result count before all
     * pages are loaded.
     */
    val config = PagedList.Config.Builder().setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .build()

    val modelList: LiveData<PagedList<RecentOpenContents>>

    init {
        // A null serviceType selects the unfiltered query, and any other value filters by that
        // type. A missing user id is replaced by an empty string so that either query can still be
        // built.
        modelList = SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.run {
            if (serviceType == null) {
                LivePagedListBuilder<Int, RecentOpenContents>(
                    getAll(SLoginManager.userId ?: ""),
                    config
                ).build()
            } else {
                LivePagedListBuilder<Int, RecentOpenContents>(
                    getContentsByServiceType(
                        SLoginManager.userId ?: "",
                        serviceType
                    ), config
                ).build()
            }
        }
    }

    /**
     * Ignores modelClass and always builds RecentOpenEditViewModel, so this factory must only be
     * used to request that class.
     */
    class Factory(var serviceType: String?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RecentOpenEditViewModel(serviceType) as T
        }
    }

    companion object
}
