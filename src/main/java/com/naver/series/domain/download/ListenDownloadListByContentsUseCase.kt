/*
 * Turns the signed-in user's download records for one contents number into a map of display states
 * keyed by volume number. It resubscribes to the download repository whenever the login state
 * yields a user id, and it suppresses repeated identical maps before they reach collectors.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.VolumeDrmFileState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.repository.download.DownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 로그인한 사용자의 콘텐츠별 다운로드 상태를 회차 번호 기준으로 관찰한다
 */
class ListenDownloadListByContentsUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRepository: DownloadRepository
) : UseCase<Int, Flow<Map<Int, VolumeDrmFileState>>>() {
    /**
     * The parameter is the contents number. Login states without a user id emit nothing, and a new
     * user id cancels the previous repository flow through flatMapLatest.
     */
    override fun execute(parameters: Int): Flow<Map<Int, VolumeDrmFileState>> = loginRepository.state
        .mapNotNull { loginState -> loginState.userId }
        .flatMapLatest { userId -> downloadRepository.listenDownloadListByContents(userId, parameters) }
        .map {
            // If two entries share a volume number, associate keeps the last one, and an empty
            // list yields an empty map.
            it.associate { entry ->
                entry.volumeNo to when (entry.status) {
                    DownloadStatus.PENDING -> VolumeDrmFileState.Waiting
                    // DOWNLOADING and DOWNLOAD_COMPLETE both report byte progress as InProgress
                    // (for example 300 of 1000 bytes), not as Complete.
                    DownloadStatus.DOWNLOADING, DownloadStatus.DOWNLOAD_COMPLETE -> VolumeDrmFileState.InProgress(
                        contentsLength = entry.contentLength,

                        downloadLength = entry.downloadLength
                    )
                    DownloadStatus.COMPLETE -> VolumeDrmFileState.Complete
                    DownloadStatus.FAILURE, DownloadStatus.UNKNOWN -> VolumeDrmFileState.Failure
                }
            }
        }
        .distinctUntilChanged()
}
