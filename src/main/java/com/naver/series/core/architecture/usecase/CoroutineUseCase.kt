/*
 * Base for suspend use cases: subclasses write execute, and callers use invoke or executeSafely,
 * which run it inside coroutineScope and return DataResult.Success with its value or
 * DataResult.Error with any Exception it throws.
 */
package com.naver.series.core.architecture.usecase

import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.domain.download.exception.DownloadCancellationException
import com.naver.series.domain.model.device.DeviceRegistrationException
import com.naver.series.domain.model.download.ContentsRightCheckException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import java.io.IOException
import kotlinx.coroutines.coroutineScope

/**
 * [P] 호출 타입
 * [R] 반환 데이터 타입
 */
abstract class CoroutineUseCase<in P, R> {

    @Throws(
        LimitOfflineException::class,
        DownloadCancellationException::class,
        DeviceRegistrationException::class,
        ContentsRightCheckException::class,
        SafetyMeasureRequiredException::class,
        IOException::class,
    )
    protected abstract suspend fun execute(parameters: P): R

    /**
     * [execute]를 안전하게 wrapping.
     * 예외처리,
     * 결과를 [DataResult]로 감싸 반환.
     */
    suspend operator fun invoke(parameters: P): DataResult<R> = coroutineScope {
        try {
            DataResult.Success(execute(parameters))
        } catch (e: Exception) {
            // 예외처리
            DataResult.Error(e)
        }
    }

    /**
     * Gives the same result as calling the use case directly, because it just delegates to invoke.
     */
    suspend fun executeSafely(parameters: P): DataResult<R> = invoke(parameters)
}
