/*
 * Declares a suspending fetch of all banners from the remote side.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banner

interface BannerRemoteDataSource {

    suspend fun getBanners(): List<Banner>
}
