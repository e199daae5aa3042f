/*
 * Defines the contract between the paged offerwall screen and its presenter. The view receives
 * tabs, banners, the reward total, the badge count, and loading or error states. The presenter
 * loads data, resolves tab indices, records impressions and banner clicks, and supplies a child
 * fragment and list presenter for each page position.
 */
package co.vellezo.offerwall.ui.base.listpager

import androidx.fragment.app.Fragment

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.entity.BannerEntity
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView
import co.vellezo.offerwall.ui.base.list.DefaultOfwListPresenter

import java.lang.reflect.InvocationTargetException

interface OfwListPagerContract {

    interface View : BaseView<Presenter> {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun showLoadError()
        fun showRetry()
        fun clearAdapter()

        fun showBanners(banners: List<BannerEntity>)

        fun showBadge(size: Int)

        fun showReward(reward: Int)

        fun setLoadingIndicator(active: Boolean)

        /**
         * tabSlug names the tab to select among tabList.
         */
        fun showTabs(tabList: List<Tab>?, tabSlug: String?)
    }

    interface Presenter : BasePresenter {
        fun destroy()

        fun loadData()

        val tabs: List<Tab>?
        fun indexOfTab(slug: String) : Int

        fun recordImpression(ad: Ad, tabSlug: String, tagSlug: String, position: Int)

        fun trackBannerClick(position: Int, banner: BannerEntity)

        /**
         * This returns null for a position whose fragment has not yet been created through
         * getFragment.
         */
        fun getPresenter(position: Int) : DefaultOfwListPresenter?
        fun getFragment(position: Int) : Fragment
    }
}
