/*
 * Pairs the observable paged list of saved notifications with a separate observable flag that says
 * whether the list is empty.
 */
package com.naver.series.feature.savednotification

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity

class SavedNotificationResult(
    val pagedList: LiveData<PagedList<SavedNotificationDataEntity>>,
    val isEmpty: LiveData<Boolean>
)
