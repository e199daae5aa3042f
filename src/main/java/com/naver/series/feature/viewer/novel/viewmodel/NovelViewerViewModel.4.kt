package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideContentsViewerDataUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerSetupLicenseState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
    private val networkStateChecker: NetworkStateChecker,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val viewerScrapSaveUseCase: ViewerScrapSaveUseCase,
    private val viewerScrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val observeScrapUseCase: ListenViewerScrapUseCase,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val getContentsDownloadPathUseCase: GetDownloadPathUseCase,
    private val getViewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase,
    private val contentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,
    private val updateConcernUseCase: UpdateConcernUseCase,
    private val prepareDrmFileReplacementIfRecoverableUseCase: PrepareDrmFileReplacementIfRecoverableUseCase,
    private val provideContentsViewerDataUseCase: ProvideContentsViewerDataUseCase,
    private val provideNovelReadLocationUseCase: ProvideNovelReadLocationUseCase,
    private val licenseRepository: LicenseRepository,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val endViewItemListToEndViewSectionUiStateListMapper: EndViewItemListToEndViewSectionUiStateListMapper,
) : ViewModel() {

    // Volume plus display fields read from the viewer context. With no context the title is empty,
    // genreNo is 0 and displayUnitName is null.
    private data class VolumeSetupInfo(
        val volume: MetaVolume,
        val title: String,
        val genreNo: Int,
        val displayUnitName: String?,
    )

    private val uiDataFlow = MutableStateFlow(NovelViewerUiData())
    val uiDataState: StateFlow<NovelViewerUiData> = uiDataFlow
    private val imageServer = MutableStateFlow<ImageServer?>(null)

    private val viewerEvent = EventStateFlow<Unit>()

    private var currentContentsKey: NovelViewerContentsKey? = null
    private val _viewerFinishSideEffect = Channel<Unit>(Channel.BUFFERED)

    private val _loadImageEvent: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val _viewerState = MutableStateFlow<Any?>(null)
    val viewerState: StateFlow<Any?> = _viewerState

    private val extraState = MutableStateFlow<Any?>(null)
    private val _sideEffectChannel = Channel<Unit>(Channel.BUFFERED)

    private var currentContentsNo: Int? = null
    private var currentVolumeNo: Int? = null
    private var userId: String? = null

    private val _endViewEvent = MutableSharedFlow<EndViewEvents>()
    val endViewEvent = _endViewEvent.asSharedFlow()

    // Returns null when the fetch fails for any other reason, or when the fetched current volume
    // is not the requested one. Access-denied and API errors are thrown to the caller.
    private suspend fun getVolumeSetupInfo(
        contentsNo: Int,
        volumeNo: Int,
        preloadedVolume: MetaVolume?,
    ): VolumeSetupInfo? {
        val currentViewerContext = uiDataState.value.viewerData
        // Order: preloaded volume → volumes cached in the current context → API.
        val candidateVolume = preloadedVolume ?: currentViewerContext?.volumes?.run {
            // Both contentsNo and volumeNo must match; the first match in the order current, next,
            // previous wins.
            listOf(curVolume, nextVolume, preVolume).firstOrNull {
                it != null && it.contentsNo == contentsNo && it.volumeNo == volumeNo
            }?.toMetaVolume()
        }
        if (candidateVolume != null) {
            // currentViewerContext can be null when the volume came preloaded; title, genre and
            // unit name then fall back to the defaults in toVolumeSetupInfo.
            return currentViewerContext.toVolumeSetupInfo(candidateVolume)
        }

        val result = provideContentsViewerDataUseCase(
            ProvideContentsViewerDataUseCase.Parameters(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                isUserPrefFlow = true,
            )
        )
        // Only these two exception types are rethrown. Any other failure falls through, and
        // dataOrNull then gives null below.
        result.exceptionOrNull()?.let {
            if (it is ContentsAccessDeniedException || it is SeriesApiException) throw it
        }

        val viewerContext = result.dataOrNull() ?: return null
        // A fetched context whose current volume differs from the request yields null, rather than
        // a different volume.
        val fetchedVolume = viewerContext.volumes?.curVolume
            ?.takeIf { it.contentsNo == contentsNo && it.volumeNo == volumeNo }
            ?.toMetaVolume()
            ?: return null

        return viewerContext.toVolumeSetupInfo(fetchedVolume)
    }

    // True only when checkRight returns normally. Every other outcome except cancellation gives
    // false.
    private suspend fun hasRight(contentsNo: Int, volumeNo: Int): Boolean {
        return try {
            viewerInfoRepository.checkRight(contentsNo, volumeNo)
            true
        } catch (e: CancellationException) {
            throw CancellationException()
        } catch (e: SeriesApiException) {
            false
        } catch (e: Exception) {
            // Right 조회 실패 시 fail-closed 로 처리한다.
            Timber.e(e)
            false
        }
    }

    // Compare-and-set loop: if another writer changes the state between read and write, transform
    // runs again on the newer value, so it may run more than once and must have no side effects.
    private fun updateUiState(transform: NovelViewerUiData.() -> NovelViewerUiData): NovelViewerUiData {
        while (true) {
            val currentState = uiDataFlow.value
            val updatedState = transform(currentState)
            if (uiDataFlow.compareAndSet(currentState, updatedState)) {
                // Returns the state from before the transform, not the new one.
                return currentState
            }
        }
    }

    // True only when the repository returns a record with a non-null limitOfflineStartDate. A null
    // record gives false.
    private suspend fun isLimitOffline(
        contentsNo: Int,
        volumeNo: Int,
        userId: String,
    ) = downloadRepository.deleteNovelViewerVolume(
        userId,
        contentsNo,
        volumeNo,
    )?.limitOfflineStartDate != null

    // drmFileReplaced is passed through, so the use case can take into account whether a
    // replacement was already done for this volume.
    private suspend fun licenseFailureState(
        error: InvalidLicenseFailException,
        contentsNo: Int,
        volumeNo: Int,
        drmFileReplaced: Boolean,
    ): NovelViewerSetupLicenseState {
        val result = prepareDrmFileReplacementIfRecoverableUseCase(
            PrepareDrmFileReplacementIfRecoverableUseCase.Parameters(
                error,
                contentsNo,
                volumeNo,
                drmFileReplaced,
            )
        )
        // A failed result gives null here, so only an explicit true asks for DRM file replacement.
        // False, null and failure all map to InvalidLicenseFail.
        return if (result.dataOrNull() == true) {
            NovelViewerSetupLicenseState.NeedDrmFileReplacement
        } else {
            NovelViewerSetupLicenseState.InvalidLicenseFail
        }
    }

    private fun ViewerContext?.toVolumeSetupInfo(volume: MetaVolume) = VolumeSetupInfo(
        volume = volume,
        title = this?.title ?: "",
        genreNo = this?.genreNo ?: 0,
        displayUnitName = this?.volumeUnitName,
    )

}
