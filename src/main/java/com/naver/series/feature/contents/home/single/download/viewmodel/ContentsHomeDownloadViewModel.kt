/*
 * Drives the download features of one contents home screen: looking up and deleting a volume's
 * local download, and building a download-bar state for the current contents number. That number
 * comes only through setContentsNo, and every stream keyed on it stays at its initial value until
 * then. The bar state combines two sources, the download session and the WorkManager work info for
 * the contents, while failed-download events and the mobile data alert setting are passed through
 * as shared streams.
 */
package com.naver.series.feature.contents.home.single.download.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.download.DeleteLocalDownloadUseCase
import com.naver.series.domain.download.GetLocalDownloadUseCase
import com.naver.series.domain.download.ListenDownloadSessionUseCase
import com.naver.series.domain.download.ListenLatestFailedDownloadStateUseCase
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.setting.ListenMobileDataAlertSettingUseCase
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.feature.contents.home.single.ui.download.getDownloadWorkInfo
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ContentsHomeDownloadViewModel @Inject constructor(
    private val workManager: WorkManager,
    private val getLocalDownloadUseCase: GetLocalDownloadUseCase,
    private val deleteLocalDownloadUseCase: DeleteLocalDownloadUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val listenDownloadSessionUseCase: ListenDownloadSessionUseCase,
    private val listenLatestFailedDownloadStateUseCase: ListenLatestFailedDownloadStateUseCase,
    listenMobileDataAlertSettingUseCase: ListenMobileDataAlertSettingUseCase,
) : ViewModel() {

    /**
     * Stays null until setContentsNo is called; filterNotNull below holds back the keyed streams
     * until then. Setting the same number again emits nothing, because StateFlow skips equal
     * values.
     */
    private val contentsNoFlow = MutableStateFlow<Int?>(null)

    /**
     * 작품/권 로컬 다운로드 정보를 구한다.
     */
    suspend fun getLocalDownload(contentsNo: Int, volumeNo: Int) =
        getLocalDownloadUseCase(GetLocalDownloadUseCase.Parameters(contentsNo, volumeNo)).dataOrNull()

    /**
     *  작품/권 로컬 다운로드 및 관련정보를 삭제한다.
     */
    suspend fun deleteLocalDownload(contentsNo: Int, volumeNo: Int) {
        // The use case result is discarded, so callers cannot tell whether the delete succeeded.
        deleteLocalDownloadUseCase(DeleteLocalDownloadUseCase.Parameters(contentsNo, volumeNo))
    }

    /**
     * flatMapLatest cancels the previous contents' work-info subscription when the number changes.
     * Eager sharing starts at construction, with null as the value before the first work info.
     */
    private val workInfoFlow: StateFlow<WorkInfo?> = contentsNoFlow.filterNotNull().flatMapLatest { contentsNo ->
        workManager.getDownloadWorkInfo(contentsNo)
    }
        .flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Null sessions are dropped, so the last real session is kept. The placeholder has total 0,
     * which keeps the bar hidden at first.
     */
    private val downloadSessionFlow: StateFlow<DownloadSession> = contentsNoFlow.filterNotNull().flatMapLatest { contentsNo ->
        listenDownloadSessionUseCase(ListenDownloadSessionUseCase.Parameters(contentsNo)).filterNotNull()
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DownloadSession("", 0, 0L, 0L, 0, 0, 0, false)
        )

    /**
     * Both inputs are StateFlows with initial values, so combine emits right away. Lazily starts
     * collecting on the first subscriber and never stops.
     */
    internal val downloadBarUiState: StateFlow<DownloadSessionUiState> =
        downloadSessionFlow.combine(workInfoFlow) { session, workInfo ->
            val isPreparing = workInfo?.state == WorkInfo.State.ENQUEUED || workInfo?.state == WorkInfo.State.RUNNING
            // For example, total 5 with all succeeded and finished is hidden, while total 5
            // finished with a failure stays visible. A total of 1 or less is never shown.
            val isVisible = session.total > 1 && (!session.isFinished || session.hasFailures)

            // Preparing takes priority over the session counts, and all its counts and request ids
            // are reported as 0.
            when {
                isPreparing -> DownloadSessionUiState.Download(
                    totalCount = 0,
                    succeedCount = 0,
                    failureCount = 0,
                    isPreparing = true,
                    startReqId = 0,
                    endReqId = 0
                )
                isVisible -> DownloadSessionUiState.Download(
                    totalCount = session.total,
                    succeedCount = session.succeed,
                    failureCount = session.failure,
                    isPreparing = false,
                    startReqId = session.startReqId,
                    endReqId = session.endReqId
                )
                else -> DownloadSessionUiState.Idle
            }
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, DownloadSessionUiState.Idle)

    /**
     * WhileSubscribed with no replay means a late subscriber misses earlier failures. The upstream
     * stops whenever nothing collects it.
     */
    private val latestFailedDownloadState = contentsNoFlow.filterNotNull().flatMapLatest { contentsNo ->
        listenLatestFailedDownloadStateUseCase(ListenLatestFailedDownloadStateUseCase.Parameters(contentsNo))
    }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Reads false until the setting stream emits its first value.
     */
    private val mobileDataAlertSetting = listenMobileDataAlertSettingUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setContentsNo(contentsNo: Int) {
        viewModelScope.launch {
            // The StateFlow accepts the value at once, so this launch only wraps the suspend emit
            // call.
            contentsNoFlow.emit(contentsNo)
        }
    }

    fun getDownloadBarUiState(): StateFlow<DownloadSessionUiState> {
        return downloadBarUiState
    }

    fun getLatestFailedDownloadState() = latestFailedDownloadState

    fun getMobileDataAlertSetting(): StateFlow<Boolean> {
        return mobileDataAlertSetting
    }

    fun disableMobileDataAlert() {
        updateMobileDataAlertSettingUseCase(false)
    }
}
