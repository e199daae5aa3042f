/*
 * Checks whether a device may open a contents volume. It calls the series API, unwraps the
 * response with bodyOrThrow and passes the body to ContentsRightMapper. Failures become domain
 * exceptions: API errors keep the server's message, and other exceptions keep only their cause.
 */
package com.naver.series.data.right

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.right.ContentsRightMapper
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.ContentsRightCheckException
import com.naver.series.domain.repository.right.ContentsRightRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ContentsRightRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val rightMapper: ContentsRightMapper,
) : ContentsRightRepository {

    /**
     * Every Exception thrown here, except CancellationException, reaches callers as BlockedUserException or
     * ContentsRightCheckException, never as a raw API or network exception.
     */
    override suspend fun checkContentsRight(
        contentsNo: Int,
        volumeNo: Int,
        deviceId: String,
    ) =
        try {
            // with makes the unwrapped body the receiver, so this in the block is that body.
            // Exceptions from the call, from bodyOrThrow or from the mapper all fall to the catch
            // clauses below.
            with(seriesApiService.getRightContentsContentsNoVolumesNo(contentsNo, volumeNo, deviceId).bodyOrThrow()) {
                rightMapper.map(this)
            }
        } catch (throwable: SeriesApiException) {
            when (throwable.apiError.code) {
                // 2002: the user is blocked
                2002 -> throw BlockedUserException(userMessage = throwable.apiError.message, cause = throwable)
                else -> throw ContentsRightCheckException(message = throwable.apiError.message, cause = throwable)
            }
        } catch (throwable: CancellationException) {
            // This clause must stay above catch Exception. Otherwise coroutine cancellation would
            // be wrapped as a ContentsRightCheckException instead of propagating.
            throw throwable
        } catch (throwable: Exception) {
            throw ContentsRightCheckException(cause = throwable)
        }
}
