/*
 * Exposes the saved notifications as a paged LiveData list, built once when the view model is
 * created, from the paged source of the database's saved-notification DAO.
 */
package com.naver.series.my.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.SavedNotificationData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SavedNotificationViewModel @Inject constructor(
) : ViewModel() {

    /**
     * The 20 passed here is the page size, meaning how many items each load asks the source for.
     */
    var notificationItems: LiveData<PagedList<SavedNotificationData>> = LivePagedListBuilder(
        SeriesDatabase.getInstance()
            .savedNotificationDataDao
            .getDataPaged(),
        20
    ).build()

}
