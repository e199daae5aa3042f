package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.model.viewer.ViewerExtractResult
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.extension.kotlin.toList
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val sharedPreference: DefaultSharedPreference,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val licenseRepository: LicenseRepository,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val getDownloadPathUseCase: GetDownloadPathUseCase,
    private val commentCountUseCase: GetCommentCountUseCase
) : ViewModel() {

    private val uiDataFlow = MutableStateFlow(NovelViewerUiData())

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting for the lifetime of
     * viewModelScope.
     */
    private val uiDataState: StateFlow<NovelViewerUiData> = uiDataFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = NovelViewerUiData()
        )

    private val endViewDataState = MutableStateFlow(NovelViewerEndViewUiData())

    val endViewUiState: StateFlow<NovelViewerEndViewUiState>

    private val dismissedCfiSet = mutableSetOf<String>()

    /**
     * Marked volatile so that a reset from one thread is seen by reads on other threads.
     */
    @Volatile
    private var endViewRequested = false

    val eventFlow = EventStateFlow<NovelViewerUiEvent?>()

    val extractEnabled: Boolean

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. Senders launch in
     * viewModelScope, so callers never suspend.
     */
    private val commandChannel = Channel<ViewerCommand>(Channel.BUFFERED)

    private val dailyFreeMutableState = MutableStateFlow(false)
    val dailyFreeState: StateFlow<Boolean> = dailyFreeMutableState.asStateFlow()

    private val networkStateFlow = MutableStateFlow<NetworkState?>(null)
    /**
     * Nulls are filtered out, so subscribers see the initial null until the first error is
     * published.
     */
    val networkState: SharedFlow<NetworkState?> = networkStateFlow.filterNotNull().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    fun refreshEndView(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int
    ) {
        viewModelScope.launch {
            val result = previewCommentUseCase(
                GetPreviewCommentUseCase.Params(
                    serviceType = serviceType,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )
            )
            val current = endViewUiData.value
            // A star score survives only if it belongs to the same contentsNo and volumeNo being
            // loaded; a score from another volume is dropped so it is never shown on this end
            // view.
            val keepUserScore: StarScore? = current.userStarScore
                ?.takeIf { using -> using.contentsNo == contentsNo && using.volumeNo == volumeNo }
            // Compared against the contents and volume held before this refresh. If either
            // changes, both seed indexes restart at 0; otherwise they keep their current values.
            val resetPosition = EndViewSeedResetPolicy.isContentsOrVolumeChanged(
                requestedContentsNo = uiData.value.contentsNo,
                requestedVolumeNo = uiData.value.volumeNo,
                currentContentsNo = contentsNo,
                currentVolumeNo = volumeNo,
            )
            if (result.isSuccess()) {
                endViewUiData.update { current ->
                    current.copy(
                        previewComment = result.dataOrNull,
                        isConcern = null,
                        userStarScore = keepUserScore,
                        itemToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.itemToContentsSeedIndex,
                        userToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.userToContentsSeedIndex,
                    )
                }
            } else {
                // On failure the preview comment is cleared rather than left from the previous
                // load. Both branches also reset isConcern to null.
                endViewUiData.update { current ->
                    current.copy(
                        previewComment = null,
                        isConcern = null,
                        userStarScore = keepUserScore,
                        itemToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.itemToContentsSeedIndex,
                        userToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.userToContentsSeedIndex,
                    )
                }

                Timber.e(result.exceptionOrNull())
                // Called only on the failure path, after the error is logged, with the same
                // contents and volume numbers.
                updateContentsViewerData(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                )
            }
        }
    }

    fun resetEndViewRequested() {
        endViewRequested = false
    }

    fun removeDismissedCfi(cfi: String) {
        // Removing a cfi that is not in the set does nothing.
        dismissedCfiSet.remove(cfi)
    }

    fun extractText(
        viewPosition: ViewPosition,
        text: String
    ) {
        viewModelScope.launch {
            // Requires the viewer state to be Success. Any other state throws ClassCastException
            // inside this coroutine.
            val viewer = viewerUiFlow.toList() as NovelViewerUiState.Success
            val result = viewerExtractEnabledUseCase(GetViewerExtractEnabledUseCase.Params(
                ServiceType.NOVEL,
                viewer.contentsNo,
                viewer.isEndReached,
                viewPosition,
                text,
            ))
            val extractResult: ViewerExtractResult? = result.dataOrNull
            // A failed call and a successful call with no data both emit UndefinedError, so every
            // extraction request emits exactly one result.
            if (result.isSuccess() && extractResult != null) {
                viewerEvents.emit(extractResult)
            } else {
                viewerEvents.emit(
                    ViewerExtractResult.UndefinedError
                )
            }
        }
    }

    fun requestAddBookmarkFromTopBar(cfi: String) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.AddBookmarkFromTopBar(cfi = cfi))
        }
    }

    fun addHighlight(cfi: String, text: String) {
        // The raw cfi string is wrapped with the fixed range "TEXT". This local shadows the
        // parameter.
        val cfi = WebtoonEPubScrap.Cfi(
            value = cfi,
            range = "TEXT"
        )
        val scrap = WebtoonEPubScrap(
            cfi = cfi,
            text = text,
            type = WebtoonEPubScrap.Type.HIGHLIGHT
        )
        requestAddScrapToSdk(scrap)
    }

    fun requestAddScrapToSdk(scrap: WebtoonEPubScrap) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.AddScrapToSdk(scrap = scrap))
        }
    }

    suspend fun requestDailyFreeParticipate(ticketSequence: Long): DailyFreeParticipate? {
        try {
            val result = viewerInfoRepository.requestDailyFreeParticipate(
                uiDataFlow.map { it.contentsNo }.toList(), ticketSequence
            )
            // The daily-free push setting is turned on only while bannerShown is unset. If that
            // update fails, the error is logged and participation still returns its result.
            if (sharedPreference.bannerShown == null) {
                val result = updatePushSettingUseCase(
                    params = PushSettings(
                        dailyFreePush = true,
                    )
                )
                if (!result.isSuccess()) {
                    Timber.e(result.errorOrNull())
                }
            }
            // This is the participate result. The push-setting result inside the if block is a
            // separate variable and never changes what is returned.
            return result
        } catch (ce: CancellationException) {
            return null
        } catch (e: Exception) {
            networkStateFlow.value = NetworkState.error(e)
            return null
        }
    }
}
