/*
 * Changes a content's favorite push setting through the API and creates paging sources for the
 * favorite contents list. Both requests use the same injected API service. The item mapper is
 * passed to each paging source.
 */
package com.naver.series.data.locker

import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.locker.model.FavoritePagingSource
import com.naver.series.data.mapper.locker.FavoriteItemMapper
import com.naver.series.domain.repository.locker.FavoriteContentsRepository
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class FavoriteContentsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val favoriteItemMapper: FavoriteItemMapper,
) : FavoriteContentsRepository {

    override suspend fun changeFavoritePush(
        contentsNo: Int,
        enableFavoritePush: Boolean
    ): String {
        // Enabling uses the post endpoint and disabling uses the update endpoint. Both references
        // share the suspend (Int) -> Response<EmptyResponse> type, so either can be called the
        // same way.
        val changeFavoritePushRequest: suspend (Int) -> Response<EmptyResponse> = if (enableFavoritePush) {
            seriesApiService::postPushOfContents
        } else {
            seriesApiService::updatePushOfContents
        }
        // A null server message is returned as an empty string.
        return changeFavoritePushRequest(contentsNo).bodyOrThrow().message.orEmpty()
    }

    override fun pagedFavoriteContents(
        serviceType: String,
        sortType: String,
        pageSize: Int,
    ): FavoritePagingSource {
        // Each call builds a new paging source with the given service type, sort type and page
        // size.
        return FavoritePagingSource(seriesApiService, serviceType, sortType, favoriteItemMapper, pageSize)
    }
}
