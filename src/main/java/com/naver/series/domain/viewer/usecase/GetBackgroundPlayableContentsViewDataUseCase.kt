/*
 * Decides whether a volume can be played in the background and returns its viewer context only
 * when it can. The user ID comes from the current login state, and the path splits on whether a
 * completed local download file exists. Without one, the code checks the network and the
 * server-side right, and tries a free purchase for volumes marked free. If none of those checks
 * throws, it then throws FileNotFoundException, so a context is returned only for downloaded
 * content. With a download, it applies the offline-viewing window, requires a COMPLETE download
 * state and checks the license before fetching the context.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.right.NoContentsRightException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.common.NetworkStateRepository
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.download.DownloadRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.purchase.PurchaseRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import kotlinx.coroutines.flow.first
import java.io.FileNotFoundException
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetBackgroundPlayableContentsViewDataUseCase @Inject constructor(
    private val dateTimeRepository: DateTimeRepository,
    private val downloadRepository: DownloadRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val licenseRepository: LicenseRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val networkStateRepository: NetworkStateRepository,
    private val purchaseRepository: PurchaseRepository,
    private val staticUrlRepository: StaticUrlRepository,
    private val viewerInfoRepository: ViewerInfoRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val logger: Logger
) : CoroutineUseCase<GetBackgroundPlayableContentsViewDataUseCase.Parameter, ViewerContext>() {

    override suspend fun execute(parameters: Parameter): ViewerContext {
        // first() reads one emission of the login state, and a null userId becomes an
        // IllegalStateException through error().
        val userId = loginRepository.state.first().userId
            ?: error("로그인 사용자 ID가 존재하지 않습니다.")

        // Destructuring depends on the declared order of Parameter's properties: contentsNo,
        // volumeNo, isFree.
        val (contentsNo, volumeNo, isFree) = parameters

        if (isDownloaded(userId, contentsNo, volumeNo).not()) {
            checkNetworkConnection()

            // Only NoContentsRightException is handled here, and other failures such as
            // SafetyMeasureRequiredException propagate unchanged. For a free volume any failure of
            // the purchase attempt is turned into a new NoContentsRightException, while a paid
            // volume rethrows the original.
            try {
                checkContentsRight(contentsNo, volumeNo)
            } catch (e: NoContentsRightException) {
                if (isFree) {
                    try {
                        requestPurchase(contentsNo, volumeNo)
                    } catch (e: Throwable) {
                        throw NoContentsRightException()
                    }
                } else {
                    throw e
                }
            }

            // Reached even after the right check or free purchase succeeds, because the file is
            // still not on the device.
            throw FileNotFoundException()
        }

        // 오프라인 재생일 때만 체크
        checkLimitOffline(userId, contentsNo, volumeNo)

        val downloadState = getDownloadState(userId, contentsNo, volumeNo)
        validateDownloadState(userId, contentsNo, volumeNo, downloadState)
        // validateDownloadState has already thrown for null, so checkNotNull only narrows the type
        // for checkLicense.
        checkLicense(userId, checkNotNull(downloadState))

        return fetchViewerContext(userId, contentsNo, volumeNo)
    }

    /**
     * The fetched detail is discarded, so the call is used only for the exceptions it throws. A
     * blocked user is turned into SafetyMeasureRequiredException carrying the static URL.
     */
    private suspend fun checkContentsRight(contentsNo: Int, volumeNo: Int) {
        try {
            viewerInfoRepository.fetchViewerVolumeDetail(contentsNo, volumeNo)
        } catch (e: BlockedUserException) {
            throw SafetyMeasureRequiredException(
                cause = e,
                userMessage = e.userMessage,
                safetyMeasureUrl = staticUrlRepository.getStaticUrl()
            )
        }
    }

    /**
     * Both failure cases throw IllegalStateException: a missing state, or any status other than
     * COMPLETE.
     */
    private fun validateDownloadState(userId: String, contentsNo: Int, volumeNo: Int, downloadState: DownloadState?) {
        if (downloadState == null) {
            error("다운로드 상태가 존재하지 않습니다. userId: $userId, contentsNo: $contentsNo, volumeNo: $volumeNo")
        }

        if (downloadState.status != DownloadStatus.COMPLETE) {
            error("invalid download-status. ${downloadState.status}")
        }
    }

    /**
     * An already valid license makes the refresh best-effort, with failures only logged. An
     * invalid one makes the refresh mandatory and requires it to verify afterwards.
     */
    private suspend fun checkLicense(userId: String, downloadState: DownloadState) {
        val epubFilePath = downloadState.path

        if (licenseRepository.verifyLicense(epubFilePath, userId)) {
            runCatching {
                licenseRepository.refreshLicense(
                    epubFilePath,
                    downloadState.contentsNo, downloadState.volumeNo,
                    true, userId
                )
            }.onFailure {
                logger.logError(
                    throwable = it,
                    msg = "라이선스 업데이트 실패. 기존 유효한 라이선스로 폴백합니다. " +
                            "userId: $userId " +
                            "contentsNo: ${downloadState.contentsNo}, volumeNo: ${downloadState.volumeNo}"
                )
            }
            return
        }

        runCatching {
            licenseRepository.refreshLicense(
                epubFilePath,
                downloadState.contentsNo, downloadState.volumeNo,
                true, userId
            )
        }.onFailure { throwable ->
            when {
                // Only an InvalidLicenseFailException with hasNoRights true, thrown while the
                // network is unavailable, is rethrown as it is. For example, the same exception
                // thrown while online, or an IOException, becomes NoContentsRightException.
                throwable !is InvalidLicenseFailException
                        || throwable.hasNoRights.not()
                        || networkStateRepository.isNetworkAvailable() -> throw NoContentsRightException()

                else -> throw throwable
            }
        }.onSuccess {
            // A refresh that completes but still leaves an unverifiable license is treated as
            // having no right.
            if (licenseRepository.verifyLicense(epubFilePath, userId).not()) {
                throw NoContentsRightException()
            }
        }
    }

    /**
     * The window is checked only when isNetworkAvailable() reports true, and with no connection
     * the method returns at once.
     */
    private suspend fun checkLimitOffline(userId: String, contentsNo: Int, volumeNo: Int) {
        if (networkStateRepository.isNetworkAvailable().not()) return

        val downloadedVolume = downloadVolumeRepository.getDownloadVolume(userId, contentsNo, volumeNo)
        // A missing volume record gives null dates and therefore no restriction.
        val limitOfflineStartDate = downloadedVolume?.limitOfflineStartDate
        val limitOfflineEndDate = downloadedVolume?.limitOfflineEndDate

        // 제한이 없으므로 재생 가능
        if (limitOfflineStartDate == null || limitOfflineEndDate == null) return

        val currentTime = dateTimeRepository.getCurrentTime()

        // 오프라인 열람 가능 기간이면 재생 가능
        val isLimitOfflineValid = currentTime in limitOfflineStartDate..limitOfflineEndDate
        // The range includes both ends, so a current time equal to limitOfflineEndDate still
        // passes.
        if (isLimitOfflineValid) return

        // A time outside the window throws IllegalStateException with the volume record in the
        // message.
        error("오프라인 뷰잉이 제한된 콘텐츠 회차입니다. currentTime: $currentTime downloadVolume: $downloadedVolume")
    }

    private fun checkNetworkConnection() {
        // With no connection this throws IllegalStateException carrying the message below.
        check(networkStateRepository.isNetworkAvailable()) {
            "네트워크 연결을 확인해주세요."
        }
    }

    private suspend fun fetchViewerContext(userId: String, contentsNo: Int, volumeNo: Int): ViewerContext {
        return viewerInfoRepository.fetchViewerInfo(userId, contentsNo, volumeNo)
    }

    private suspend fun getDownloadState(userId: String, contentsNo: Int, volumeNo: Int): DownloadState? {
        return downloadStateRepository.getDownloadState(userId, contentsNo, volumeNo)
    }

    private suspend fun isDownloaded(userId: String, contentsNo: Int, volumeNo: Int): Boolean {
        val download = downloadRepository.getLocalDownload(userId, contentsNo, volumeNo)
        // A null record, an incomplete download, or a record whose file is missing all count as
        // not downloaded.
        return download?.isCompleted == true && download.isExist
    }

    private suspend fun requestPurchase(contentsNo: Int, volumeNo: Int) {
        // Failures here are not handled locally, and execute replaces them with
        // NoContentsRightException.
        purchaseRepository.purchaseFreeContents(contentsNo, volumeNo)
    }

    data class Parameter(val contentsNo: Int, val volumeNo: Int, val isFree: Boolean)
}
