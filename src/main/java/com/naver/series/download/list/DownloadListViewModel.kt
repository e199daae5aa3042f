/*
 * Exposes the DAO's downloading list, which is read once when the view model is built, through
 * both an internal property and a getter returning that same object.
 */
package com.naver.series.download.list

import androidx.lifecycle.ViewModel
import com.naver.series.core.database.download.DownloadStateDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadListViewModel @Inject constructor(
    downloadDao: DownloadStateDao,
) : ViewModel() {
    internal val downloadingList = downloadDao.getDownloadingList()
    fun getDownloadingList() = downloadingList
}
