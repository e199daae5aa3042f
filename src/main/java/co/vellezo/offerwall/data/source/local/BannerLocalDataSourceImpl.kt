/*
 * Caches banners in memory, sorted by descending priority when set, e.g. priorities 1, 5, 3 are
 * stored as 5, 3, 1.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Banner

internal class BannerLocalDataSourceImpl : BannerLocalDataSource {
    private var cacheBanners: List<Banner>? = null
    override fun getBanners(): List<Banner> {
        return cacheBanners ?: emptyList()
    }

    override fun setBanners(banners: List<Banner>) {
        this.cacheBanners = banners.sortedWith(PRIORITY_DESC)
    }

    override fun clear() {
        cacheBanners = null
    }

    /**
     * Tells a never-set or cleared cache from one set to an empty list, since getBanners returns
     * empty for both.
     */
    override fun isNull(): Boolean = cacheBanners == null

    companion object {
        private val PRIORITY_DESC = Comparator<Banner> { banner1, banner2 -> banner2.priority.compareTo(banner1.priority) }
    }
}
