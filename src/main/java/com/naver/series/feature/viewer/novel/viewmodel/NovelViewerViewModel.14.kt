package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.extension.kotlin.toList
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerSetupLicenseState
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
internal class NovelViewerViewModel @Inject constructor(
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val commentCountUseCase: GetCommentCountUseCase,
    private val downloadPathUseCase: GetDownloadPathUseCase,
    private val rewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase,
    private val viewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val licenseRepository: LicenseRepository,
    private val networkStateChecker: NetworkStateChecker,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
) : ViewModel() {

    private val _uiDataState = MutableStateFlow(NovelViewerState())
    val uiDataState: StateFlow<NovelViewerState> = _uiDataState.asStateFlow()

    /**
     * There is no replay or buffer: with no active collector, an emitted command is dropped.
     */
    private val _commandFlow = MutableSharedFlow<ViewerCommand>()
    val commandFlow = _commandFlow.asSharedFlow()

    private val eventFlow: EventStateFlow<NovelViewerEvent?> = EventStateFlow(null)

    private var contentsKey: NovelViewerContentsKey? = null

    private var currentContentsKey: String? = null

    private var closeJob: Job? = null

    fun onViewerClosed() {
        // This runs in AppScope rather than viewModelScope, so the fetch keeps going after the
        // ViewModel is cleared when the viewer closes.
        closeJob = AppScope.launch {
            try {
                // A failed result is rethrown here so that it reaches the catch below and is
                // logged.
                rewardMissionViewerCloseUseCase.executeSafely(Unit).exceptionOrNull()?.let { throw it }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "리워드 뷰어 종료 미션 fetch 실패")
            }
        }
    }

    fun cancelCloseRewardFetch() {
        // The suppressed flag is set before the cancel. If onViewerClosed never ran, closeJob is
        // null and only the flag changes.
        setRewardMissionViewerCloseSuppressedUseCase.run(true)
        closeJob?.cancel()
    }

    suspend fun checkLicense(
        contentsNo: Int,
        volumeNo: Int,
        requiredLicenseUpdate: Boolean,
        drmFileReplaced: Boolean
    ): NovelViewerSetupLicenseState {
        val userId = uiDataState.map { it.userId }.toList()
        Timber.d("openContent")
        // A null path throws IllegalArgumentException outside the try below, so it leaves
        // checkLicense without being turned into a license state.
        val path = requireNotNull(getFilePath(userId, contentsNo, volumeNo))
        Timber.d("path : $path")

        // The offline limit is checked only when connected. Offline, a LimitOfflineException from
        // refreshLicense still maps to LimitOffline below.
        if (networkStateChecker.isConnected()) {
            when {
                isLimitOffline(contentsNo, volumeNo, userId) -> return NovelViewerSetupLicenseState.LimitOffline
            }
        }

        return try {
            licenseRepository.refreshLicense(
                url = path,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                forceUpdate = requiredLicenseUpdate,
                userId = userId
            )
            NovelViewerSetupLicenseState.LicenseOk
        } catch (e: Exception) {
            Timber.e(e)
            when (e) {
                is CertificationUpdateException -> NovelViewerSetupLicenseState.CertificationUpdateError
                is InvalidLicenseFailException -> resolveLicenseFailureState(
                    e,
                    contentsNo,
                    volumeNo,
                    drmFileReplaced
                )
                is SeriesApiException -> NovelViewerSetupLicenseState.ApiError
                is LimitOfflineException -> NovelViewerSetupLicenseState.LimitOffline
                is BlockedUserException -> NovelViewerSetupLicenseState.BlockedUserError(apiErrorMessage = e.userMessage)
                else ->
                    if (licenseRepository.verifyLicense(path, userId)) NovelViewerSetupLicenseState.LicenseOk
                    else NovelViewerSetupLicenseState.NoneLicense
            }
        }
    }

    data class ScrapRollbackInfo(
        val rollbackScraps: List<ViewerScrap> = emptyList(),
        val restoreScraps: List<ViewerScrap> = emptyList(),
    )

    /**
     * The fields are var, so equals and hashCode change when the state is mutated.
     */
    data class CurrentHighlightState(
        var startOffset: Int,
        var endOffset: Int,
        var node: TTSSpeechNode,
        var isTts: Boolean
    )

    enum class LoginResolution {
        AUTHORIZED,
        INVALID,
        PENDING
    }

    interface ViewerCommand {
        data class AddBookmarkFromTopBar(val cfi: String) : ViewerCommand
    }

    companion object {
        private const val BASE_SPEED = 350
        private const val MIN_SPEED = 70
        private const val MAX_SPEED = 1400

        /**
         * DONE is checked before isInProgress, so a finished login never resolves to PENDING.
         */
        fun resolveLogin(loginState: LoginState): LoginResolution {
            if (loginState.processStatus == LoginProcessStatus.DONE && !loginState.userId.isNullOrEmpty()) {
                return LoginResolution.AUTHORIZED
            }
            // A finished login without a user is treated as invalid
            if (loginState.processStatus == LoginProcessStatus.DONE) {
                return LoginResolution.INVALID
            }
            if (loginState.isInProgress) {
                return LoginResolution.PENDING
            }
            return LoginResolution.INVALID
        }

        /**
         * The rate is value times 350, truncated and then clamped to 70..1400. For example, 1.0
         * gives 350, 1.5 gives 525, 0.1 gives 35 raised to 70, and 5.0 gives 1750 capped at 1400.
         */
        fun speedToRate(speed: NovelViewerTTSSpeed): Int =
            (speed.value * BASE_SPEED).toInt().coerceIn(MIN_SPEED, MAX_SPEED)
    }
}
