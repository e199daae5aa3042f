/*
 * Prepares one downloaded volume for DRM file replacement for the current user. It reads the
 * license from the download's file path, then cancels that volume's download state. A missing user
 * ID or a missing download state throws IllegalStateException through error(). If readLicenseFile
 * throws, the cancel step is never reached, so the download state remains.
 */
package com.naver.series.domain.viewer

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * DRM 파일 교체를 준비한다: 라이선스 파일을 다시 읽고 다운로드 상태를 취소한다.
 */
class PrepareDrmFileReplacementUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadStateRepository: DownloadStateRepository,
    private val licenseRepository: LicenseRepository,
) : CoroutineUseCase<PrepareDrmFileReplacementUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        // first() takes a single snapshot of the login state and does not wait for a non-null user
        // ID.
        val userId = loginRepository.state.first().userId ?: error("User ID is null")
        // The lookup is keyed by user, content and volume, and null means no such download exists.
        val downloadState =
            downloadStateRepository.getDownloadState(
                userId,
                parameters.contentsNo,
                parameters.volumeNo
            )
                ?: error("download-state does not exists")

        // 다운로드된 파일 경로의 라이선스를 읽는다.
        licenseRepository.readLicenseFile(downloadState.path)

        // The key is the same one used for the lookup, so the state that gets cancelled is the one
        // whose path was read.
        downloadStateRepository.cancelDownloadState(userId, parameters.contentsNo, parameters.volumeNo)
    }

    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int
    )
}
