/*
 * Declares clearing of banner state and suspending retrieval of banners wrapped in Result.
 */
package co.vellezo.offerwall.data.repo

import co.vellezo.offerwall.data.Banner

interface BannerRepository {
    fun clear()

    suspend fun getBanners(): Result<List<Banner>>
}
