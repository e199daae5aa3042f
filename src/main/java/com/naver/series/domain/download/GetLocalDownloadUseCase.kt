/*
 * Fetches the stored download record for the signed-in user and one contents/volume pair: the
 * login state is read once, and its user id plus both numbers go to the download repository, whose
 * nullable result is returned unchanged.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.Download
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 로그인한 사용자의 작품/권 번호에 해당하는 로컬 다운로드 정보를 가져오는 유즈케이스
 */
class GetLocalDownloadUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRepository: DownloadRepository,
) : CoroutineUseCase<GetLocalDownloadUseCase.Parameters, Download?>() {
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int
    )

    override suspend fun execute(parameters: Parameters): Download? {
        /**
         * Takes one snapshot of the login state, suspending until one is emitted.
         */
        val loginState = loginRepository.state.first()
        /**
         * A missing user id throws IllegalStateException before the repository is called, so a
         * null return comes only from the repository.
         */
        return downloadRepository.getLocalDownload(
            checkNotNull(loginState.userId),
            parameters.contentsNo,
            parameters.volumeNo
        )
    }
}
