package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Local
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Remote
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Speech
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerSetupLicenseState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt view model that runs the novel viewer setup and reports each outcome as a single
 * ViewerSetupEvent on uiEventChannel.
 */
@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val checkDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val scrapSaveUseCase: ViewerScrapSaveUseCase,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val listenViewerScrapUseCase: ListenViewerScrapUseCase,
    private val downloadPathUseCase: GetDownloadPathUseCase,
    private val commentCountUseCase: GetCommentCountUseCase,
    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
    private val savedStateHandle: SavedStateHandle,
    private val sharedPreference: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
) : ViewModel() {
    /**
     * At most one setup job runs at a time; the two numbers below record which contents and volume
     * that job was started for.
     */
    private var activeReadJob: Job? = null
    private var currentContentsNo: Int? = null
    private var currentVolumeNo: Int? = null

    /**
     * Starts the viewer setup for the given volume. A setup still running for the same
     * contents and volume is kept; any other running setup is cancelled.
     */
    fun requestViewerSetup(
        contentsNo: Int,
        volumeNo: Int,
        loadVolumeInfo: Boolean,
        drmFileReplaced: Boolean,
        finishOnError: Boolean,
        playTTS: Boolean,
        playPromptMode: Boolean,
        forceFirstPage: Boolean,
        providedUserId: String?,
        currentVolume: MetaVolume?,
        isFirstSetup: Boolean,
    ) {
        val prevVolumeNo = currentVolumeNo
        val progress = activeReadJob
        // A completed or cancelled job never blocks a new request, even for the same contents and
        // volume, so a retry after an error always starts over.
        if (progress != null && progress.isActive&& currentContentsNo == contentsNo && prevVolumeNo == volumeNo) return
        // The ids are overwritten only after the old job is cancelled, so the check above always
        // compares against the request that owns activeReadJob.
        activeReadJob?.cancel()
        currentContentsNo = contentsNo
        currentVolumeNo = volumeNo
        activeReadJob = viewModelScope.launch {
            try {
                clearPending()
                if (providedUserId != null) {
                    setUserId(providedUserId)
                }
                // With loadVolumeInfo false this stays null, and a later NEED_PURCHASE result
                // turns into a DEFAULT error because the purchase event needs its genre, title and
                // volume fields.
                val message: VolumeSetupInfo? =
                    if (loadVolumeInfo) loadVolumeSetupInfo(contentsNo, volumeNo, currentVolume) else null
                // The flag tells the download check whether volume info was loaded for this
                // request.
                val state = fetchViewerInfoSuspend(contentsNo, volumeNo, message != null)
                when (state.state) {
                    ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE -> {
                        // Reset first so a cleared-location flag from an earlier forceFirstPage
                        // setup does not carry over into this one.
                        uiState.update {
                            it.copy(isClearLocation = false)
                        }

                        // SavedStateHandle keeps the contents number across process recreation.
                        savedStateHandle["contents_no"] = contentsNo
                        updateContentsViewerData(contentsNo, volumeNo = volumeNo)
                        val licenseState = checkLicense(contentsNo, volumeNo, drmFileReplaced, isFirstSetup)
                        when (licenseState) {
                            NovelViewerSetupLicenseState.LicenseOk -> {
                                // Even with a valid license, setup stops with a DEFAULT error if
                                // no volume number reached uiData.
                                if (uiData.value.volumeNo == null) {
                                    uiEventChannel.send(
                                        ViewerSetupEvent.ShowError(
                                            errorType = ViewerSetupEvent.ErrorType.DEFAULT
                                        )
                                    )
                                } else if (forceFirstPage) {
                                    // Forcing the first page ignores every saved position: the
                                    // user id is cleared, no location is stored and LoadContent
                                    // gets a null location.
                                    setUserId(null)
                                    uiState.update {
                                        it.copy(
                                            contentsNo = contentsNo,
                                            lastReadLocation = null,
                                            volumeNo = volumeNo,
                                            isClearLocation = true
                                        )
                                    }
                                    setContentsKeyData(contentsNo, volumeNo, null)
                                    uiEventChannel.send(
                                        ViewerSetupEvent.LoadContent(
                                            contentsNo,
                                            volumeNo,
                                            null,
                                            playTTS,
                                            playPromptMode
                                        )
                                    )
                                } else {
                                    // A key already held by this view model wins over the
                                    // read-location lookup and is stored as a Local location.
                                    val currentKey = getCurrentContentsKey()
                                    if (currentKey != null) {
                                        setUserId(null)
                                        setContentsKeyData(
                                            contentsNo,
                                            volumeNo,
                                            Local(currentKey)
                                        )
                                        uiEventChannel.send(
                                            ViewerSetupEvent.LoadContent(
                                                contentsNo,
                                                volumeNo,
                                                currentKey,
                                                playTTS,
                                                playPromptMode
                                            )
                                        )
                                    } else {
                                        // When the lookup returns no data, the null branch below
                                        // loads the volume without a location.
                                        val location = provideNovelReadLocationUseCase
                                            .executeSafely(
                                                ProvideNovelReadLocationUseCase.Parameters(
                                                    contentsNo,
                                                    volumeNo
                                                )
                                            )
                                            .dataOrNull()
                                        when (location) {
                                            is Remote -> {
                                                // A remote position needs the user to choose, so no
                                                // location is stored here and the content is not
                                                // loaded until the dialog is answered.
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.ShowSyncDialog(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.savedDate,
                                                        location.remoteLocation,
                                                        location.localLocation,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            is Local -> {
                                                // Local and Speech locations are stored and the
                                                // volume opens at location.location.
                                                setContentsKeyData(contentsNo, volumeNo, location)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.location,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            is Speech -> {
                                                setContentsKeyData(contentsNo, volumeNo, location)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.location,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            null -> {
                                                // Nothing stored is treated as a fresh start from
                                                // the beginning.
                                                setContentsKeyData(contentsNo, volumeNo, null)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        null,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            NovelViewerSetupLicenseState.LimitOffline -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.LIMIT_OFFLINE)
                                )
                            }

                            is NovelViewerSetupLicenseState.BlockedUserError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowBlockedUser(licenseState.apiErrorMessage)
                                )
                            }

                            NovelViewerSetupLicenseState.InvalidLicenseFail -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.INVALID_LICENSE_FAIL)
                                )
                            }

                            NovelViewerSetupLicenseState.CertificationUpdateError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.CERTIFICATION_UPDATE_ERROR)
                                )
                            }

                            NovelViewerSetupLicenseState.NeedDrmFileReplacement -> {
                                // Unlike the NEED_DOWNLOAD path, the last argument here is always
                                // true instead of isFirstSetup.
                                uiEventChannel.send(
                                    ViewerSetupEvent.NeedDownload(
                                        contentsNo,
                                        volumeNo,
                                        drmFileReplaced,
                                        finishOnError,
                                        playTTS,
                                        playPromptMode,
                                        forceFirstPage,
                                        true
                                    )
                                )
                            }

                            NovelViewerSetupLicenseState.ApiError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.API_ERROR)
                                )
                            }

                            NovelViewerSetupLicenseState.NoneLicense -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.NONE_LICENSE)
                                )
                            }
                        }
                    }

                    // The original request flags are passed back so the setup can be repeated
                    // unchanged once the download finishes.
                    ViewerSetupDownloadState.STATE_NEED_DOWNLOAD -> {
                        uiEventChannel.send(
                            ViewerSetupEvent.NeedDownload(
                                contentsNo,
                                volumeNo,
                                drmFileReplaced,
                                finishOnError,
                                playTTS,
                                playPromptMode,
                                forceFirstPage,
                                isFirstSetup
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NEED_PURCHASE -> {
                        // Only non-null volume info leads to the purchase event; the elvis branch
                        // sends the error only when message is null.
                        message?.let {
                            uiEventChannel.send(
                                ViewerSetupEvent.NeedPurchase(
                                    it.genreNo,
                                    contentsNo,
                                    volumeNo,
                                    it.title,
                                    it.volume,
                                    it.volumeUnitName,
                                    drmFileReplaced,
                                    finishOnError,
                                    playTTS,
                                    playPromptMode,
                                    forceFirstPage
                                )
                            )
                        } ?: uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.DEFAULT
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NONE_RIGHT -> {
                        // backToContentsHome is the inverse of finishOnError here, while the
                        // network-error branch below passes finishOnError directly.
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                state.apiErrorMessage,
                                ViewerSetupEvent.ErrorType.NO_RIGHT,
                                backToContentsHome = !finishOnError
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED -> {
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.FILE_DELETED
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NETWORK_ERROR -> {
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.NETWORK_ERROR,
                                backToContentsHome = finishOnError
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR -> {
                        uiEventChannel.send(ViewerSetupEvent.ShowBlockedUser(state.apiErrorMessage))
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling a superseded setup is not reported as an error by
                // the generic Exception catch below; it must stay ahead of that catch.
                throw e
            } catch (e: ContentsAccessDeniedException) {
                // The specific catches have to stay before the catch of Exception, or they would
                // never be reached.
                uiEventChannel.send(ViewerSetupEvent.ShowAgeRestrictionError(e))
            } catch (e: SeriesApiException) {
                // Server errors keep their API message for the user and respect finishOnError.
                Timber.w(e, "뷰어 셋업 중 서버 오류 응답. contentsNo=$contentsNo, volumeNo=$volumeNo")
                uiEventChannel.send(
                    ViewerSetupEvent.ShowError(
                        message = e.apiError.message,
                        errorType = ViewerSetupEvent.ErrorType.API_ERROR,
                        backToContentsHome = finishOnError
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "뷰어 셋업 중 오류")
                // Any other failure shows a generic error without a message.
                uiEventChannel.send(ViewerSetupEvent.ShowError(message = null))
            } finally {
                // Runs on every exit, including cancellation, so the selected contents and volume
                // are always cleared after a setup ends.
                setSelectedContentsNo(null)
                setSelectedVolumeNo(null)
            }
        }
    }


}
