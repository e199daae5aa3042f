package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.EndViewState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val scrapSaveUseCase: ViewerScrapSaveUseCase,
    private val contentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val sharedPreference: DefaultSharedPreference,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
) : ViewModel() {

    private val _uiData = MutableStateFlow(NovelViewerUiData())

    val uiData: StateFlow<NovelViewerUiData> = _uiData

    val viewerState: StateFlow<*>

    val optionState: StateFlow<*>

    val displayState: StateFlow<*>

    private val _showingEndView: MutableStateFlow<Boolean?>

    val viewerEvent: EventStateFlow<*>

    private val pendingEvent: EventStateFlow<*>

    private val featureEnabled: Boolean

    private val eventChannel: Channel<*>

    val events: Flow<*>

    private val _viewerStatus: MutableStateFlow<*>

    private val viewerStatus: StateFlow<*>

    @Volatile
    private var isRunning: Boolean = false

    private val _pendingState: MutableStateFlow<*>

    private val _sharedEvent: MutableSharedFlow<*>

    private val sharedEvent: SharedFlow<*>

    val resultFlow: Flow<*>

    // 동기화 완료 여부 설정
    fun setSyncCompleted(isSyncCompleted: Boolean) {
        _uiData.update {
            it.copy(isSyncCompleted = isSyncCompleted)
        }
    }

    /**
     * 댓글 개수를 조회한 뒤 선택된 콘텐츠 정보를 UI 상태에 반영한다
     */
    fun setContentsKeyDataAsync(contentsNo: Int, volumeNo: Int, location: NovelViewerLastReadLocation) {
        viewModelScope.launch {
            // A failed or empty count falls back to 0, so the key data is still marked as set.
            val commentCount = commentCountUseCase
                .executeSafely(CommentPageId.novel(ServiceType.NOVEL, contentsNo, volumeNo)).dataOrNull() ?: 0L
            // `update` retries on concurrent changes, so fields set elsewhere are not lost by this
            // copy.
            _uiData.update {
                it.copy(
                    isContentsKeyDataSet = true,
                    // 선택된 콘텐츠 번호
                    contentsNo = contentsNo,
                    // 선택된 시리즈 회차 번호
                    volumeNumber = volumeNo,
                    // 마지막 읽은 위치
                    lastReadLocation = location,
                    // 댓글 개수
                    commentCount = commentCount,
                )
            }
        }
    }

    // 앱푸쉬 알림을 설정한다.
    suspend fun setDailyFreeAlarm(enabled: Boolean): Boolean {
        val pushSettings = PushSettings(dailyFreePush = enabled)
        val result = updatePushSettingUseCase.executeSafely(pushSettings)
        if (!result.isSuccess()) {
            // An interrupted call is not logged but still counts as a failure and returns false.
            if (result.errorOrNull() !is InterruptedException)
                Timber.e(result.errorOrNull())
            return false
        }
        return true
    }

    // 콘텐츠의 숨김, 보임 설정
    fun setContentVisibility(contentsNo: Int, isVisible: Boolean) {
        // The setting is stored per contents number in preferences, not in the UI state.
        sharedPreference.setContentsVisible(contentsNo, isVisible)
    }

    // END 화면 팝업 출력 완료
    fun setEndViewPopupShown(contentsNo: Int, volumeNo: Int) {
        viewModelScope.launch {
            val state = readLocationState.value
            // This only marks the popup for the volume currently tracked; while Initializing or on
            // another volume the call does nothing.
            if (state is EndViewState.EndViewVisited && state.contentsNo == contentsNo && state.volumeNo == volumeNo) {
                readLocationState.emit(state.copy(popupShown = true))
            }
        }
    }

    // END 화면 방문 여부
    fun setEndViewVisited(contentsNo: Int, volumeNo: Int, showing: Boolean) {
        Timber.d("setEndViewVisited(contentsNo=$contentsNo, volumeNo=$volumeNo, showing=$showing)")
        // A value of -1 for either number means no volume is known, so the END state is left
        // unchanged.
        if (contentsNo == -1 || volumeNo == -1) return
        viewModelScope.launch {
            val value = readLocationState.value
            val newState = when (value) {
                // The first report creates the state with the popup not yet shown.
                EndViewState.Initializing -> EndViewState.EndViewVisited(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    visited = showing,
                    popupShown = false,
                )
                is EndViewState.EndViewVisited -> {
                    // For the same volume only `visited` changes, so a popup already shown is not
                    // shown again.
                    if (contentsNo == value.contentsNo && volumeNo == value.volumeNo) {
                        // 같은 시리즈 회차의 상태만 업데이트
                        value.copy(visited = showing)
                    } else {
                        // The popup flag carries over only when the volume changes within the same
                        // contents; switching to other contents resets it. For example, from (10,
                        // 3, popupShown=true), a call with (10, 4) keeps true, while (11, 1) gives
                        // false.
                        val popupShown = contentsNo == value.contentsNo && value.popupShown
                        EndViewState.EndViewVisited(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            visited = showing,
                            popupShown = popupShown,
                        )
                    }
                }
            }
            readLocationState.emit(newState)
        }
    }

    fun saveContentsVolume(contentsNo: Int, volumeNo: Int) {
        // This stores a single pair, replacing any previously saved contents and volume.
        sharedPreference.displayPair = contentsNo to volumeNo
    }

    fun setPromptSpeed(speed: NovelViewerTTSSpeed) {
        viewModelScope.launch {
            promptSpeedUpdate.invoke(speed, viewModelScope)
        }
    }

    fun setResponsiveI2IData(contentsNo: Int) {
        // This runs outside viewModelScope, so clearing this ViewModel does not cancel the
        // request.
        AppScope.launch {
            setResponsiveI2IDataUseCase.executeSafely(
                SetResponsiveI2IDataUseCase.Params(contentsNo, ServiceType.NOVEL)
            )
        }
    }

    // END 화면 노출 여부
    fun setShowingEndView(isShowingEndView: Boolean?) {
        // Null is a distinct third state besides shown and hidden.
        _showingEndView.value = isShowingEndView
    }

    // 프로모션 배너 감춤
    fun hidePromotionBanner() {
        viewModelScope.launch {
            // Without a banner or banner number no server call is made.
            uiData.value.endPromotionBanner?.bannerNo?.let { bannerNo ->
                // 서버 API 호출
                oldViewerInfoRepository.hidePromotionBanner(bannerNo)
            }
        }
    }

    // 미리보기 댓글 출력 여부 설정
    fun setShowPreviewComment(showPreviewComment: Boolean) {
        viewModelScope.launch {
            volumeUiFlow.update {
                it.copy(showPreviewComment = showPreviewComment)
            }
        }
    }
}
