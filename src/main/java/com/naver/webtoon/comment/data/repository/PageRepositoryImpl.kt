package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.page.PageRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.PageEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.PageRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Implementation of [PageRepository] backed by [PageRemoteDataSource].
 */
class PageRepositoryImpl @Inject constructor(
    private val pageRemote: PageRemoteDataSource,
) : PageRepository {
    override suspend fun getPage(
        serviceTicketId: String,
        pageId: String,
    ): Result<PageEntity> {
        // Every failure other than cancellation, mapped or rethrown, ends as a failed Result and is
        // logged once; cancellation is rethrown.
        return runCatching {
            // map transport failures to domain exceptions
            try {
                val response = pageRemote.getPage(serviceTicketId, pageId)
                val pageResponse = response.result
                PageEntity(
                    PageEntity.UserState(
                        pageResponse.isPageOwner,
                        pageResponse.isFollowing,
                    )
                )
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so this branch must stay above the
                // IOException one or it would never be mapped.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Rethrown as is so cancellation is not wrapped by the generic Exception branch
                // below; it is rethrown again past runCatching in onFailure.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                // Passed through so an existing UnknownException is not wrapped a second time.
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            NeloHttpLogger.log("api call exception: ${exception.message}")
        }
    }
}
