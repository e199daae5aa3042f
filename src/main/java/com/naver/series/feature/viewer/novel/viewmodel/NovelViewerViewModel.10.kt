package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.extension.kotlin.withIOSuspend
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val licenseRepository: LicenseRepository,
    private val provideNovelReadLocationUseCase: ProvideNovelReadLocationUseCase,
    private val endViewItemListToEndViewSectionUiStateListMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val viewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val downloadRepository: NovelViewerDownloadRepository,
) : ViewModel() {
    private var contentsKey: NovelViewerContentsKey? = null
    /**
     * Starting at 0 lets the first request of each throttle pass.
     */
    private var lastReadTime = 0L
    private var lastPositionTime = 0L
    private val uiDataState: StateFlow<NovelViewerUiData> = MutableStateFlow(NovelViewerUiData())
    private val sourceFlow: Flow<*>
    private val pendingFlow: StateFlow<NovelViewerCommand?> = MutableStateFlow<NovelViewerCommand?>(null)
    private val saveMutex = Mutex()

    private val navigationFlow: Flow<NovelViewerNavigationEvent?> =
        MutableStateFlow<NovelViewerNavigationEvent?>(null)

    private val dialogEvent = EventStateFlow<ViewerScrap?>()
    private val navigationEvents = EventStateFlow<MetaVolume?>()
    private val navigationEvent = EventStateFlow<MetaVolume?>()
    private val bookmarkEvent = EventStateFlow<ViewerBookmarkPosition?>()
    private val dismissedCfiSet = mutableSetOf<String>()
    private val eventFlow = EventStateFlow<NovelViewerEvent?>()
    private val dailyFreeMutableState = MutableStateFlow<DailyFree?>(null)

    /**
     * The buffer lets resumePrompt's send return without waiting for a collector until the buffer
     * fills.
     */
    private val effectChannel = Channel<ViewerCommand>(Channel.BUFFERED)

    /**
     * This getter has a side effect. A successful read opens a 2000 ms window in which further
     * reads return null. A read at 10000 blocks one at 11500, but one at 12000 returns the volume.
     */
    val currentMetaVolume: MetaVolume?
        get() {
            // Repeated requests within two seconds get no volume.
            val updateLatestTime = System.currentTimeMillis()
            if (updateLatestTime  < lastReadTime + 2000L) {
                return null
            }
            val volume = uiDataState.value.volume ?: return null
            // Updated only when a volume exists, so a null volume does not start the window.
            lastReadTime = updateLatestTime
            return volume.toMetaVolume()
        }

    fun resumePrompt() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.ResumeAutoRead)
        }
    }

    val readerState: StateFlow<NovelViewerCommand?>

    /**
     * Saves only when contentsNo and volumeNo are positive, cfi is non-empty and the key matches
     * the one set by saveReadStartRecordIfNeed. A mismatch is logged and dropped, so a location is
     * never stored under a volume whose ReadStart was not recorded.
     */
    fun saveReadLocation(cfi: String?, nbooksUri: String?, isAuto: Boolean) {
        val contentsNo: Int = uiDataState.value.contentsNo ?: return
        val volumeNo: Int = uiDataState.value.volumeNo ?: return
        if (contentsNo <= 0 || volumeNo <= 0 || cfi.isNullOrEmpty()) return
        val key = NovelViewerContentsKey(contentsNo, volumeNo)
        if (key != contentsKey) {
            Timber.tag("saveReadLocation").e("wrong saveReadLocation. $contentsKey $key")
            return
        }

        // Launched in AppScope, not viewModelScope, which is cancelled when the ViewModel is
        // cleared.
        AppScope.launch {
            // With no popup state the save is skipped, because the record copies its title,
            // author, page count and paid flags.
            val popupUiState =
                endViewPopupFlow.value as NovelViewerUiState.Success? ?: return@launch
            saveReadRecordUseCase.executeSafely(
                ReadRecord.NovelComicReadLocation(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    viewDate = serviceClock.currentTimeMillis(),
                    isFromServer = false,
                    serviceType = ServiceType.NOVEL,
                    thumbnailUrl = popupUiState.thumbnailUrl,
                    displayAuthor = popupUiState.displayAuthor,
                    serial = popupUiState.seriesName,
                    title = popupUiState.contentsTitle,
                    contentsSubtitle = popupUiState.contentsSubtitle.orEmpty(),
                    pageCount = popupUiState.pageCount,
                    isEndReached = popupUiState.isEndReached,
                    isAuto = isAuto,
                    readPosition = cfi,
                    null,
                    null,
                    null,
                    isPaid = popupUiState.isPaid,
                    ageRestriction = popupUiState.ageRestriction,
                    nbooksUri = nbooksUri,
                ),
            )
            // Runs only after the save above has returned, in the same coroutine.
            syncRecentReadListUseCase.executeSafely(
                SyncRecentReadListUseCase.Parameters()
            )
        }
    }

    suspend fun getPreviousViewNovelPath(
        baseStoragePath: String?,
        contentsNo: Int,
        volumeNo: Int
    ) : String? {
        return withIOSuspend {
            val lastView: Pair<Int, Int> = preference.getLastViewedNovel() ?: return@withIOSuspend null
            // Returns null when nothing was recorded or when the last-viewed novel is the one
            // being opened.
            val pair = lastView.takeIf { it != Pair(contentsNo, volumeNo) } ?: return@withIOSuspend null
            getFilePath(baseStoragePath, pair.first, pair.second)
        }
    }

    /**
     * 뷰어진입직후, 혹은 볼륨이 변경되었을때 readStart 저장.
     */
    fun saveReadStartRecordIfNeed(contentsNo: Int, volumeNo: Int, nbooksUri: String?, cfi : String?) {
        if (contentsNo <= 0 || volumeNo <= 0) return
        val key = NovelViewerContentsKey(contentsNo, volumeNo)
        // contentsKey is set before the launch, so repeated calls for the same volume record
        // ReadStart only once. This key also gates saveReadLocation.
        if (key != contentsKey) {
            contentsKey = key
            Timber.d("readRecord - ReadStart $key $nbooksUri $cfi")
            AppScope.launch {
                saveReadRecordUseCase.executeSafely(
                    ReadRecord.ReadStart(
                        contentsNo = contentsNo,
                        volumeNo = volumeNo,
                        viewDate = serviceClock.currentTimeMillis(),
                        nbooksUri = nbooksUri,
                        readPosition = cfi,
                    ),
                )
                // Refreshed only after the ReadStart save has returned.
                refreshVolumeContents(contentsNo, volumeNo)
            }
        }
    }

    val currentKey get() = contentsKey

    fun selectNextVolume() {
        // Repeated requests within one second are ignored.
        val readTime = System.currentTimeMillis()
        // Next and previous share lastPositionTime, so a previous request within 1000 ms of a next
        // request is also dropped.
        if (readTime  < lastPositionTime + 1000L) {
            return
        }
        // Stamped before the lookup, so the window applies even when there is no next volume.
        lastPositionTime = readTime
        viewModelScope.launch {
            val volume = (endViewPopupFlow.value as NovelViewerUiState.Success?)
                ?.nextVolume
                ?.toMetaVolume()
                ?: return@launch
            sideEffects.emit(volume)
        }
    }

    val volumeState: StateFlow<NovelViewerCommand?>
        get() = pendingFlow

    fun selectPreviousVolume() {
        // Repeated requests within one second are ignored.
        val readTime = System.currentTimeMillis()
        if (readTime  < lastPositionTime + 1000L) {
            return
        }
        // Stamped before the lookup, so the window applies even when there is no previous volume.
        lastPositionTime = readTime
        viewModelScope.launch {
            val volume = (endViewPopupFlow.value as NovelViewerUiState.Success?)
                ?.previousVolume
                ?.toMetaVolume()
                ?: return@launch
            sideEffects.emit(volume)
        }
    }

    val scrapEvent: EventStateFlow<ViewerScrap?>
        get() = dialogEvent

    fun emitScrap(scrap: ViewerScrap) {
        dialogEvent.post(scrap)
    }

    val selectedVolumeFlow: SharedFlow<MetaVolume>

    fun selectVolume(volume: MetaVolume) {
        viewModelScope.launch {
            sideEffects.emit(volume)
        }
    }

    val navigationEventFlow: EventStateFlow<MetaVolume?>
        get() = navigationEvent
}
