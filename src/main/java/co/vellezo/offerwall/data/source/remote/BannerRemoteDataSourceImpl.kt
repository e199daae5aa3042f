/*
 * Fetches banners through the list API and returns only the response's banners field.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.api.LogicListApi
import co.vellezo.offerwall.data.Banner

internal class BannerRemoteDataSourceImpl(
    private val logicListApi: LogicListApi
) : BannerRemoteDataSource {

    override suspend fun getBanners(): List<Banner> = logicListApi.getBanners().banners
}
