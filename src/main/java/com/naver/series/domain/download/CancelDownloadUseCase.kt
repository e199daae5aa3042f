/*
 * Cancels downloads for the logged-in user and returns the content numbers it affected. With both
 * a content and a volume, it resets that one volume's state. With only a content, it deletes all
 * of that content's states. With neither, it deletes the states of every content the user has.
 * Each affected content then goes through the inherited updateDownloadSession, and afterwards all
 * of the user's download requests are deleted.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class CancelDownloadUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val drmDownloadStateRepository: DownloadStateRepository,
    downloadSessionUseCase: DownloadSessionRepository,
    logger: Logger
) : UpdateDownloadSessionUseCase<CancelDownloadUseCase.Parameters, List<Int>>(
    drmDownloadStateRepository,
    downloadSessionUseCase,
    logger
) {

    data class Parameters(
        val contentsNo: Int?,
        val volumeNo: Int?
    )

    override suspend fun execute(parameters: Parameters): List<Int> {
        /**
         * With no logged-in user, the method returns an empty list before calling any repository,
         * so the download requests are also left alone.
         */
        val userId = loginRepository.state.first().userId ?: return emptyList()
        // Without a contentsNo, every download of the user is cancelled
        val result = parameters.contentsNo?.let { contentsNo ->
            if (parameters.volumeNo == null) {
                drmDownloadStateRepository.deleteDownloadStates(userId, contentsNo)
                updateDownloadSession(userId, contentsNo, null)
            } else {
                // A volume number narrows the cancel to one volume, whose state is reset rather
                // than deleted; the session update takes the same arguments as in the other
                // branch.
                drmDownloadStateRepository.resetDownloadState(userId, contentsNo, parameters.volumeNo)
                updateDownloadSession(userId, contentsNo, null)
            }
            listOf(contentsNo)
        } ?: run {
            // The repository's list becomes the result, so a user with contents 3 and 7 gets [3,
            // 7] back; an empty list makes no calls.
            drmDownloadStateRepository.getDownloadStatesByUser(userId).also { list ->
                list.forEach { contentsNo ->
                    drmDownloadStateRepository.deleteDownloadStates(userId, contentsNo)
                    updateDownloadSession(userId, contentsNo, null)
                }
            }
        }
        /**
         * This runs after either branch and clears every request of the user, not only those for
         * the given content.
         */
        downloadRequestRepository.deleteDownloadRequestsByUser(userId)
        return result
    }
}
