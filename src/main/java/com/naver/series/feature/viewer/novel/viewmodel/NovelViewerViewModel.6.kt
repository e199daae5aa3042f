package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.rating.StarScoreAbusingCheck
import com.naver.series.domain.model.rating.StarScoreFootprint
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val checkNovelDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val viewerScrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val licenseRepository: LicenseRepository,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val checkStarScoreAbuser: CheckStarScoreAbuserUseCase,
) : ViewModel() {
    private var timestamp: Long = 0L
    var currentContentsNo: Int? = null
    private var contentsKey: NovelViewerContentsKey? = null

    private val _uiData: MutableStateFlow<NovelViewerUiData>
    private val uiState: StateFlow<NovelViewerUiState.Success?>
    private val isContentsStateLoading: MutableStateFlow<Boolean>
    private val _networkErrorEvent: MutableStateFlow<NetworkState?>
    private val handledKeys: MutableSet<Any>
    private val _volumeEvent: EventStateFlow
    private val volumeUiFlow: MutableStateFlow<NovelViewerEndViewUiData>
    private val _viewerEvent: MutableStateFlow<Any?>
    private val viewerEvent: SharedFlow<Any?>

    /**
     * 뷰어 콘텐츠(웹뷰) 자동넘김 일시정지 커맨드 보내기
     */
    fun pausePrompt() {
        viewModelScope.launch {
            // send may suspend until the command is taken, so it runs in a coroutine instead of
            // blocking the caller.
            _effectChannel.send(ViewerCommand.PauseAutoRead)
        }
    }

    fun setContentsKey(contentsKey: NovelViewerContentsKey) {
        if (this.contentsKey != contentsKey) {
            this.contentsKey = contentsKey
        }
    }

    fun confirmSyncLocation(
        useRemote: Boolean,
        contentsNo: Int,
        volumeNo: Int,
        remoteLocation: String,
        localLocation: String,
        playTTS: Boolean,
        playPromptMode: Boolean,
    ) {
        viewModelScope.launch {
            // syncLocation takes the two locations before contentsNo and volumeNo, which differs
            // from this function's parameter order.
            syncLocation(
                useRemote,
                remoteLocation,
                localLocation,
                contentsNo,
                volumeNo,
                playTTS,
                playPromptMode,
            )
        }
    }

    fun playPrompt(cfi: String?) {
        viewModelScope.launch {
            _effectChannel.send(ViewerCommand.PlayPrompt(cfi))
        }
    }

    /**
     * needOver19 상태 초기화
     */
    fun resetUiData(){
        // copy keeps every other field unchanged.
        _uiData.update {
            it.copy(
                needOver19 = null,
            )
        }
    }

    fun clearPending(){
        // Null means no network error is pending. Otherwise the StateFlow would keep holding the
        // last error.
        _networkErrorEvent.value = null
    }


    fun putStarScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int,
        settingPoint: Pair<Float, Float>,
        submitPoint: Pair<Float, Float>,
    ) {
        viewModelScope.launch {
            // 별점 저장 후 악용 의심 여부 확인
            val result = putStarScoreUseCase.executeSafely(PutStarScoreUseCase.Params(contentsNo, volumeNo, score))
            val params = StarScoreFootprint(serviceClock.now(), score, settingPoint, submitPoint)
            // The abuse check runs whether or not the save succeeded. Its result is only logged
            // and never blocks or changes the stored score.
            val checkResult = checkStarScoreAbuser.executeSafely(params)
            // A failed check yields no data, so it is treated the same as no suspicion.
            if (checkResult.dataOrNull() is StarScoreAbusingCheck.AbusingSuspect) {
                Timber.tag("StarScore").w(
                    "star-score abusing suspect detected. \n" + (checkResult.dataOrNull() as StarScoreAbusingCheck.AbusingSuspect).footprintList.joinToString(
                        separator = "\n", transform = ::formatFootprint
                    )
                )
            }
            // Only the save result drives the UI. On success the returned score goes into the
            // end-view data, and on failure a network error event is emitted.
            if (result.isSuccess) {
                volumeUiFlow.update {
                    it.copy(starScore = result.requireData())
                }
            } else {
                Timber.e(result.exceptionOrNull())
                volumeEvent.emit(NetworkState.error(result.exceptionOrNull()))
            }
        }
    }

    private fun formatFootprint(footprint: StarScoreFootprint): CharSequence {
        // Footprint timestamps are epoch milliseconds shown in the device's zone and locale, so
        // the same footprint can log different dateTime text on different devices. The raw
        // timestamp is printed first so entries stay comparable.
        val timeStr = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
            .withZone(ZoneId.systemDefault())
            .format(Instant.ofEpochMilli(footprint.timestamp))
        return "timestamp=${footprint.timestamp}" +
                ", dateTime=${timeStr}" +
                ", score=${footprint.score}" +
                ", settingPoint=${footprint.settingPoint}" +
                ", submitPoint=${footprint.submitPoint}"
    }

    /**
     * 콘텐츠 상태와 화수 상태 새로고침
     */
    fun refresh(){
        // There is nothing to refresh until a Success state has been loaded.
        val uiState = this.uiState.value ?: return
        // The flag is raised before launching so the UI shows loading at once. The finally block
        // lowers it even when a refresh throws or the scope is cancelled.
        isContentsStateLoading.value = true

        viewModelScope.launch {
            try {
                // Contents state is refreshed before volume state, one after the other inside the
                // same coroutine.
                refreshContentsState(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
                refreshVolumeState(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
            } finally {
                isContentsStateLoading.value = false
            }
        }
        // This runs right away and does not wait for the refresh coroutine above.
        setResponsiveI2IData(uiState.contentsNo)
    }

    /**
     * 댓글 개수 갱신 (화수 상태 정보 재로딩)
     */
    fun refreshCommentCountOnly(){
        val uiState = this.uiState.value ?: return
        isContentsStateLoading.value = true

        viewModelScope.launch {
            try {
                // Only volume state is reloaded, since it carries the comment count; contents
                // state is left as it is.
                refreshVolumeState(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
            } finally {
                isContentsStateLoading.value = false
            }
        }
    }

    fun disableMobileDataAlert(){
        updateMobileDataAlertSettingUseCase.run(false)
    }

}
