package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.ScrapChangeInfo
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val checkNovelDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val getDownloadPathUseCase: GetDownloadPathUseCase,
    private val scrapSaveUseCase: ViewerScrapSaveUseCase,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase
) : ViewModel() {

    private val networkStateFlow = MutableStateFlow<NetworkState?>(null)

    private val setupState = MutableStateFlow<NetworkState?>(null)

    private val uiState = MutableStateFlow(NovelViewerUiData())

    // Scrap events flow
    val scrapEvents = EventStateFlow<NetworkState?>()

    /**
     * A BUFFERED channel lets senders queue events without suspending until the buffer fills.
     */
    private val channel = Channel<NovelViewerUiState>(Channel.BUFFERED)

    /**
     * Eagerly starts draining the channel at once and shares each event to every collector. With
     * no replay, an event sent while nothing is collecting is lost.
     */
    val eventFlow: SharedFlow<NovelViewerUiState> =
        channel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Eagerly)

    private val needCheckDailyFreePurchase = false

    companion object {
        fun resolveLoginState(loginState: LoginState): LoginResolution {
            return when {
                // The order of these checks matters. A DONE status without a token is INVALID even
                // while isLoading is true. PENDING is only reached when the status is not DONE.
                loginState.status == LoginProcessStatus.DONE && !loginState.token.isNullOrEmpty() ->
                    LoginResolution.AUTHORIZED
                loginState.status == LoginProcessStatus.DONE -> LoginResolution.INVALID
                loginState.isLoading -> LoginResolution.PENDING
                else -> LoginResolution.INVALID
            }
        }

        // TTS 속도 배율을 70..1400 범위의 재생 속도 값으로 변환한다.
        fun toSpeechRate(speed: NovelViewerTTSSpeed): Int {
            // Worked numbers: a rate of 1.0 gives 350 and 2.0 gives 700. A rate of 0.1 gives 35,
            // which is raised to 70. A rate of 5.0 gives 1750, which is capped at 1400. The
            // fraction is truncated toward zero before clamping.
            return (speed.rate * 350).toInt().coerceIn(70, 1400)
        }
    }

    fun checkContentsPassMissionPushReceived(targetKey: String) {
        viewModelScope.launch {
            try {
                // Failures are not rethrown. They are logged and published through setupState.
                oldViewerInfoRepository.checkContentsPassMissionPushReceived(targetKey)
            } catch (e: Exception) {
                setupState.value = NetworkState.error(e)
                Timber.e(e)
            }
        }
    }

    fun onScrapChangedFromSdk(changeInfo: ScrapChangeInfo) {
        viewModelScope.launch {
            // Precondition: the end view popup state must be a Success. A null value or any other
            // state throws inside this coroutine before any scrap is handled.
            val state = requireNotNull(endViewPopupFlow.value) as NovelViewerUiState.Success
            val currentData = uiState.value

            when (changeInfo.action) {
                ScrapChangeAction.ADD -> {
                    // Each scrap is saved on its own. A failed save rolls back only that scrap,
                    // and the loop goes on with the rest.
                    changeInfo.scraps.forEach { scrap ->
                        // cfi 없는 스크랩은 분기도 하지 않고 저장도 하지 않음.
                        val cfi = scrap.cfi?.cfi ?: return@forEach
                        val cfiNonNull = cfi

                        // 이미 처리 대상인 cfi 는 서버로 저장하지 않고 건너뛴다.
                        if (isCfiScrapped(cfiNonNull)) {
                            removeDismissedCfi(cfiNonNull)
                            return@forEach
                        }

                        val text = scrap.text.orEmpty()
                        val scrapType = when (scrap.type) {
                            WebtoonEPubScrap.Type.BOOKMARK -> "BOOKMARK"
                            WebtoonEPubScrap.Type.HIGHLIGHT -> "HIGHLIGHT"
                            WebtoonEPubScrap.Type.MEMO -> "MEMO"
                        }

                        // SDK 의 cfi type 을 변환해 저장한다.
                        val sdkScrapType = ViewerScrap.fromSdkType(scrap.cfi?.type)

                        val viewerScrap = ViewerScrap.create(
                            selectedType = state.contentsType,
                            contentsNo = state.contentsNo,
                            tableOfContents = state.contentsId,
                            serviceType = ServiceType.NOVEL,
                            scrapType = scrapType,
                            userId = scrap.nbooksUri,
                            cfi = cfiNonNull,
                            memoText = text,
                            sdkScrapType = sdkScrapType,
                            isTemporaryId = null,
                            percent = currentData.serviceTime,
                            location = state.totalDuration,
                            title = state.contentsTitle,
                            contentsSubtitle = state.contentsSubtitle,
                            authorName = state.chapterName,
                            readingPercent = currentData.readingPercent,
                            null
                        )

                        val result = scrapSaveUseCase.invoke(viewerScrap)
                        // A failure that carries no error is neither reported nor rolled back.
                        if (!result.isSuccess()) {
                            result.errorOrNull()?.let {
                                Timber.e(it, "onScrapChangedFromSdk ADD - exception")
                                scrapEvents.setEvent(NetworkState.error(it))
                                navigationEvents.setEvent(
                                    ScrapRollbackInfo(addedScraps = listOf(scrap))
                                )
                            }
                        }
                    }
                }

                ScrapChangeAction.REMOVE -> {
                    // 처리 대상인 cfi 의 remove 는 dismiss 목록에서만 제거하고 서버에 요청하지 않음.
                    val dismissedScraps = changeInfo.scraps.filter {
                        val cfi = it.cfi?.cfi
                        cfi != null && isCfiScrapped(cfi)
                    }
                    // If even one scrap in the batch is a dismissed cfi, the whole batch returns
                    // here. The remaining scraps in that batch are not sent for deletion either.
                    if (dismissedScraps.isNotEmpty()) {
                        dismissedScraps.forEach { scrap ->
                            scrap.cfi?.cfi?.let { removeDismissedCfi(it) }
                        }
                        return@launch
                    }

                    val removedScraps = currentData.scraps?.filter { viewerScrap ->
                        changeInfo.scraps.any { removedScrap ->
                            val scrapCfi = removedScrap.cfi?.cfi
                            val removedType = when (removedScrap.type) {
                                WebtoonEPubScrap.Type.BOOKMARK -> "BOOKMARK"
                                WebtoonEPubScrap.Type.HIGHLIGHT -> "HIGHLIGHT"
                                WebtoonEPubScrap.Type.MEMO -> "MEMO"
                            }
                            (viewerScrap.cfi == scrapCfi || viewerScrap.location == scrapCfi)
                                    && viewerScrap.scrapType == removedType
                        }
                    }.orEmpty()

                    // When no stored scrap matches, nothing is deleted and no rollback is sent.
                    if (removedScraps.isNotEmpty()) {
                        try {
                            // The legacy key joins cfi and location into one string. For example,
                            // cfi "a" with a null location gives "a".
                            val primaryKeysLegacyCfi = removedScraps.map { scrap ->
                                ViewerScrap.PrimaryKey(
                                    contentsType = state.contentsType,
                                    contentsNo = state.contentsNo,
                                    contentsId = state.contentsId,
                                    scrapType = scrap.scrapType,
                                    cfi = scrap.cfi.orEmpty() + scrap.location.orEmpty()
                                )
                            }
                            // All three key forms go into one delete call, so a stored scrap is
                            // found whichever key form it was saved under. The list may hold the
                            // same key more than once.
                            val primaryKeys = mutableListOf<ViewerScrap.PrimaryKey>()
                            primaryKeys.addAll(primaryKeysLegacyCfi)
                            primaryKeys.addAll(mapScrapsLenient(removedScraps))
                            primaryKeys.addAll(mapScrapsStrict(removedScraps))
                            scrapDeleteUseCase.deleteByPrimaryKeys(primaryKeys)
                        } catch (exception: Exception) {
                            Timber.e(exception, "onScrapChangedFromSdk REMOVE - exception")
                            scrapEvents.setEvent(NetworkState.error(exception))
                            // On failure, every scrap from the SDK change is rolled back,
                            // including ones that matched no stored scrap.
                            navigationEvents.setEvent(ScrapRollbackInfo(removedScraps = changeInfo.scraps))
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when contents viewer data update requested.
     */
    fun updateContentsViewerData(
        contentsNo: Int,
        volumeNo: Int
    ) {
        // The refresh runs in viewModelScope and is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            refreshContentsState(contentsNo, volumeNo)
        }
    }
}
