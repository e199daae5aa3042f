/*
 * Suspends until one volume's download reaches a terminal status, then fetches its viewer info.
 * The current login state is read first and must carry a userId. The download state stream for
 * that user, content and volume is then narrowed to non-null, changed, matching entries until
 * COMPLETE or FAILURE arrives. FAILURE throws with its cause and message, so viewer info is
 * requested only after COMPLETE.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 다운로드한 콘텐츠의 뷰데이터를 반환하는 UseCase
 */
class GetDownloadingContentsViewDataUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadStateRepository: DownloadStateRepository,
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<GetDownloadingContentsViewDataUseCase.Parameters, ViewerContext>() {
    override suspend fun execute(parameters: Parameters): ViewerContext {
        val loginState = loginRepository.state.first()
        // Unlike the notification use case, a missing userId throws here instead of falling back.
        val userId = loginState.userId ?: error("Required value was null.")
        downloadStateRepository.listenDownloadState(userId, parameters.contentsNo, parameters.volumeNo)
            .filterNotNull()
            .distinctUntilChanged()

            .filter {
                // Entries for any other content or volume are dropped, so only this volume's own
                // status can end the wait.
                it.contentsNo == parameters.contentsNo
                    && it.volumeNo == parameters.volumeNo
            }
            .first { it.status in listOf(DownloadStatus.COMPLETE, DownloadStatus.FAILURE) }
            .apply {
                // The returned state is discarded; the block only throws on FAILURE, printing a
                // null cause or message as empty.
                if (status != DownloadStatus.COMPLETE) {
                    error("다운로드 실패 contentsNo: ${parameters.contentsNo}, volumeNo: ${parameters.volumeNo}. 실패 사유: ${failureCause?.name?:""}, 실패 메세지: ${failureMessage ?: ""}")
                }
            }

        val viewDataInfo = viewerInfoRepository.fetchViewerInfo(userId, parameters.contentsNo, parameters.volumeNo)

        return viewDataInfo
    }

    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
    )
}
