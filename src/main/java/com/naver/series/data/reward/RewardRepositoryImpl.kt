/*
 * Loads reward data through SeriesApiService, unwraps each response with bodyOrThrow and turns it
 * into domain models through the injected mappers. The page, banner, viewer-close and history
 * calls let any exception reach the caller unchanged. The ad-watch, ad-token, receive and exchange
 * calls translate errors in a fixed order: cancellation is rethrown as is, SeriesApiException is
 * mapped by its API error code, IOException becomes NetworkException and anything else becomes
 * UnknownClientException. Receive and exchange share one code table in exceptionConverter, while
 * the two ad calls each keep their own.
 */
package com.naver.series.data.reward

import com.naver.series.core.exception.AuthException
import com.naver.series.core.exception.MissingParameterException
import com.naver.series.core.exception.NetworkException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.core.exception.UnknownClientException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.reward.ReceiveRewardCookiePieceResultMapper
import com.naver.series.data.mapper.reward.RewardCookiePieceExchangeResultMapper
import com.naver.series.data.mapper.reward.RewardCookiePieceHistoryMapper
import com.naver.series.data.mapper.reward.RewardFloatingBannerMapper
import com.naver.series.data.mapper.reward.RewardMissionAdWatchResultMapper
import com.naver.series.data.mapper.reward.RewardPageMapper
import com.naver.series.data.model.network.reward.PostRewardCookiePieceReceiveRequest
import com.naver.series.data.model.network.reward.PostRewardMissionAdWatchRequest
import com.naver.series.domain.model.reward.RewardCookieHistoryFilter
import com.naver.series.domain.model.reward.exception.CookiePieceActionException
import com.naver.series.domain.model.reward.exception.MissionAdWatchException
import com.naver.series.domain.repository.reward.RewardRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import javax.inject.Inject

/**
 * As a singleton, one instance is shared; it keeps no mutable state, only its injected service and
 * mappers.
 */
@Singleton
internal class RewardRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val rewardPageMapper: RewardPageMapper,
    private val floatingBannerMapper: RewardFloatingBannerMapper,
    private val receiveResultMapper: ReceiveRewardCookiePieceResultMapper,
    private val exchangeResultMapper: RewardCookiePieceExchangeResultMapper,
    private val historyMapper: RewardCookiePieceHistoryMapper,
    private val adWatchResultMapper: RewardMissionAdWatchResultMapper,
) : RewardRepository {

    // Maps API error codes of the cookie piece calls to domain exceptions.
    private val exceptionConverter: (SeriesApiException) -> Exception = { exception: SeriesApiException ->
        when (exception.apiError.code) {
            // Each branch keeps the original exception as the cause; codes 1005 and the fallback
            // also pass on the server's message.
            1004 -> AuthException(exception)
            1005 -> CookiePieceActionException(
                exception.apiError.message,
                exception,
            )
            else -> ServiceOperationError(
                exception.apiError.message,
                exception,
            )
        }
    }

    /**
     * With no try/catch here, failures from the service, bodyOrThrow or the mapper propagate
     * without conversion.
     */
    override suspend fun getRewardPage() =
        rewardPageMapper.map(
            source = seriesApiService.getRewardHomeV2().bodyOrThrow(),
        )

    override suspend fun getFloatingBanner() =
        floatingBannerMapper.map(
            source = seriesApiService.getRewardFloatingBanner().bodyOrThrow(),
        )

    override suspend fun postMissionViewerCloseShown(totalBingeReadCount: Int?) {
        // The returned body is dropped; bodyOrThrow is still called so its outcome, including any
        // exception, reaches the caller.
        seriesApiService.postRewardMissionViewerClosePassShown(totalBingeReadCount).bodyOrThrow()
    }

    /**
     * A null filter sends null as filterType, otherwise the filter's name; null limit and cursor
     * are passed through unchanged.
     */
    override suspend fun getCookiePieceHistory(
        filter: RewardCookieHistoryFilter?,
        limit: Int?,
        cursor: String?,
    ) = historyMapper.map(
        source = seriesApiService.getRewardCookiePieceHistory(
                filterType = filter?.name,
                limit = limit,
                cursor = cursor,
            ).bodyOrThrow(),
    )

    override suspend fun postMissionAdWatch(
        adId: String,
        adCompletedAt: Long,
        adWatchToken: String,
    ) = try {
        adWatchResultMapper.map(
            source = seriesApiService.postRewardAdWatch(
                    rewardAdBody = PostRewardMissionAdWatchRequest(
                        adId = adId,
                        adCompletedAt = adCompletedAt,
                        adWatchToken = adWatchToken,
                    ),
                ).bodyOrThrow(),
        )
    } catch (exception: CancellationException) {
        // This clause must come first so that coroutine cancellation is not wrapped by the
        // catch-all Exception clause below.
        throw exception
    } catch (exception: SeriesApiException) {
        throw when (exception.apiError.code) {
            // Only these four codes give MissionAdWatchException; every other code, including
            // 1004, becomes ServiceOperationError here, unlike the table used for cookie pieces.
            260004,
            260005,
            260006,
            260007,
            -> MissionAdWatchException(
                exception.apiError.message,
                exception,
            )
            else -> ServiceOperationError(
                exception.apiError.message,
                exception,
            )
        }
    } catch (exception: IOException) {
        // Checked after SeriesApiException, so an exception matching both types is handled by the
        // earlier clause.
        throw NetworkException(exception)
    } catch (exception: Exception) {
        // Any other failure, mapper errors included, is wrapped as UnknownClientException with the
        // original as cause.
        throw UnknownClientException(exception)
    }

    // Returns the token wrapped by the response value class.
    override suspend fun getMissionAdToken(adId: String) = try {
        seriesApiService.getRewardAdWatchToken(adId).bodyOrThrow().token
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: SeriesApiException) {
        // Code 1001 gives MissingParameterException and 1004 gives AuthException, neither carrying
        // the server message; for example code 1005 here becomes ServiceOperationError, not
        // CookiePieceActionException.
        throw when (exception.apiError.code) {
            1001 -> MissingParameterException(exception)
            1004 -> AuthException(exception)
            else -> ServiceOperationError(
                exception.apiError.message,
                exception,
            )
        }
    } catch (exception: IOException) {
        throw NetworkException(exception)
    } catch (exception: Exception) {
        throw UnknownClientException(exception)
    }

    override suspend fun receiveCookiePiece(
        missionId: String,
        step: Int?,
    ) = try {
        // A null step is sent as is in the request body alongside missionId.
        receiveResultMapper.map(
            source = seriesApiService.receiveCookiePiece(
                    PostRewardCookiePieceReceiveRequest(
                        missionId = missionId,
                        step = step,
                    ),
                ).bodyOrThrow(),
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: SeriesApiException) {
        // Uses the shared table, so 1004 becomes AuthException and 1005 becomes
        // CookiePieceActionException.
        throw exceptionConverter(exception)
    } catch (exception: IOException) {
        throw NetworkException(exception)
    } catch (exception: Exception) {
        throw UnknownClientException(exception)
    }

    /**
     * Takes no arguments and handles errors exactly as receiveCookiePiece does, through the same
     * exceptionConverter.
     */
    override suspend fun exchangeCookiePiece() = try {
        exchangeResultMapper.map(
            source = seriesApiService.exchangeCookiePiece().bodyOrThrow(),
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: SeriesApiException) {
        throw exceptionConverter(exception)
    } catch (exception: IOException) {
        throw NetworkException(exception)
    } catch (exception: Exception) {
        throw UnknownClientException(exception)
    }
}
