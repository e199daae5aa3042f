/*
 * Looks up the file path of the volume that TTS is playing now. It takes the first value of the
 * login state flow for the user id and the first value of the TTS state flow for the content and
 * volume numbers. Both go to the download repository's getDownloadPath.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import kotlinx.coroutines.flow.firstOrNull
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

class GetTTSNowPlayingFilePathUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>,
    private val downloadRepository: NovelViewerDownloadRepository
) : CoroutineUseCase<Unit, String?>() {
    override suspend fun execute(parameters: Unit): String? {
        // A login state with a null userId ends the call with null. So does a flow that completes
        // without a value. The TTS state is not read in either case.
        val userId = (loginRepository.state.firstOrNull() as LoginState?)?.userId ?: return null

        // With no current TTS state the result is also null, so a null path may mean "no user" or
        // "nothing playing".
        val nowPlaying =
            ttsStateRepository.state.firstOrNull() as NovelViewerTTSState? ?: return null

        // The repository's nullable String result is returned unchanged.
        return downloadRepository.getDownloadPath(
            userId = userId,
            contentsNo = nowPlaying.contentsNo,
            volumeNo = nowPlaying.volumeNo
        )
    }
}
