package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Banner

/**
 * Contract for a banner cache that can tell unset apart from empty.
 */
interface BannerLocalDataSource {
    fun getBanners(): List<Banner>
    fun setBanners(banners: List<Banner>)
    fun clear()
    fun isNull(): Boolean
}
