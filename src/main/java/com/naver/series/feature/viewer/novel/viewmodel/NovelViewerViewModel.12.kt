package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.compose.endview.AirsSectionType
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val sharedPreference: DefaultSharedPreference,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val licenseRepository: LicenseRepository,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase
) : ViewModel() {

    private val _networkState = MutableStateFlow<NetworkState>(NetworkState.LoadStarted)
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()

    /**
     * Holds only in memory and is lost with the ViewModel. Adding a cfi twice has no effect.
     */
    private val _dismissedCfiSet = mutableSetOf<String>()
    private val _uiState = MutableStateFlow<NovelViewerUiState.Success?>(null)

    val localState: StateFlow<NovelViewerUiState.Success?> = _uiState.asStateFlow()

    fun addVisitedCfi(cfi: String) {
        _dismissedCfiSet.add(cfi)
    }

    fun isCfiScrapped(cfi: String): Boolean = _dismissedCfiSet.contains(cfi)

    fun syncLocalLocation() {
        // Does nothing until a Success state exists. The state is captured here, so later changes
        // don't affect this request.
        val state = localState.value ?: return

        viewModelScope.launch {
            provideNovelReadLocationUseCase(
                ProvideNovelReadLocationUseCase.Parameters(
                    contentsNo = state.contentsNo,
                    noLocalLocation = state.isEndReached,
                    fromDevice = true
                )
            ).dataOrNull().let {
                (it as? NovelViewerLastReadLocation.Local)?.let { localLocation ->
                    requestMoveToCfi(localLocation.location)
                }
            }
        }
    }

    fun stopPrompt() {
        viewModelScope.launch {
            _effectChannel.send(ViewerCommand.StopAutoRead)
        }
    }

    fun movePromptNext() {
        viewModelScope.launch {
            _effectChannel.send(ViewerCommand.MovePromptNext)
        }
    }

    fun movePromptPrev() {
        viewModelScope.launch {
            _effectChannel.send(ViewerCommand.MovePromptPrev)
        }
    }

    private val _uiDataState = MutableStateFlow(NovelViewerUiData())
    val uiState: StateFlow<NovelViewerUiData> = _uiDataState.asStateFlow()

    private val _endViewDataState = MutableStateFlow(NovelViewerEndViewUiData())
    val endViewState: StateFlow<NovelViewerEndViewUiData> = _endViewDataState.asStateFlow()

    private val _popupUiState = MutableStateFlow(NovelViewerPopupUiData())
    val popupUiState: StateFlow<NovelViewerPopupUiData> = _popupUiState.asStateFlow()

    /**
     * Each action goes to one collector only, since receiveAsFlow splits elements between
     * collectors. Sends suspend once the buffer is full.
     */
    private val _actionChannel = Channel<NovelViewerAction>(Channel.BUFFERED)
    val actionFlow: Flow<NovelViewerAction> = _actionChannel.receiveAsFlow()

    val eventFlow: SharedFlow<NovelViewerEvent> = EventStateFlow()

    /**
     * Commands are sent from viewModelScope, so callers never suspend even when the buffer is
     * full.
     */
    private val _effectChannel = Channel<ViewerCommand>(Channel.BUFFERED)

    val effectFlow = _effectChannel.receiveAsFlow()

    /**
     * Volatile so that a call to mark() on one thread is seen by reads on another. Nothing shown
     * ever sets it back to false.
     */
    @Volatile
    private var isMarked: Boolean = false

    fun mark() {
        isMarked = true
    }

    fun isDailyFreeVolume(volume: MetaVolume): Boolean {
        val current = uiState.value
        // Missing promotion, daily issue or contentsNo all give false rather than throwing.
        val dailyFreePromotion = current.dailyFreePromotion ?: return false
        val dailyIssue = dailyFreePromotion.dailyIssue ?: return false
        val contentsNo = current.contentsNo ?: return false

        // A null isLimitLatestVolume fails this check, the same as true.
        val isLatest = volume.isLimitLatestVolume == false
        val isDailyIssue = dailyIssue.isStartable
        val isSavedContents = sharedPreference.isContentsSaved(contentsNo)
        val isFree = volume.isFree

        // All four conditions must hold, so a volume that is already free never counts as
        // daily-free.
        return isLatest && isDailyIssue && !isFree && isSavedContents
    }

    fun updateConcernSetting(contentsNo: Int, concerned: Boolean) {
        viewModelScope.launch {
            updateConcernSettingRoutine(concerned, contentsNo, this@NovelViewerViewModel)
        }
    }

    fun showOverlay() {
        _uiDataState.update { it.copy(isOverlayVisible = true) }
    }

    fun hideOverlay() {
        _uiDataState.update { it.copy(isOverlayVisible = false) }
    }

    // Advances the seed of the given recommendation section, leaving the state as is when the index doesn't change.
    fun updateSeedIndex(type: AirsSectionType, maxSeedIndex: Int) {
        _endViewDataState.update { data ->
            when (type) {
                AirsSectionType.ITEM_TO_CONTENTS -> {
                    val nextIndex = EndViewSeedController.nextSeedIndex(data.itemToContentsSeedIndex, maxSeedIndex)
                    // Returning the same instance keeps the update from producing a new value.
                    if (data.itemToContentsSeedIndex == nextIndex) data
                    else data.copy(itemToContentsSeedIndex = nextIndex)
                }
                AirsSectionType.USER_TO_CONTENTS -> {
                    val nextIndex = EndViewSeedController.nextSeedIndex(data.userToContentsSeedIndex, maxSeedIndex)
                    if (data.userToContentsSeedIndex == nextIndex) data
                    else data.copy(userToContentsSeedIndex = nextIndex)
                }
            }
        }
    }

    private var loadVolumeJob: Job? = null
    private var currentProcessingContentsNo: Int? = null
    private var currentProcessingVolumeNo: Int? = null

    /**
     * True only while a load job is still active and both numbers match the ones recorded for it.
     * A finished or cancelled job gives false even if the numbers match.
     */
    fun isLoadingVolume(contentsNo: Int, volumeNo: Int): Boolean {
        return loadVolumeJob?.isActive == true &&
                currentProcessingContentsNo == contentsNo &&
                currentProcessingVolumeNo == volumeNo
    }

    /**
     * Cancellation returns null and leaves the network state alone. Any other failure is published
     * to networkState and then rethrown, so callers still have to handle it.
     */
    suspend fun issueRecommendBanner(): ViewerEndRecommendBannerIssueResponse? {
        return try {
            viewerInfoRepository.issueRecommendBanner(uiState.value.endRecommendBanner)
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            _networkState.value = NetworkState.fromException(e)
            throw e
        }
    }

    fun hideRecommendBanner() {
        viewModelScope.launch {
            try {
                // Does nothing when no banner is loaded. Failures are only logged and never reach
                // networkState.
                uiState.value.endRecommendBanner?.let { banner ->
                    viewerInfoRepository.hideRecommendBanner(
                        bannerId = banner.recommendBannerNo,
                        mappingNo = banner.mappingContentsNo
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
