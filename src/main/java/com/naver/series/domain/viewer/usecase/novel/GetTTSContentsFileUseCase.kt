/*
 * Finds the content file a text-to-speech session should read: it takes the user id from the login
 * state, waits for a TTS state marked LOADING, fetches that user's download record for the state's
 * contents and volume numbers, then passes the record's path to the DRM repository to open. A
 * missing user, loading state or download makes the result null instead of raising.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.repository.download.DRMFileRepository
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import java.io.RandomAccessFile
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

/**
 * 로그인 상태와 로딩 중인 TTS 상태를 확인해서 해당 회차의 콘텐츠 파일을 반환한다.
 */
class GetTTSContentsFileUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>,
    private val downloadRepository: NovelViewerDownloadRepository,
    private val drmFileRepository: DRMFileRepository
) : CoroutineUseCase<Unit, RandomAccessFile?>() {
    override suspend fun execute(parameters: Unit): RandomAccessFile? {
        // Only the first emitted login state is read; a missing state or userId returns null
        // before switching to the IO dispatcher.
        val userId = loginRepository.state.firstOrNull()?.userId ?: return null

        return withContext(Dispatchers.IO) {
            // Emitted states with other statuses are skipped until one is LOADING; they are not
            // treated as failure.
            val ttsState = ttsStateRepository.state.firstOrNull { it.status == NovelViewerTTSState.Status.LOADING }
                ?: return@withContext null

            val downloadState = downloadRepository.getDownload(
                userId = userId,
                contentsNo = ttsState.contentsNo,
                volumeNo = ttsState.volumeNo
            ) ?: return@withContext null

            return@withContext downloadState
        }?.let {
            drmFileRepository.resolveDRM(it.path)
        }
    }
}
