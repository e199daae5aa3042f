/*
 * Returns where the current user last stopped reading a novel volume, choosing between the
 * repository's local-only lookup and its full lookup by the localOnly flag. The user id comes from
 * the first login state and falls back to an empty string when absent.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.repository.viewer.NovelReadLocationRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ProvideNovelReadLocationUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val novelReadLocationRepository: NovelReadLocationRepository
) : CoroutineUseCase<ProvideNovelReadLocationUseCase.Parameters, NovelViewerLastReadLocation>() {

    /**
     * localOnly defaults to false, so callers that omit it get the full getLastReadLocation
     * lookup.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val localOnly: Boolean = false
    )

    /**
     * When localOnly is true, the call goes through getLocalLastReadLocation and returns its result.
     * When it is false, the location is fetched (the server's and the TTS place weighed against the local one).
     */
    override suspend fun execute(parameters: Parameters): NovelViewerLastReadLocation {
        /**
         * firstOrNull gives null both when the flow completes without emitting and when the
         * emitted userId is null; either way the empty string is passed below.
         */
        val loginState = loginRepository.state.map { it.userId }.firstOrNull()

        return if (parameters.localOnly) {
            novelReadLocationRepository.getLocalLastReadLocation(
                loginState ?: "",
                parameters.contentsNo,
                parameters.volumeNo
            )
        } else {
            novelReadLocationRepository.getLastReadLocation(
                loginState ?: "",
                parameters.contentsNo,
                parameters.volumeNo
            )
        }
    }
}
