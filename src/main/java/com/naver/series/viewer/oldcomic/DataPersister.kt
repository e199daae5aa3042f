/*
 * Updates the user's download record with the activity's current contents and volume numbers
 * through the shared database instance.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.repository.database.SeriesDatabase

private class DataPersister(
    private val userId: String,
    private val activity: OldComicViewerActivity
) {
    suspend fun persist() {
        SeriesDatabase.getInstance().downloadDao().updateDownload(userId, activity.getContentsNo(), activity.getVolumeNo())
    }
}
