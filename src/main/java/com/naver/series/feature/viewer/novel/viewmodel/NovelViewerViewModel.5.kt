package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.viewer.model.NovelDownloadCheckResult
import com.naver.series.domain.viewer.model.NovelDownloadState
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideContentsViewerDataUseCase
import com.naver.series.extension.kotlin.awaitFirst
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadStateData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val downloadPathUseCase: GetDownloadPathUseCase,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val provideContentsViewerDataUseCase: ProvideContentsViewerDataUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val networkStateChecker: NetworkStateChecker,
    private val licenseRepository: LicenseRepository,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val updateConcernUseCase: UpdateConcernUseCase,
    private val commentCountUseCase: GetCommentCountUseCase,
    private val previewCommentUseCase: GetPreviewCommentUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper
) : ViewModel() {

    private val uiDataFlow = MutableStateFlow(NovelViewerUiData())
    /**
     * Exposed under the read-only type, so all writes go through this ViewModel.
     */
    val uiDataState: StateFlow<NovelViewerUiData> = uiDataFlow
    val screenTitle = EventStateFlow("")
    private val endViewDataState = MutableStateFlow(NovelViewerEndViewUiData())
    val endViewState = endViewDataState.asStateFlow()


    private var currentVolumeNo: Int? = null
    private val saveMutex = Mutex()
    private val dailyFreeMutableState = MutableStateFlow<NovelDailyFreeViewerUiData?>(null)
    val downloadState = MutableStateFlow<DownloadUiState>(DownloadUiState.None)
    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends. A newer event replaces one
     * that has not been delivered yet.
     */
    private val sharedEventFlow: SharedFlow<NovelViewerEvent> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private suspend fun checkDownloadState(
        contentsNo: Int,
        volumeNo: Int,
        canPurchaseVolume: Boolean
    ): ViewerSetupDownloadStateData {
        // A StateFlow always holds a value, so this returns the current rest key without waiting
        // for a change.
        val contentsRestKey = uiDataState.map { it.contentsRestKey }.awaitFirst()
        val isConnectedNetwork = networkStateChecker.isConnected()
        // Any failed or data-less result becomes a network error. Only the download-check failure
        // is reported this way.
        val result = checkDownloadStateUseCase.executeSafely(
            CheckNovelDownloadStateUseCase.Params(
                contentsRestKey,
                contentsNo,
                volumeNo,
                isConnectedNetwork
            )
        ).dataOrNull<NovelDownloadCheckResult>()
            ?: return ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NETWORK_ERROR)

        return when (result.state) {
            NovelDownloadState.DOWNLOAD_COMPLETE -> {
                // When online, or when the volume can't be bought anyway, the file already on the
                // device is trusted as is. Only an offline, purchasable volume has its right
                // checked again.
                if (isConnectedNetwork || !canPurchaseVolume) {
                    ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE)
                } else {
                    // Purchasability is forced to true for this recheck, whatever the caller
                    // passed. This branch is only reached when canPurchaseVolume is already true.
                    val result = checkRightAndGetState(contentsNo, volumeNo, canPurchaseVolume = true)
                    // 권한이 있으면 다운로드 완료 상태로 변경하고, 재다운로드는 하지 않는다.
                    if (result.state == ViewerSetupDownloadState.STATE_NEED_DOWNLOAD) {
                        ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE)
                    } else {
                        result
                    }
                }
            }

            NovelDownloadState.NEED_DOWNLOAD -> {
                // The download starts only when a right exists. Without one, the right check
                // decides between purchase and no-right states.
                if (checkHasRight(contentsNo, volumeNo)) {
                    downloadVolume(contentsNo, volumeNo)
                    // The state returned is still NEED_DOWNLOAD after the download has been
                    // started.
                    ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_DOWNLOAD)
                } else {
                    checkRightAndGetState(contentsNo, volumeNo, canPurchaseVolume)
                }
            }

            NovelDownloadState.FILE_DELETED -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED
            )

            NovelDownloadState.NETWORK_ERROR -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NETWORK_ERROR
            )

            NovelDownloadState.NEED_PURCHASE -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NEED_PURCHASE
            )

            NovelDownloadState.NONE_RIGHT -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NONE_RIGHT,
                result.errorMessage
            )

            NovelDownloadState.BLOCKED_USER -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR,
                result.errorMessage
            )
        }
    }

    private suspend fun updateContentsViewerDataInternal(contentsNo: Int, volumeNo: Int) {
        // Calls run one at a time. This keeps the read of the previous context and the seed reset
        // below from interleaving with another update.
        saveMutex.withLock {
            when (val result = provideContentsViewerDataUseCase.executeSafely(
                ProvideContentsViewerDataUseCase.Parameters(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    isPreview = false
                )
            )) {
                is DataResult.Success -> {
                    val context = result.requireData()
                    // Previous UI data, before the new viewer context was applied
                    val prevData = updateUiState {
                        it.withViewerContext(context)
                    }
                    val prevContext = prevData.viewerData
                    // On the first load there is no previous context, so the "now" numbers stand
                    // in as the previous position.
                    val prevContentsNo = prevContext?.contentsNo ?: prevData.nowContentsNo
                    val prevVolumeNo = prevContext?.volumeNo ?: prevData.nowVolumeNo
                    // The policy decides when both end-view seed indexes go back to 0. Moving to
                    // another volume with different end-view items, for example, should not keep
                    // the old offsets.
                    if (
                        EndViewSeedResetPolicy.shouldResetEndViewItems(
                            previousContentsNo = prevContentsNo,
                            previousVolumeNo = prevVolumeNo,
                            requestedContentsNo = contentsNo,
                            requestedVolumeNo = volumeNo,
                            previousEndViewItems = prevContext?.endViewItems,
                            newEndViewItems = context.endViewItems,
                        )
                    ) {
                        endViewDataState.update {
                            // If both indexes are already 0, the same instance is returned. The
                            // flow then keeps an equal value and emits nothing new.
                            if (it.itemToContentsSeedIndex != 0 || it.userToContentsSeedIndex != 0) {
                                it.copy(
                                    itemToContentsSeedIndex = 0,
                                    userToContentsSeedIndex = 0,
                                )
                            } else {
                                it
                            }
                        }
                    }
                }

                is DataResult.Error -> uiDataFlow.update { it.copy(exception = result.errorOrNull()) }
                // Loading leaves both the UI data and the end-view state untouched.
                DataResult.Loading -> {}
            }
        }
    }

    /**
     * Only viewerData is replaced. Every other field of the UI data is kept.
     */
    private fun NovelViewerUiData.withViewerContext(context: ViewerContext) = copy(
        viewerData = context
    )

    fun updatePageState(new: NovelViewerPageState) {
        // Only the page setting changes. The viewer context and any recorded exception stay as
        // they are.
        uiDataFlow.update {
            it.copy(
                settingState = new
            )
        }
    }

    fun clearHighlight() {
        // The daily-free state is cleared at once. The highlight-clear command is sent afterwards,
        // from a coroutine.
        dailyFreeMutableState.value = null
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.ClearSpeechHighlight)
        }
    }
}
