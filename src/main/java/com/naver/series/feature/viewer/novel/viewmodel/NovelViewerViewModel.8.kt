package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.extension.kotlin.firstNotNull
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getDownloadPathUseCase: GetDownloadPathUseCase,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val commentCountUseCase: GetCommentCountUseCase,
    private val licenseRepository: LicenseRepository,
    savedStateHandleContainer: SavedStateHandleContainer,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
) : ViewModel() {

    val viewerState get() = endViewSections

    private val uiDataFlow = MutableStateFlow<NovelViewerUiData?>(null)

    /**
     * Rendezvous channel: each send suspends until a collector takes the command. Every command
     * reaches only one collector of bookmarkFlow, and unsent commands are cancelled with
     * viewModelScope.
     */
    private val effectChannel = Channel<ViewerCommand>()

    val bookmarkFlow = effectChannel.receiveAsFlow()

    /**
     * Zero replay, so a navigation state emitted while nothing collects is dropped, not kept for
     * later subscribers.
     */
    private val navigationFlow = MutableSharedFlow<ViewerNavigationState>(0)

    val navigationFlowState: Flow<ViewerNavigationState> = navigationFlow

    /**
     * Sending from a launched coroutine lets callers return at once while the command waits for
     * the viewer to collect it.
     */
    fun requestMoveNext() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveNext)
        }
    }

    fun requestMovePrev() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MovePrev)
        }
    }

    fun requestMoveToCfi(cfi: String) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToCfi(cfi))
        }
    }

    val viewerEvent = EventStateFlow<Any>(null)

    fun requestMoveToEndView(endViewSectionIndex: Int) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToEndView(endViewSectionIndex))
        }
    }

    suspend fun getFilePath(
        encContentsNo: String,
        volumeNo: Int,
        lastPageVer: Int,
    ): String? {
        // The path lookup runs on the IO dispatcher. A failed use case yields null, not an
        // exception.
        return withContext(Dispatchers.IO) {
            val filePathArgs = GetDownloadPathUseCase.Params(
                contentsNo = encContentsNo,
                volumeNo = volumeNo,
                lastPageVer = lastPageVer,
            )
            getDownloadPathUseCase.executeSafely(filePathArgs).dataOrNull()
        }
    }

    private val downloadState = MutableStateFlow("")

    fun requestMoveToProgress(progress: Float) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToProgress(progress))
        }
    }

    /**
     * Suspends until uiDataFlow holds a non-null productId. Because it starts as null, a call made
     * before the UI data is set waits instead of returning.
     */
    suspend fun getMetaInfo(volumeNo: Int, contents: Contents): ViewerExtraInfo {
        // 현재 UI 데이터의 productId로 메타 정보를 조회한다.
        val productId = uiDataFlow.map { it?.productId }.firstNotNull()
        return viewerInfoRepository.getMetaInfo(productId, volumeNo, contents)
    }

    fun requestRemoveAllBookmarksFromTopBar(bookmarkCfis: List<String>) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.RemoveAllBookmarksFromTopBar(bookmarkCfis))
        }
    }

    val scrapState: StateFlow<String> = downloadState.asStateFlow()

    fun requestRemoveScrapFromList(viewerScrap: ViewerScrap) {
        // A scrap without a cfi or a type cannot be matched in the viewer, so it is ignored
        // without sending any command.
        val target = viewerScrap.cfi ?: return
        val type = viewerScrap.type ?: return
        val eBookScrap = WebtoonEPubScrap(
            cfi = WebtoonEPubScrap.Cfi(target, viewerScrap.selectedType),
            location = viewerScrap.location,
            selectedText = viewerScrap.selectedText,
            type = when (type) {
                // The when is exhaustive, so a new ViewerScrap.Type will not compile until it is
                // mapped here.
                ViewerScrap.Type.BOOKMARK -> WebtoonEPubScrap.Type.BOOKMARK
                ViewerScrap.Type.HIGHLIGHT -> WebtoonEPubScrap.Type.HIGHLIGHT
                ViewerScrap.Type.MEMO -> WebtoonEPubScrap.Type.MEMO
            },
        )

        viewModelScope.launch {
            effectChannel.send(ViewerCommand.RemoveScrapFromList(eBookScrap))
        }
    }

    private val navigationEvents = EventStateFlow<ViewerNavigationEvent>(null)

    val scrapEvents get() = navigationEvents
}
