/*
 * Tabbed offer list screen that keeps a tab bar and a ViewPager in step both ways and takes its
 * pages, tabs and data from the presenter. Banner clicks are routed by the target activity: links
 * back to this list switch tabs in place, and the rest start with a banner source marker. A
 * throttled click stream opens contacts, first asking the host to log in when there is no uid. The
 * views are bound in onCreateView and onViewCreated, the presenter and click stream subscribe in
 * onResume and drop in onPause, and error and points overlays are added or removed as the
 * presenter asks.
 */
package co.vellezo.offerwall.ui.base.listpager

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.entity.BannerEntity
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.multireward.DefaultOfwMultiRewardActivity
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailActivity
import co.vellezo.offerwall.utils.VellezoLogger
import com.google.android.material.appbar.AppBarLayout
import com.braroto.oss.barista.tabs.ANTabBar
import com.braroto.oss.barista.tabs.ANTabBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * 리스트 화면
 */
open class DefaultOfwListPagerFragment : OfwListPagerFragment() {
    /**
     * Must be assigned before onResume, which uses it with no initialization check; only
     * onDestroyView checks it.
     */
    override lateinit var presenter: OfwListPagerContract.Presenter
    protected lateinit var tabBar: ANTabBar
    protected lateinit var viewPager: ViewPager
    protected lateinit var pagerAdapter: AOOfwListPagerAdapter
    protected lateinit var appBar: AppBarLayout
    protected lateinit var toolbarContainer: View
    protected lateinit var listPagerBanners: RecyclerView
    protected lateinit var mainView: ViewGroup
    /**
     * While true, showPointsAnimation adds no new view, so the points view appears at most once
     * until this is reset to false.
     */
    private var prepareVisible: Boolean = false
    /**
     * Holds the error view that is attached now, or null; removeNetworkErrorView detaches it and
     * clears this.
     */
    private var networkErrorView: VellezoNetworkErrorView? = null

    /**
     * 클릭 이벤트
     */
    protected val clickSubject = PublishSubject.create<Long>()
    /**
     * Holds the click subscription; it is cleared in onPause and refilled in onResume, so one
     * subscription exists per resumed period.
     */
    private val disposables = CompositeDisposable()

    /**
     * 클릭 이벤트 초기화
     */
    private fun initContactsButtonSubject() {
        // Keeps the first click in each one-second window and drops the others, so three taps
        // within half a second open contacts once.
        clickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (Vellezo.uid != null) {
                        VellezoInternal.showContact()
                    } else {
                        Vellezo.offerwallListener?.apply {
                            // One-shot listener: on login it unregisters itself, then shows
                            // contacts; with no offerwallListener set, a click without uid does
                            // nothing.
                            Vellezo.loginListener =
                                object : LoginListener {
                                    override fun onLogin() {
                                        Vellezo.loginListener = null
                                        VellezoInternal.showContact()
                                    }
                                }
                            onStart(requireActivity())
                        }
                    }
                }
            ).let {
                disposables.add(it)
            }
    }

    /**
     * 배너 클릭시 화면 전환
     */
    open fun onBannerClick(position: Int, banner: BannerEntity) {
        // Any exception from parsing or starting the link goes to offerwallListener rather than
        // being thrown.
        try {
            val landingUrl = banner.landingUrl
            // A null intent from the parser means the click is neither tracked nor acted on.
            VellezoUriParser.process(requireContext(), Uri.parse(landingUrl))?.let { intent ->
                presenter.trackBannerClick(position, banner)

                // The route is chosen by the target activity's class name; any other target starts
                // unchanged.
                when (intent.component?.className) {
                    // A link to this list switches tab and tag in place, with missing slugs
                    // defaulting to "all", and starts no activity.
                    OfwListActivity::class.java.name -> {
                        selectTab(
                            intent.getStringExtra("EXTRA_TAB_SLUG") ?: "all",
                            intent.getStringExtra("EXTRA_TAG_SLUG") ?: "all"
                        )
                        return
                    }
                    OfwDetailActivity::class.java.name -> {
                        intent.putExtra("from", DetailFrom.BANNER.from)
                    }
                    AOVideoDetailActivity::class.java.name -> {
                        intent.putExtra("from", DetailFrom.BANNER.from)
                    }
                    DefaultOfwMultiRewardActivity::class.java.name -> {
                        // A multi-reward link without campaignId, read as -1, is dropped here even
                        // though the click was already tracked.
                        if (intent.getLongExtra("campaignId", -1) == -1L) {
                            return
                        }
                        intent.putExtra("from", DetailFrom.BANNER.from)
                    }
                }

                VellezoUriParser.startIntent(requireContext(), intent)
            }
        } catch (e: Exception) {
            VellezoInternal.offerwallListener?.onException(e)
        }
    }

    protected fun scrollCenterSelectedItem(layoutManager: LinearLayoutManager, position: Int) {
        // Lazy, so both getSmoothScroller calls below get the same scroller instance.
        val scroller = lazy {
            object : LinearSmoothScroller(requireContext()) {
                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // Centers the item in the box: for a box spanning 0 to 1000 and an item
                    // spanning 100 to 300, this returns 500 - 200 = 300, shifting the item 300 px
                    // toward the end.
                    val boxCenter = boxStart + (boxEnd - boxStart) / 2
                    val selectedPosition = viewStart + (viewEnd - viewStart) / 2
                    return boxCenter - selectedPosition
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // At 480 dpi each pixel takes about 0.21 ms, so a 1000 px scroll lasts about
                    // 208 ms.
                    return 100f / displayMetrics.densityDpi
                }
            }
        }
        // The target is set on the same instance that is then started.
        getSmoothScroller(scroller).targetPosition = position
        layoutManager.startSmoothScroll(getSmoothScroller(scroller))
    }

    private fun getSmoothScroller(lazy: Lazy<RecyclerView.SmoothScroller>) = lazy.value

    /** 탭 선택 */
    private fun selectTab(tabSlug: String, tagSlug: String) {
        // An index of -1 means the slug matches no tab, and nothing changes.
        presenter.indexOfTab(tabSlug).also { index ->
            if (index != -1) {
                // 탭 설정
                viewPager.setCurrentItem(index, false)

                // 새 탭으로 전환시 필터 및 리스트 설정
                presenter.getPresenter(index)?.apply {
                    // The tag and loading flag are set on that page's presenter before it updates
                    // its list; a null presenter for the index skips the update.
                    this.tagFilter = tagSlug
                    this.loading = true
                    updateAdList()
                }
            }
        }
    }

    fun expandAppBar() {
        appBar.setExpanded(true)
    }

    override fun showDnsErrorDialog() {
        val message = getString(R.string.vellezo_ofw_dns_error_message)
        VellezoDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton("확인", null)
            .setCancelable(false)
            .create()
            .show()
    }

    open fun isPrepareVisible() = prepareVisible

    /**
     * Empty here, so banner and page count updates are ignored unless a subclass overrides them.
     */
    override fun setBanners(banners: List<BannerEntity>) {}

    override fun setPageCount(size: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.vellezo_fragment_ofw_list_pager, container, false)

        mainView = layout as ViewGroup
        viewPager = mainView.findViewById(R.id.pager)

        // Pages are built lazily by the presenter, and their count comes from the tab list given
        // in setTabs.
        pagerAdapter = AOOfwListPagerAdapter(childFragmentManager) { position ->
            presenter.getFragment(position)
        }

        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // A pager swipe selects the matching tab.
            override fun onPageSelected(position: Int) {
                val item = tabBar.getItemAt(position)
                tabBar.selectedItem = item
            }
        })

        tabBar = mainView.findViewById(R.id.tabBar)

        tabBar.attachTabSelectedListener(object : ANTabBar.OnANTabSelectedListener {
            override fun onTabReselected(tab: ANTabBarItem) {}

            override fun onTabUnselected(tab: ANTabBarItem) {}

            // A tab tap jumps the pager without animation; together with onPageSelected this keeps
            // both views in step.
            override fun onTabSelected(tab: ANTabBarItem) {
                tabBar.indexOfItem(tab).also {
                    viewPager.setCurrentItem(it, false)
                }
            }
        })
        tabBar.attachViewPager(viewPager)
        return layout
    }

    override fun onDestroyView() {
        // Detaches listeners and the adapter so the pager keeps no references to this fragment's
        // callbacks after the view is gone.
        viewPager.clearOnPageChangeListeners()
        if (viewPager.adapter != null) {
            viewPager.adapter = null
        }

        // The presenter may never have been assigned, and this check avoids an
        // UninitializedPropertyAccessException.
        if (this::presenter.isInitialized) {
            presenter.destroy()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // clear, unlike dispose, leaves the container usable, so onResume can add a new click
        // subscription.
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        initContactsButtonSubject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are bound only after onCreateView returns, so expandAppBar needs onViewCreated to
        // have run.
        toolbarContainer = view.findViewById(R.id.list_pager_toolbar_container)
        listPagerBanners = view.findViewById(R.id.list_pager_banners)
        appBar = view.findViewById(R.id.list_pager_appbar)
    }

    override fun setPrepareVisible(visible: Boolean) {
        prepareVisible = visible
    }

    override fun setTabs(tabList: List<Tab>?, tabSlug: String) {
        // Stays 0 when the list is null or no slug matches; if several tabs match, the last one
        // wins.
        var tabIndex = 0
        tabList?.forEachIndexed { index, tab ->
            val item = ANTabBarItem(tab.name, tab.slug)
            if (tab.slug == tabSlug) {
                tabBar.selectedItem = item
                tabIndex = index
            }
            // Items are appended to whatever the tab bar already holds.
            tabBar.addItem(item)
        }
        // Assigning the list updates the page count before setCurrentItem, so the target page
        // exists.
        pagerAdapter.tabList = tabList
        viewPager.setCurrentItem(tabIndex, false)
    }

    override fun removeNetworkErrorView() {
        // Detaches the view from whichever parent it was added to.
        networkErrorView?.also {
            (it.parent as ViewGroup).also { container ->
                container.removeView(it)
            }
        }
        networkErrorView = null
    }

    override fun showNetworkErrorView() {
        // Removing any earlier view first keeps at most one error view attached.
        removeNetworkErrorView()

        context?.also {
            // The error view class is configurable and is built by reflection, so it needs a
            // constructor taking a single Context.
            val klass = VellezoInternal.networkErrorViewClass
            networkErrorView = klass.getDeclaredConstructor(Context::class.java)
                .newInstance(it) as VellezoNetworkErrorView
            networkErrorView?.also { errorView ->
                errorView.setOnRetryListener(
                    object : VellezoNetworkErrorView.OnRetryListener {
                        override fun onRetry() {
                            VellezoLogger.logInfo("retry ")
                            // 네트워크 오류이므로 다시 시도
                            presenter.loadData()
                        }
                    }
                )
            }
            (view?.parent as ViewGroup).also { container ->
                container.addView(networkErrorView)
            }
        }
    }

    override fun showPointsAnimation(points: Int) {
        if (!isPrepareVisible()) {
            setPrepareVisible(true)

            context?.also {
                DefaultPrepareView(it).also { view ->
                    getPrepareViewContainer().addView(view)
                    view.setAccumulablePoints(points)
                    view.startCounterAnimation()

                    // The view starts transparent and fades in over 400 ms after a 50 ms delay,
                    // while the counter animation, already started, runs underneath.
                    view.setAlpha(0f)
                    view.animate()
                        .setInterpolator(AccelerateInterpolator())
                        .alpha(1F)
                        .setStartDelay(50)
                        .setDuration(400)
                }
            }
        }
    }
}
