/*
 * Specializes the default list pager fragment by overriding its hooks for banners, the my-page
 * badge and the points animation. onViewCreated first lets the base build the view, then adds the
 * toolbar and turns the banner list into a horizontal strip fed by a single adapter. That adapter
 * is created with the fragment, so later setBanners calls only submit new lists to it.
 * showPointsAnimation adds a prepare view to the base's container and fades it in, at most once
 * while the prepare state is visible.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import co.vellezo.cookieoven.series.ext.setupToolbar
import co.vellezo.cookieoven.series.ext.updateMyPageDot
import co.vellezo.cookieoven.series.ui.ads.CookieOvenPrepareView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.entity.BannerEntity
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerFragment

/**
 * The cookie oven list pager: its own toolbar (my page and help), banners in a horizontal strip,
 * the my-page dot for campaigns in progress and the cookie count intro.
 */
class CookieOvenListPagerFragment : DefaultOfwListPagerFragment() {
    /**
     * The adapter reports (banner, position), while onBannerClick takes (position, banner), so the
     * lambda swaps the order.
     */
    private val bannerAdapter = CookieOvenBannerAdapter { banner, position -> onBannerClick(position, banner) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(title = VellezoInternal.config.title, showSupport = { Vellezo.showHelp() })
        // Horizontal and not reversed, so banners scroll sideways in list order.
        listPagerBanners.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        listPagerBanners.adapter = bannerAdapter
    }

    override fun setBanners(banners: List<BannerEntity>) {
        // An empty list hides the strip with GONE, which also frees its space, before the list is
        // diffed into the adapter.
        listPagerBanners.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        bannerAdapter.submitList(banners)
    }

    override fun showBadge(size: Int) {
        updateMyPageDot(size)
    }

    override fun showPointsAnimation(points: Int) {
        // Guard: while a prepare view is marked visible, further calls add nothing, so repeated
        // point updates do not stack views.
        if (isPrepareVisible()) return
        setPrepareVisible(true)
        context?.let {
            CookieOvenPrepareView(it).also { prepareView ->
                getPrepareViewContainer().addView(prepareView)
                prepareView.setAccumulablePoints(points)
                prepareView.startAnimation()
                // The view starts fully transparent and fades to opaque over 400 ms after a 50 ms
                // delay, speeding up as it goes.
                prepareView.alpha = 0f
                prepareView.animate().setInterpolator(AccelerateInterpolator()).alpha(1f).setStartDelay(50).setDuration(400)
            }
        }
    }
}
