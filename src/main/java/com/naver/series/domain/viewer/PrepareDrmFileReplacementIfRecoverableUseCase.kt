/*
 * Decides whether a license failure should be recovered by replacing the DRM file, and if so runs
 * the preparation use case. It returns true only when the error reports no rights, no replacement
 * has been done yet, and preparation succeeds. A preparation failure is logged as a warning and
 * reported as false instead of thrown.
 */
package com.naver.series.domain.viewer

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.exception.InvalidLicenseFailException
import javax.inject.Inject

/**
 * 라이선스 오류가 복구 가능하고 아직 DRM 파일을 교체하지 않았다면 DRM 파일 교체를 준비한다.
 */
class PrepareDrmFileReplacementIfRecoverableUseCase @Inject constructor(
    private val prepareDrmFileReplacementUseCase: PrepareDrmFileReplacementUseCase,
    private val logger: Logger
) : CoroutineUseCase<PrepareDrmFileReplacementIfRecoverableUseCase.Parameters, Boolean>() {

    override suspend fun execute(parameters: Parameters): Boolean {
        // For example, hasNoRights true with drmFileReplaced false attempts recovery, while
        // drmFileReplaced true goes straight to false without calling preparation.
        if (parameters.error.hasNoRights && !parameters.drmFileReplaced) {
            logger.verbose("DRM 파일 교체로 복구를 시도한다. errorReason : ${parameters.error.errorReason}")
            // The result is read with isSuccess and errorOrNull, so a preparation failure arrives
            // here as a value.
            prepareDrmFileReplacementUseCase
                .executeSafely(
                    PrepareDrmFileReplacementUseCase.Parameters(
                        parameters.contentsNo,
                        parameters.volumeNo
                    )
                )
                    .also {
                    // This return exits execute itself from inside the inline also block, so the
                    // final return false is reached only when recovery is skipped.
                    return if (!it.isSuccess) {
                        // If no error object is available, nothing is logged but false is still
                        // returned.
                        it.errorOrNull()?.let { error ->
                            logger.logWarning(error, "DRM 파일 교체 준비 실패")
                        }
                        false
                    } else {
                        true
                    }
                }
        }
        return false
    }

    /**
     * drmFileReplaced defaults to false, so callers that omit it allow one attempt.
     */
    data class Parameters(
        val error: InvalidLicenseFailException,
        val contentsNo: Int,
        val volumeNo: Int,
        val drmFileReplaced: Boolean = false,
    )
}
