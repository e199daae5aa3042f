/*
 * Turns the storage option saved in DownloadStoragePreference into strings, using the application
 * context both to read the preference and to resolve string resources.
 */
package com.naver.series.data.download.repository

import android.content.Context
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.domain.repository.storage.DownloadStorageRepository
import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class DownloadStorageRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val downloadStoragePreference: DownloadStoragePreference,
) : DownloadStorageRepository {

    override fun getDownloadPath(): String {
        // The option's titleResId is resolved as a string resource, so the returned path is that
        // resource's text.
        return downloadStoragePreference.getStorage(applicationContext).let {
            applicationContext.getString(it.titleResId)
        }
    }

    override fun getTempDownloadPath(): String {
        // Returns the option's name property as is, with no resource lookup.
        return downloadStoragePreference.getStorage(applicationContext).let {
            it.name
        }
    }
}
