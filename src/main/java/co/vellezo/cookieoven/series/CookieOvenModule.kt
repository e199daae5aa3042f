/*
 * Supplies the cookieoven-series module's identity and screens to the PubAppModule contract: a
 * fixed name and version string, the Class objects of its list, detail, web, video, multi-reward
 * and my-page screens, a retry button drawable, and the views for network and general errors.
 * Nothing here creates these screens; each member only hands back a constant reference.
 */
package co.vellezo.cookieoven.series

import co.vellezo.R
import co.vellezo.cookieoven.series.ui.SeriesErrorView
import co.vellezo.cookieoven.series.ui.SeriesNetworkErrorView
import co.vellezo.cookieoven.series.ui.ads.detail.CookieOvenDetailFragment
import co.vellezo.cookieoven.series.ui.ads.detail.CookieOvenDetailWebActivity
import co.vellezo.cookieoven.series.ui.ads.list.CookieOvenListFragment
import co.vellezo.cookieoven.series.ui.ads.list.CookieOvenListPagerFragment
import co.vellezo.cookieoven.series.ui.ads.videodetail.CookieOvenVideoDetailFragment
import co.vellezo.cookieoven.series.ui.help.CookieOvenHelpWebActivity
import co.vellezo.cookieoven.series.ui.multireward.CookieOvenMultiRewardDetailFragment
import co.vellezo.cookieoven.series.ui.mypage.CookieOvenMyPageFragment
import co.vellezo.offerwall.module.PubAppModule

internal class CookieOvenModule: PubAppModule() {
    override val moduleName: String = "cookieoven-series"

    override val moduleVersion: String = "3.8.2"

    /**
     * Two list classes are given as separate overrides: a pager container and the single list
     * screen.
     */
    override val listPagerFragmentClass: Class<*> = CookieOvenListPagerFragment::class.java

    override val listFragmentClass: Class<*> = CookieOvenListFragment::class.java

    override val detailFragmentClass: Class<*> = CookieOvenDetailFragment::class.java

    override val detailWebActivityClass: Class<*> = CookieOvenDetailWebActivity::class.java

    override val helpWebActivityClass: Class<*> = CookieOvenHelpWebActivity::class.java

    override val multiRewardDetailFragmentClass: Class<*> = CookieOvenMultiRewardDetailFragment::class.java

    override val videoDetailFragmentClass: Class<*> = CookieOvenVideoDetailFragment::class.java

    override val myPageFragmentClass: Class<*> = CookieOvenMyPageFragment::class.java

    /**
     * This one is a drawable resource id, not a Class reference like the other overrides.
     */
    override val retryButtonResId: Int = R.drawable.btn_cookieoven_retry

    /**
     * Network failures and other errors each get their own view class.
     */
    override val networkErrorViewClass: Class<*> = SeriesNetworkErrorView::class.java

    override val errorViewClass: Class<*> = SeriesErrorView::class.java
}
