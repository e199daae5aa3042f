/*
 * Tracks the download of one viewer volume: callers set contentsNo and volumeNo, and each change
 * of volumeNo re-subscribes completedDownload and downloadByVolume to the DAO under the current
 * login's user id. loginState is collected eagerly in viewModelScope and starts at null, so
 * queries made before its first emission use an empty user id. startVolumeDownload gives the
 * download manager a callback that sets volumeNo. startDownload then starts the stored pair and
 * posts null, which swaps both streams to empty LiveData. contentsNo is read only when volumeNo
 * changes, so it should be set first.
 */
package com.naver.series.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.download.DownloadManager
import com.naver.series.download.model.Download
import com.naver.series.extension.distinctUntilChanged
import com.naver.series.extension.filter
import com.naver.series.extension.toLiveData
import com.naver.series.download.dao.DownloadDao
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import status.DownloadStatus
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.login.LoginState

/**
 * 뷰어에서 권별 다운로드 상태를 다루는 viewmodel.
 */
class ViewerDownloadViewModel @Inject constructor(
    val downloadManager: DownloadManager,
    val downloadDao: DownloadDao,
    private val listenLoginStateUseCase: ListenLoginStateUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase
) : ViewModel() {

    val contentsNo = MutableLiveData<Int>()
    val volumeNo = MutableLiveData<Int>()

    val loginState: StateFlow<LoginState?> = listenLoginStateUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val completedDownload: LiveData<Download> =
        volumeNo
            .switchMap {
                if (it != null) {
                    val userId = loginState.value?.getUserId().orEmpty()
                    // A missing contentsNo falls back to 0. The predicate matches only rows whose
                    // status is COMPLETE, so a null or unfinished download fails it.
                    downloadDao.observeDownload(userId, contentsNo.value ?: 0, it)
                        .filter { download -> download?.status == DownloadStatus.COMPLETE }
                } else {
                    MutableLiveData<Download>()
                }
            }

    val downloadByVolume: LiveData<Download> =
        volumeNo
            .switchMap {
                val userId = loginState.value?.getUserId().orEmpty()
                if (it != null) {
                    // The comparator counts two emissions as equal when their progress matches,
                    // even if other fields such as status differ.
                    downloadDao.observeDownloadChanges(userId, contentsNo.value ?: 0, it)
                        .distinctUntilChanged { old, new -> old?.progress == new?.progress }
                        .toLiveData()
                } else {
                    MutableLiveData<Download>()
                }
            }

    fun startDownload() {
        val contentsNo = contentsNo.value
        val volumeNo = volumeNo.value
        if (contentsNo != null && volumeNo != null) {
            downloadManager.startDownload(contentsNo, volumeNo)
        }
        // Null is posted even when the start was skipped for a missing number. Because postValue
        // is asynchronous, the switch to empty streams lands on a later main-thread pass.
        this.volumeNo.postValue(null)
    }

    fun dismissMobileDataAlert() {
        updateMobileDataAlertSettingUseCase(false)
    }

    fun startVolumeDownload(contentsNo: Int, volumeNo: Int) {
        // setValue is only allowed on the main thread, so this relies on the manager invoking the
        // callback there.
        downloadManager.requestDownload(contentsNo, volumeNo, false) { this.volumeNo.value = volumeNo }
    }

    suspend fun fetchDownload(volumeNo: Int): Download? {
        val userId = loginState.value?.getUserId().orEmpty()
        return downloadDao.findDownload(userId, contentsNo.value ?: 0, volumeNo)
    }
}
