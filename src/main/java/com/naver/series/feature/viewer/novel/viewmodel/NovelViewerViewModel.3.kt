package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.extension.kotlin.firstNotNull
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadStateData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val commentCountUseCase: GetCommentCountUseCase,
    private val previewCommentUseCase: GetPreviewCommentUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val checkStarScoreAbuser: CheckStarScoreAbuserUseCase,
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val downloadPathUseCase: GetDownloadPathUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val viewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val scrapSaveUseCase: ViewerScrapSaveUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val listenViewerScrapUseCase: ListenViewerScrapUseCase,
    private val contentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,
    private val readLocationUseCase: ProvideNovelReadLocationUseCase,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val serviceClock: ServiceClock,
    private val sharedPreference: DefaultSharedPreference,
) : ViewModel() {

    private val uiDataFlow: MutableStateFlow<NovelViewerUiData> = MutableStateFlow(NovelViewerUiData())
    private val uiDataState: StateFlow<NovelViewerUiData>
    private val endViewDataState: MutableStateFlow<NovelViewerUiData> = MutableStateFlow(NovelViewerUiData())
    private val uiStateFlow: StateFlow<NovelViewerUiState.Success?>

    private var currentContentsKey: String? = null
    private var currentVolumeNo: Int? = null

    private suspend fun checkRightAndGetState(
        contentsNo: Int,
        volumeNo: Int,
        canPurchaseVolume: Boolean,
    ): ViewerSetupDownloadStateData {
        return try {
            // Returning normally means the right exists, so the caller proceeds to download.
            viewerInfoRepository.checkRight(contentsNo, volumeNo)
            ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_DOWNLOAD)
        } catch (e: SeriesApiException) {
            // Code 4005 becomes a purchase prompt only when the volume can be bought; otherwise it
            // falls through to STATE_NONE_RIGHT with the server message.
            if (canPurchaseVolume && e.apiError.code == 4005) {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_PURCHASE)
            } else if (e.apiError.code == 2002) {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR, e.apiError.message)
            } else {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NONE_RIGHT, e.apiError.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, including a non-API exception from checkRight, is logged and
            // shown as a network error without a message.
            Timber.e(e)
            ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NETWORK_ERROR)
        }
    }

    private suspend fun participateContentsDownloadMission(contentsNo: Int, volumeNo: Int) {
        val result =
            contentsPassMissionUseCase.executeSafely(ParticipateContentsPassMissionUseCase.Parameter(contentsNo, volumeNo))
        // A failed mission is only logged; downloadMissionResult keeps its previous value.
        if (result.dataOrNull != null) {
            uiDataFlow.update { it.copy(downloadMissionResult = result.dataOrNull) }
        } else if (result.errorOrNull != null) {
            Timber.e(result.errorOrNull)
        }
    }

    /**
     * Only contentsNo and volumeNo are compared, so states that differ in other fields count as
     * the same layout.
     */
    private fun isSameSuccessLayout(old: NovelViewerUiState.Success, new: NovelViewerUiState.Success) =
        old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo

    private fun buildScrapPrimaryKeys(scraps: List<ViewerScrap>): List<ViewerScrap.PrimaryKey> {
        // With no Success state yet there is no user or volume to key on, so nothing is built.
        val success = uiStateFlow.value ?: return emptyList()
        return scraps.map { scrap ->
            ViewerScrap.PrimaryKey(
                userId = success.userId,
                contentsNo = success.contentsNo,
                volumeNo = success.volumeNo,
                scrapType = scrap.scrapType,
                cfi = requireNotNull(scrap.cfi),
            )
        }
    }

    /**
     * Same keys as buildScrapPrimaryKeys, but taken from location, and a null location becomes an
     * empty cfi instead of throwing.
     */
    private fun buildScrapPrimaryKeysLenient(scraps: List<ViewerScrap>): List<ViewerScrap.PrimaryKey> {
        val success = uiStateFlow.value ?: return emptyList()
        return scraps.map { scrap ->
            ViewerScrap.PrimaryKey(
                userId = success.userId,
                contentsNo = success.contentsNo,
                volumeNo = success.volumeNo,
                scrapType = scrap.scrapType,
                cfi = scrap.location.orEmpty(),
            )
        }
    }

    private suspend fun refreshCommentCountSuspend(contentsNo: Int, volumeNo: Int) {
        val result = commentCountUseCase.executeSafely(CommentPageId.create(ServiceType.NOVEL, contentsNo, volumeNo))
        // A failed request counts as zero comments
        val commentCount: Long = if (result.errorOrNull == null) result.dataOrNull ?: 0 else 0
        uiDataFlow.update { it.copy(commentCount = commentCount) }
    }

    private suspend fun downloadVolume(contentsNo: Int, volumeNo: Int) {
        // Suspends until uiDataState publishes a non-null downloadPath, so the volume check never
        // runs with a missing path.
        val downloadPath = uiDataState
            .map { it.downloadPath }
            .firstNotNull()
        downloadRepository.checkNovelViewerVolume(downloadPath, contentsNo, volumeNo)
    }
}
