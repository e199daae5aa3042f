/*
 * Chooses the page a comic volume opens at by comparing the logged-in user's locally stored
 * last-read page with the server's last-read location. The login state is read first because the
 * local lookup is keyed by user id. The remote lookup runs inside a try block. The result is a
 * LocalHistory, RemoteHistory or NoHistory position, and any exception in that block falls back to
 * the local page.
 */
package com.naver.series.domain.viewer.usecase.comic

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.common.ComicReadingStartPosition
import com.naver.series.domain.repository.viewer.ComicReadHistoryRepository
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 *
 * 로컬 저장 데이터 보다 서버 저장 데이터가 높을 경우 서버 데이터를 노출한다.
 * 서버 조회에 실패하면 로컬 데이터를 사용한다.
 */
class GetComicReadingStartPositionUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val remoteReadHistoryRepository: ComicReadHistoryRepository,
    private val localReadHistoryRepository: ViewerReadHistoryRepository
) : CoroutineUseCase<GetComicReadingStartPositionUseCase.Parameters, ComicReadingStartPosition>() {

    data class Parameters(val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Parameters): ComicReadingStartPosition {
        val loginState = loginRepository.state.first()
        /**
         * With no user id, this throws before the server is asked, because it sits outside the try
         * and gets no fallback.
         */
        val userId = loginState.userId ?: throw IllegalStateException("UserId is null")
        val localPageNo = localReadHistoryRepository.getComicLastReadLocation(
            userId, parameters.contentsNo, parameters.volumeNo
        ) ?: 0
        return try {
            val comicReadInfo = remoteReadHistoryRepository.getLastReadLocation(parameters.contentsNo, parameters.volumeNo)
            val comicRemotePageNo = comicReadInfo.location?.toInt() ?: 0
            // Local wins ties: local 12 with remote 12 gives LocalHistory(12), local 0 with remote
            // 5 gives RemoteHistory(5), and both 0 gives NoHistory.
            if (localPageNo > 0 && comicRemotePageNo <= localPageNo) {
                ComicReadingStartPosition.LocalHistory(parameters.contentsNo, parameters.volumeNo, localPageNo)
            } else if (comicRemotePageNo > 0) {
                ComicReadingStartPosition.RemoteHistory(
                        parameters.contentsNo, parameters.volumeNo,
                        comicRemotePageNo, comicReadInfo.readDate ?: 0L
                )
            } else {
                ComicReadingStartPosition.NoHistory(parameters.contentsNo, parameters.volumeNo, 0)
            }
        } catch (e: Exception) {
            // This fallback carries page 0 when no local history exists.
            ComicReadingStartPosition.LocalHistory(parameters.contentsNo, parameters.volumeNo, localPageNo)
        }
    }
}
