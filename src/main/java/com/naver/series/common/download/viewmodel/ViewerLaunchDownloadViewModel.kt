/*
 * Turns a chosen contents/volume pair into the UI state of the download started on viewer launch.
 * Callers push pairs into a replaying shared flow, and flatMapLatest drops the previous use-case
 * subscription whenever a new pair arrives. Each download record is mapped by status to a
 * DrmDownloadUiState. The result is a StateFlow that starts as Idle and collects only while it has
 * subscribers.
 */
package com.naver.series.common.download.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.domain.download.ListenViewerLaunchDownloadUseCase
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ViewerLaunchDownloadViewModel @Inject constructor(
    private val listenViewerLaunchDownloadUseCase: ListenViewerLaunchDownloadUseCase
) : ViewModel() {

    companion object
    /**
     *  Pair<contentsNo, volumeNo>
     */
    private val volumeFlow = MutableSharedFlow<Pair<Int, Int>>(replay = 1)

    val downloadUiState: StateFlow<DrmDownloadUiState> =
        volumeFlow
            .flatMapLatest { volume ->
                if (volume.first != -1 && volume.second != -1) {
                    listenViewerLaunchDownloadUseCase.invoke(volume).map {
                        when (it?.status) {
                            DownloadStatus.COMPLETE -> {
                                DrmDownloadUiState.Completed(
                                    contentsNo = it.contentsNo,
                                    volumeNo = it.volumeNo,
                                    downloadedPath = it.path
                                )
                            }
                            // A failure with no recorded cause is reported as UNDEFINED rather
                            // than null.
                            DownloadStatus.FAILURE -> {
                                DrmDownloadUiState.DownloadFailure(
                                    contentsNo = it.contentsNo,
                                    volumeNo = it.volumeNo,
                                    cause = it.failureCause ?: DownloadFailureCause.UNDEFINED,
                                    errorMessage = it.failureMessage
                                )
                            }
                            // DOWNLOAD_COMPLETE still counts as in progress; only COMPLETE yields
                            // Completed with a path.
                            DownloadStatus.DOWNLOADING, DownloadStatus.DOWNLOAD_COMPLETE -> {
                                DrmDownloadUiState.InProgressDownload(
                                    contentsNo = it.contentsNo,
                                    volumeNo = it.volumeNo,
                                    contentLength = it.contentLength,
                                    downloadLength = it.downloadLength
                                )
                            }

                            else -> {
                                // Any other status, or no download state at all
                                DrmDownloadUiState.Idle
                            }
                        }
                    }
                } else {
                    // Idle is emitted once and the use-case flow for the earlier pair stays
                    // cancelled.
                    flow { emit(DrmDownloadUiState.Idle) }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DrmDownloadUiState.Idle)


    fun setViewerLaunchVolumeNo(contentsNo: Int, volumeNo: Int) {
        // Emitting inside a coroutine lets this be called from non-suspending UI code.
        viewModelScope.launch {
            volumeFlow.emit(Pair(contentsNo, volumeNo))
        }
    }

    fun updateToIdle() {
        viewModelScope.launch {
            // The (-1, -1) pair hits the Idle branch above, which resets the state and stops
            // listening to the last volume.
            volumeFlow.emit(Pair(-1, -1))
        }
    }
}
