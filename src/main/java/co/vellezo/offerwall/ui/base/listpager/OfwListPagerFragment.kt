package co.vellezo.offerwall.ui.base.listpager

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.entity.BannerEntity

/**
 * Base of the list pager screen (tabs over ad lists). It turns the presenter's calls into the
 * hooks a publisher's pager overrides; the points intro plays only when no splash was shown yet.
 */
abstract class OfwListPagerFragment : Fragment(), OfwListPagerContract.View {
    abstract var presenter: OfwListPagerContract.Presenter

    private var splashShown = false

    override var data: OfwListPagerContract.Presenter? = null
        set(value) {
            field = value
            value?.let { presenter = it }
        }

    fun setSplashShown(shown: Boolean) {
        splashShown = shown
    }

    abstract fun setTabs(tabList: List<Tab>?, tabSlug: String)

    abstract fun setBanners(banners: List<BannerEntity>)

    abstract fun setPageCount(size: Int)

    abstract fun setPrepareVisible(visible: Boolean)

    abstract fun showNetworkErrorView()

    abstract fun removeNetworkErrorView()

    abstract fun showPointsAnimation(points: Int)

    abstract fun showDnsErrorDialog()

    /**
     * Where the points intro is laid over the screen: the activity's content view.
     */
    open fun getPrepareViewContainer(): ViewGroup = requireActivity().findViewById(android.R.id.content)

    open fun showProgress(active: Boolean) {
        val indicator = activity?.findViewById<ImageView>(R.id.loading_indicator) ?: return
        indicator.visibility = if (active) View.VISIBLE else View.GONE
        (indicator.drawable as? AnimationDrawable)?.let { if (active) it.start() else it.stop() }
    }

    override fun showTabs(tabList: List<Tab>?, tabSlug: String?) {
        setTabs(tabList, tabSlug ?: "all")
        setPageCount(tabList?.size ?: 0)
    }

    override fun showBanners(banners: List<BannerEntity>) = setBanners(banners)

    override fun showLoadError() = showNetworkErrorView()

    override fun showRetry() = showDnsErrorDialog()

    override fun clearAdapter() = removeNetworkErrorView()

    override fun showBadge(size: Int) {}

    override fun showReward(reward: Int) {
        if (!splashShown) showPointsAnimation(reward)
    }

    override fun setLoadingIndicator(active: Boolean) = showProgress(active)
}
