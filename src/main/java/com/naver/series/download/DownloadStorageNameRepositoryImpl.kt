/*
 * Gives the display name of the currently selected download storage. It reads the storage from
 * DownloadStoragePreference and resolves that storage's title resource with the application
 * context.
 */
package com.naver.series.download

import android.content.Context
import com.naver.series.data.repository.storage.DownloadStorageNameRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DownloadStorageNameRepositoryImpl @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val downloadStoragePreference: DownloadStoragePreference
) : DownloadStorageNameRepository {
    override fun getDownloadStorageName(): String {
        // The preference is read on every call, so a changed storage choice shows up the next time
        // the name is requested.
        val downloadStorage = downloadStoragePreference.getDownloadStorage(applicationContext)
        return applicationContext.getString(downloadStorage.titleResId)
    }

}
